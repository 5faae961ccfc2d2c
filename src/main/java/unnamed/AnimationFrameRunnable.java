/*
 * Defers a frame-range change on a FrameAnimationDrawable until run is called. Kind 0 sets both
 * the min and max frame from the named frame, and any other kind sets only the min frame.
 */
package unnamed;

public final class AnimationFrameRunnable implements PendingCompositionTask {

    public final int kind;
    public final FrameAnimationDrawable animationView;
    public final String frameName;

    public AnimationFrameRunnable(FrameAnimationDrawable animationView, String frameName, int kind) {
        this.kind = kind;
        this.animationView = animationView;
        this.frameName = frameName;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0 -> animationView.setMinAndMaxFrame(frameName);
            default -> animationView.setMinFrame(frameName);
        }


    }
}
