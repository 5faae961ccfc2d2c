/*
 * Builds a paged grid of selectable finger animations and lets the user pick one. onFinishInflate
 * fills a MagicFingerPageAdapter with pages of up to ten items, restores the saved choice by name
 * and links the page indicator to the pager. onClick then plays the tapped item's animation on the
 * launcher's FingerSlideAnimView, moves the selection marker and saves the item's name. imageViews
 * and items share indexes, and each item view carries its index as its tag, which is how a click
 * finds its entry.
 */
package com.quadevia.launcher.fingerslideanim;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.setting.data.SettingData;

import java.util.ArrayList;

import unnamed.SharedPrefs;
import newer.galaxy.note.launcher.R;

public class MagicFingerView extends FrameLayout implements View.OnClickListener {

    private ArrayList<ImageView> imageViews;
    private ArrayList<MagicFingerItem> items;
    private Launcher mLauncher;

    private MagicFingerPageAdapter adapter;
    private ViewPager viewPager;
    private LinearLayout llClose;
    private MagicFingerPageIndicator indicator;

    private int mPosition;
    /**
     * False only when item 0 is chosen; onClick passes it to the animation view to switch that
     * view on or off.
     */
    private boolean mEnable;

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_item) {
            // The tag is the index set in onFinishInflate, and it also indexes imageViews.
            int index = (int) v.getTag();
            FingerSlideAnimView fingerSlideAnimView = mLauncher.getFingerAnimView();
            fingerSlideAnimView.setResourceIDsWithAnim(items.get(index), true);
            fingerSlideAnimView.start();
            // Afterwards exactly one selection marker is visible: the one for the clicked item.
            for (int i = 0; i < imageViews.size(); i ++) {
                ImageView imageView = imageViews.get(i);
                if (index == i) {
                    imageView.setVisibility(VISIBLE);
                } else {
                    imageView.setVisibility(GONE);
                }
            }
            // For item 0, the view plays that item and is then given the love animation resource
            // with the second flag false, started, and disabled. Any other item leaves the view
            // enabled.
            if (index == 0) {
                mEnable = false;
                fingerSlideAnimView.setResourceIDsWithAnim(MagicFingerItemHelper.getLoveAnimResource(), false);
                fingerSlideAnimView.start();
            } else {
                mEnable = true;
            }
            fingerSlideAnimView.setEnabled(mEnable);
            mPosition = index;
            Context context = getContext();
            String name = items.get(mPosition).getName();
            // The choice is saved by name rather than index, so onFinishInflate can find it again
            // by matching names.
            SharedPrefs.getInstance(context).putString(SharedPrefs.getPrefsName(context),
                    "pref_magic_finger_position_name", name);
        } else if (id == R.id.ll_close) {
            setVisibility(GONE);
        }
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        imageViews = new ArrayList<>();
        items = MagicFingerItemHelper.getItems();
        adapter = new MagicFingerPageAdapter();
        MagicFingerPage page = null;
        for (int i = 0; i < items.size(); i ++) {
            // A new page starts every ten items, so 23 items give pages of 10, 10 and 3.
            if (i % 10 == 0) {
                page = (MagicFingerPage) LayoutInflater.from(getContext()).inflate(R.layout.magic_finger_page, null);
                page.setColumns();
                page.setRows();
                adapter.list.add(page);
            }
            View item = LayoutInflater.from(getContext()).inflate(R.layout.magic_finger_item, null);
            item.setTag(i);
            ImageView bg = (ImageView) item.findViewById(R.id.iv_item);
            bg.setImageResource(items.get(i).getImageID());
            ImageView imageView = (ImageView) item.findViewById(R.id.iv_select);
            imageViews.add(imageView);
            item.setOnClickListener(this);
            page.addView(item);
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        indicator = (MagicFingerPageIndicator) findViewById(R.id.indicator);
        llClose.setOnClickListener(this);
        // The adapter must be set before setViewPager below, which throws if the pager has no
        // adapter.
        viewPager.setAdapter(adapter);
        String name = SettingData.getPrefMagicFingerPositionName(getContext());
        ArrayList<MagicFingerItem> items = MagicFingerItemHelper.getItems();
        // If no item's name matches the saved one, the first item is selected.
        int index = 0;
        for (int i = 0; i < items.size(); i ++) {
            if (TextUtils.equals(items.get(i).getName(), name)) {
                index = i;
                break;
            }
        }
        mPosition = index;
        mEnable = mPosition != 0;
        for (int i = 0; i < imageViews.size(); i ++) {
            ImageView imageView = imageViews.get(i);
            if (index == i) {
                imageView.setVisibility(VISIBLE);
            } else {
                imageView.setVisibility(GONE);
            }
        }
        // Called last, once the pager has its adapter and every page has been added, so the
        // indicator reads the final page count.
        indicator.setViewPager(viewPager);
    }

    public MagicFingerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicFingerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLauncher = Launcher.getLauncher(context);
    }
}
