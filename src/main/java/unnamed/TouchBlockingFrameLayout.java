/*
 * Returning true from both the touch and the generic motion handlers consumes every event that
 * reaches this layout itself, including hover and scroll events.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * <p>Blocks touches from being sent to views behind it.</p>
 */
public final class TouchBlockingFrameLayout extends FrameLayout {
    public TouchBlockingFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
        return true;
    }
}
