/*
 * onTouchEvent records the touch-down point. performClick then animates a circle's radius from
 * zero to the distance of the farthest corner, and dispatchDraw paints it over the children on
 * each frame. When the animation ends, the point and radius reset and the completion listener
 * fires. A click with no recorded point, such as one from a key or accessibility, ripples from the
 * centre.
 */
package com.quadevia.launcher.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A button layout that answers a click with a ripple spreading from the touch point over the
 * whole view; the listener hears of the click only once the ripple has finished.
 */
public class RippleView extends RelativeLayout {
    private static final long DURATION = 300L;

    public interface OnRippleCompleteListener {
        void onComplete();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRippleCompleteListener mListener;
    private ValueAnimator mAnimator;
    /**
     * -1 means no touch point is recorded; performClick and dispatchDraw then use the view's
     * centre instead.
     */
    private float mX = -1, mY = -1, mRadius;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0x33FFFFFF);
        setWillNotDraw(false);
        // Clickable, so the base onTouchEvent turns a tap into performClick even when no
        // OnClickListener is set.
        setClickable(true);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        // Only the point is noted here; returning super's result keeps the normal press and click
        // handling.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any OnClickListener at once; only the ripple listener waits for
        // the animation to end.
        boolean handled = super.performClick();
        // A click during a running ripple starts no second one, so the listener hears once.
        if (mAnimator != null && mAnimator.isRunning()) return handled;
        float x = mX < 0 ? getWidth() / 2f : mX, y = mY < 0 ? getHeight() / 2f : mY;
        // The radius reaches the farthest corner, so the circle covers the view. On a 200×100 view
        // touched at (50,20): max(50,150)=150 and max(20,80)=80, so the radius is
        // hypot(150,80)=170.
        float max = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        mAnimator = ValueAnimator.ofFloat(0f, max);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> {
            mRadius = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A radius of 0 stops dispatchDraw painting the circle, and clearing the point
                // makes the next click with no touch use the centre.
                mRadius = 0;
                mX = mY = -1;
                invalidate();
                if (mListener != null) mListener.onComplete();
            }
        });
        mAnimator.start();
        // Always reports the click as handled, even when no OnClickListener ran.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so that the ripple covers them; it uses the same centre
        // fallback as performClick.
        if (mRadius > 0) canvas.drawCircle(mX < 0 ? getWidth() / 2f : mX, mY < 0 ? getHeight() / 2f : mY, mRadius, mPaint);
    }
}
