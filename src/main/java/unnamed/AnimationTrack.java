/*
 * Holds a fixed type, duration and optional interpolator for one animation, plus a mutable raw
 * progress that callers set and later read back through the interpolator.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class AnimationTrack {
    public final long duration;
    public final Interpolator interpolator;
    public float progress;
    public final int type;

    public AnimationTrack(int type, Interpolator interpolator, long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * With no interpolator the raw progress is returned unchanged.
     */
    public float getInterpolatedProgress() {
        Interpolator interpolator = this.interpolator;
        float progress = this.progress;
        return interpolator != null ? interpolator.getInterpolation(progress) : progress;
    }

    public int getType() {
        return this.type;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
