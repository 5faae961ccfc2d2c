/*
 * Forwards the framework's Animatable2 animation start and end callbacks, drawable unchanged, to
 * the wrapped DrawableAnimationListener.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final DrawableAnimationListener delegate;

    public AnimationCallbackAdapter(DrawableAnimationListener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.delegate.onAnimationEnd(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.delegate.onAnimationStart(drawable);
    }
}
