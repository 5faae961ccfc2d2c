/*
 * A PagerAdapter backed by a public list of pages that are already built. instantiateItem adds the
 * existing page and returns it as the key, so isViewFromObject compares by identity.
 */
package com.quadevia.launcher.fingerslideanim;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** Pages of the trail picker, in order. */
public class MagicFingerPageAdapter extends PagerAdapter {
    public final ArrayList<MagicFingerPage> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page must have no parent when added; destroyItem removes it so the same page can be
        // added again later.
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
