/*
 * Lays each child out as one full-size page, side by side, and moves between pages by scrolling
 * the view horizontally. A touch drag scrolls directly. On release a page is picked, and
 * snapToPage animates there with the Scroller, which computeScroll advances each frame. Every
 * scroll change reaches screenScrolled, and every change of page index reaches onPageEndMoving;
 * these are the two hooks subclasses override.
 */
package com.quadevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/** A horizontal pager: each child is one page the width of the view; a drag scrolls, a release snaps to a page. */
public class PagedView extends ViewGroup {
    protected final Scroller mScroller;
    protected int mCurrentPage;
    /**
     * Distance in pixels a finger must travel before a touch counts as a drag.
     */
    private final int mTouchSlop;
    private float mDownX, mLastX;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            // Every page is forced to exactly the pager's size, whatever modes the specs had.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getViewportWidth();
        for (int i = 0; i < getChildCount(); i++) {
            // Page i starts at i × width; with width 1080, page 2 spans 2160 to 3240.
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        // On a size change the scroll is reset so the current page stays in view at the new width.
        if (changed) scrollTo(mCurrentPage * width, 0);
    }

    public int getViewportWidth() {
        return getMeasuredWidth();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** How far a page is from the viewport: 0 in place, -1 one page to the left, 1 one page to the right. */
    public float getScrollProgress(View v, int screenCenter, int page) {
        int width = getViewportWidth();
        if (width == 0) return 0;
        // Example: width 1000, page 2, screenCenter 1500 gives 0.5. Pages further off are clamped
        // to ±1. A zero width returns 0 before the division.
        float progress = (page * width - screenCenter) / (float) width;
        return Math.max(-1f, Math.min(1f, progress));
    }

    /** Called whenever the pages move; subclasses apply page effects and tell listeners. */
    protected void screenScrolled(int screenCenter) {
    }

    /** Called when the pager settles on a new page. */
    protected void onPageEndMoving() {
    }

    public void snapToPage(int page) {
        // Clamps to a real page. With no children, min gives -1 and max lifts it to 0.
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        boolean changed = page != mCurrentPage;
        mCurrentPage = page;
        int dx = page * getViewportWidth() - getScrollX();
        // The duration is |dx| + 100 ms, capped at 600: a 300 px move takes 400 ms, and a 1080 px
        // page takes 600 ms.
        mScroller.startScroll(getScrollX(), 0, dx, 0, Math.min(600, Math.abs(dx) + 100));
        invalidate();
        // Fires as soon as the target page changes, before the animation has finished.
        if (changed) onPageEndMoving();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Passes the new scroll x, so every scrollTo or scrollBy, each animation frame included,
        // reaches screenScrolled.
        screenScrolled(l);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            // Posting another invalidate keeps frames coming until the Scroller reports it has
            // finished.
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = ev.getX();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // Stops a running snap so the finger holds the page where it is.
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) mDragging = true;
                // Scrolls opposite to the finger: moving 20 px right scrolls 20 px left.
                if (mDragging) scrollBy((int) (mLastX - ev.getX()), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                int width = Math.max(1, getViewportWidth());
                // Picks the nearest page by rounding: scrollX 1700 at width 1000 gives 1.7, so
                // page 2. The max(1, …) keeps a zero width from dividing by zero.
                int page = Math.round(getScrollX() / (float) width);
                // A drag flung faster than 500 px/s moves one page from the current page instead:
                // the next page for a leftward (negative) fling. snapToPage clamps the result.
                if (mDragging && Math.abs(velocity) > 500) page = mCurrentPage + (velocity < 0 ? 1 : -1);
                mVelocityTracker.recycle();
                // The tracker is recycled and dropped after each gesture; the next event obtains a
                // new one.
                mVelocityTracker = null;
                mDragging = false;
                snapToPage(page);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
