package com.quadevia.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quadevia.launcher.effect.IEffect;

import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

/** The home screen's pages. */
public class Workspace extends PagedView {
    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Magic finger: views that follow the pages (the finger-trail overlay).
    public interface ScrollListener {
        void scrollToPage();

        void upDateRandomAnimEnable();

        void overScrollFingerAnim(boolean show);
    }

    private final ArrayList<ScrollListener> mScrollListeners = new ArrayList<>();

    public void addScrollListener(ScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** The magic finger icon on the home screen, or null when no page holds it. */
    public BubbleTextView getMagicFingerView() {
        return findViewById(R.id.magic_finger_icon);
    }

    @Override
    protected void screenScrolled(int screenCenter) {
        super.screenScrolled(screenCenter);
        if (mPageEffect != null) mPageEffect.screenScrolled(this, screenCenter);
        boolean overScroll = getScrollX() < 0 || getScrollX() > (getChildCount() - 1) * getViewportWidth();
        for (ScrollListener listener : mScrollListeners) listener.overScrollFingerAnim(overScroll);
    }

    @Override
    protected void onPageEndMoving() {
        super.onPageEndMoving();
        for (ScrollListener listener : mScrollListeners) listener.scrollToPage();
    }

    // Page effect: transforms the pages as they scroll.
    private IEffect mPageEffect;

    public void setPageEffect(IEffect effect) {
        mPageEffect = effect;
    }

    // Custom content: a page left of the home pages that a Launcher extension supplies.
    private Launcher$CustomContentCallbacks mCustomContentCallbacks;

    public void addToCustomContentPage(View customContent, Launcher$CustomContentCallbacks callbacks) {
        mCustomContentCallbacks = callbacks;
        addView(customContent, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCurrentPage++;
        scrollTo(mCurrentPage * getViewportWidth(), 0);
    }
}
