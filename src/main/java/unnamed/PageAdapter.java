/*
 * The pages are the views themselves, so each view is also the key that isViewFromObject compares
 * by identity. pages must be set before the pager asks for a count, and any change to it needs
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** Shows a list of ready-made views as pages. */
public final class PageAdapter extends PagerAdapter {
    public ArrayList pages;

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) pages.get(position);
        // A view that is still attached to another parent makes addView throw
        // IllegalStateException.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed from the container but kept in pages, so the same view can be added
        // again later.
        container.removeView((View) object);
    }
}
