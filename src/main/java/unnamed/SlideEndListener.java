/*
 * When the slide animation ends, resets the host view's horizontal translation to zero and then
 * passes the stored target value and final visibility to host.applyTranslation with a zero offset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideEndListener extends AnimatorListenerAdapter {
    public final SlideController host;

    public final boolean finalVisible;

    public final int targetValue;

    public SlideEndListener(SlideController host, boolean z, int i) {
        this.host = host;
        this.finalVisible = z;
        this.targetValue = i;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.host.targetView.setTranslationX(0.0f);
        this.host.applyTranslation(0.0f, this.targetValue, this.finalVisible);
    }
}
