/*
 * Gives one-cell widgets a face like a shortcut. The constructor fetches the Launcher and its drag
 * layer from the context and then calls init, which adds the title view showing getTitle.
 * Subclasses supply getTitle and updateThemeChange, set the icon through WidgetTitleView.setIcon,
 * and add their own view in an init override. Because init runs inside this constructor, a
 * subclass's getTitle and init run before that subclass's field initialisers, so neither may rely
 * on those fields.
 */
package com.quadevia.launcher.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.dragndrop.DragLayer;

import newer.galaxy.note.launcher.R;

/**
 * A widget that sits in one cell like a shortcut: an icon with its title below, and the widget's
 * own drawable view (mDrawableView) drawn over the icon.
 */
public abstract class ShortcutStyleWidgetView extends FrameLayout {
    protected Launcher mLauncher;
    protected DragLayer mDragLayer;
    protected View mDrawableView;
    protected WidgetTitleView mWidgetTitleView;

    public ShortcutStyleWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mLauncher must not be null here, because the next line calls into it to get the drag
        // layer.
        mLauncher = Launcher.getLauncher(context);
        mDragLayer = mLauncher.getDragLayer();
        init();
    }

    /** Adds the icon and title; subclasses add their drawable view after calling this. */
    protected void init() {
        mWidgetTitleView = new WidgetTitleView(getContext());
        mWidgetTitleView.setText(getTitle());
        // Full width at the top, centred horizontally, so the icon sits above the text at the top
        // of the cell.
        addView(mWidgetTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public abstract String getTitle();

    /** Re-reads the icon theme; called when the theme changes. */
    public abstract void updateThemeChange();

    /** The title with the icon above it, the icon drawn at the launcher's icon size. */
    public static class WidgetTitleView extends TextView {
        public WidgetTitleView(Context context) {
            super(context);
            setGravity(Gravity.CENTER_HORIZONTAL);
            setSingleLine(true);
            setTextColor(0xFFFFFFFF);
            setShadowLayer(2f, 0f, 1f, 0x8A000000);
            // The gap between the icon and the text is read from a dimension resource, so it
            // scales with screen density.
            setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.boost_widget_title_gap));
        }

        public void setIcon(Bitmap icon) {
            // Wrapping the bitmap with this view's resources makes it scale for the screen
            // density.
            setIcon(new BitmapDrawable(getResources(), icon));
        }

        public void setIcon(Drawable icon) {
            int size = getResources().getDimensionPixelSize(R.dimen.boost_widget_icon_size);
            // setCompoundDrawables needs bounds already set; fixing them to one square size draws
            // every icon at the same size, whatever its intrinsic size.
            icon.setBounds(0, 0, size, size);
            setCompoundDrawables(null, icon, null, null);
        }
    }
}
