/*
 * A ViewPager whose swipe paging stays off until setScroll(true) is called.
 */
package com.quadevia.launcher.fullscreendisplay.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager{
	/**
	 * Defaults to false, so a new pager ignores swipes.
	 */
	private boolean isScroll = false;

	public void setScroll(boolean isScroll){
		this.isScroll = isScroll;
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false while scrolling is off leaves touches to child views instead of claiming
		// them for a swipe.
		if(isScroll){
			return super.onInterceptTouchEvent(ev);
		}else{
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While scrolling is off, the event is consumed but never reaches ViewPager, so no drag
		// moves the page.
		if(isScroll){
			return super.onTouchEvent(ev);
		}else{
			return true;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
