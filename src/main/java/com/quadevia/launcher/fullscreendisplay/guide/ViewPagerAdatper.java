/*
 * Serves a fixed list of ready-made page views to a ViewPager, using each view itself as the page
 * key, which isViewFromObject checks by identity.
 */
package com.quadevia.launcher.fullscreendisplay.guide;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager适配器
 */

public class ViewPagerAdatper extends PagerAdapter {
	/**
	 * Stored as given, not copied; getCount reads its size on each call.
	 */
	private List<View> mViewList;
	public ViewPagerAdatper(List<View> views)
	{
		super();
		this.mViewList = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView(mViewList.get(position));
	}

	@Override
	public int getCount()
	{
		return mViewList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		container.addView(mViewList.get(position));
		return mViewList.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
}
