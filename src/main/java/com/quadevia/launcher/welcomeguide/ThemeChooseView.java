/*
 * Shows a welcome-guide page with two theme presets and applies the one the user picks.
 * onFinishInflate binds the views and sends every option tap to onClick, which records choice 0 or
 * 1 in mCheckedWhich and redraws the highlight through updateUI. When the go button's ripple ends,
 * GoRippleListener queues a wallpaper task on the Launcher, broadcasts an apply-theme intent to
 * this app, and posts ClosePageTask. ClosePageTask removes the page and reports to
 * mOnCompleteListener. Call setLauncher and setBrother before the user acts; setBrother hides the
 * DragLayer while the page is up.
 */
package com.quadevia.launcher.welcomeguide;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadevia.launcher.Insettable;
import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.LauncherApplication;
import com.quadevia.launcher.Utilities;
import com.quadevia.launcher.dragndrop.DragLayer;
import com.quadevia.launcher.views.RippleView;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.ref.WeakReference;

import com.quadevia.launcher.color.ThemeColorProvider;

import newer.galaxy.note.launcher.R;

import r8.WallpaperSetter;

public class ThemeChooseView extends RelativeLayout implements Insettable, View.OnClickListener {

    private final Context mContext;

    private ShapeableImageView mIv1;

    private ShapeableImageView mIv2;


    private RippleView mGo;

    private CheckBox mCheckBox1;

    private CheckBox mCheckBox2;

    public static final int DEFAULT_WHICH = 0; // 0 sy, 1 animal

    /**
     * Read by GoRippleListener through getCheckedWhich; a value other than 0 or 1 makes updateUI
     * change nothing.
     */
    private int mCheckedWhich = DEFAULT_WHICH;
    private TextView mTitle;
    private TextView mText1;
    private TextView mText2;
    private View mText1Container;
    private View mText2Container;
    private LinearLayout llBottom;

    /**
     * Held weakly, so the page does not keep the Launcher reachable; setLauncher must run first,
     * because applyWallpaper calls get() on it.
     */
    private WeakReference<Launcher> mLauncher;
    /**
     * Called by ClosePageTask once the page is removed, with true after the go button and false
     * after skip.
     */
    public ThemeChooseView$OnCompleteListener mOnCompleteListener;

    /**
     * The DragLayer hidden by setBrother; the skip branch of onClick is the one place in this
     * class that shows it again.
     */
    private View brother;

    public ThemeChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The image, checkbox, label and label container of each option all select it, so a tap
        // anywhere on an option card gives the same result.
        if (id == R.id.text1 || id == R.id.text1_container || id == R.id.checkbox1 || id == R.id.iv_image1) {
            mCheckedWhich = 0;
            updateUI();
        } else if (id == R.id.text2 || id == R.id.text2_container || id == R.id.checkbox2 || id == R.id.iv_image2) {
            mCheckedWhich = 1;
            updateUI();
        } else if (id == R.id.wallpaper_recommend_skip) {
            brother.setVisibility(View.VISIBLE);
            // Closing is posted rather than run inline, and apply is false for the skip path.
            post(new ClosePageTask(this, false));
        }
    }

    /**
     * Outlines the chosen preview in the theme color and the other in white, dims the other label
     * container to half opacity, and keeps the two checkboxes mutually exclusive.
     */
    private void updateUI(){
        if (mCheckedWhich == 0){
            mIv1.setStrokeColor(ColorStateList.valueOf(ThemeColorProvider.getThemeColor()));
            mIv2.setStrokeColor(ColorStateList.valueOf(Color.WHITE));

            mText2Container.setAlpha(0.5f);
            mText1Container.setAlpha(1f);

            mCheckBox1.setChecked(true);
            mCheckBox2.setChecked(false);
        }else if (mCheckedWhich == 1){
            mIv1.setStrokeColor(ColorStateList.valueOf(Color.WHITE));
            mIv2.setStrokeColor(ColorStateList.valueOf(ThemeColorProvider.getThemeColor()));


            mText2Container.setAlpha(1f);
            mText1Container.setAlpha(0.5f);

            mCheckBox1.setChecked(false);
            mCheckBox2.setChecked(true);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mIv1 = (ShapeableImageView) findViewById(R.id.iv_image1);
        mIv2 = (ShapeableImageView) findViewById(R.id.iv_image2);
        mTitle = (TextView) findViewById(R.id.title);
        mText1 = (TextView) findViewById(R.id.text1);
        mText2 = (TextView) findViewById(R.id.text2);
        mText1Container = findViewById(R.id.text1_container);
        mText2Container = findViewById(R.id.text2_container);
        mGo = (RippleView)findViewById(R.id.ripple_go);
        llBottom = (LinearLayout) findViewById(R.id.bottom_container);
        mCheckBox1 = (CheckBox) findViewById(R.id.checkbox1);
        mCheckBox2 = (CheckBox) findViewById(R.id.checkbox2);
        mIv1.setImageResource(R.drawable.theme_preview_sy);
        mIv2.setImageResource(R.drawable.theme_preview_animal);
        mTitle.setText(R.string.wallpaper_choose_theme);
        mText1.setText(R.string.theme_secondary_yuan);
        mText2.setText(R.string.theme_galaxy_animal);
        // Runs after all views are bound, so the default choice is highlighted before any click.
        updateUI();

        mIv1.setOnClickListener(this);
        mIv2.setOnClickListener(this);




        // The go button acts when its ripple animation finishes, not on a plain click; type 0
        // selects the theme-apply branch of GoRippleListener.
        mGo.setOnRippleCompleteListener(new GoRippleListener(this, 0));


        mCheckBox1.setOnClickListener(this);
        mCheckBox2.setOnClickListener(this);
        mText1Container.setOnClickListener(this);
        mText2Container.setOnClickListener(this);
        mText1.setOnClickListener(this);
        mText2.setOnClickListener(this);

    }



    /**
     * Does not change the wallpaper now: it builds a task and appends it to the Launcher's
     * delayApplyWallpaperRunnables, and whoever drains that list runs it. If the Launcher has been
     * collected, nothing is queued. i is a drawable resource id, such as R.drawable.wallpaper1 for
     * choice 0.
     */
    public static void applyWallpaper(ThemeChooseView cont, final int i) {
        Launcher launcher = cont.mLauncher.get();
        if(launcher != null) {
            // Resources and the application context are read when the task runs, not when it is
            // queued.
            Runnable r = () -> {
                Resources resources = cont.getResources();

                Context context = LauncherApplication.getContext();

                PointF centerPosition = WallpaperSetter.getScreenSize(
                        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));


                // The resource is decoded at full size and passed with the screen size to
                // fitToBitmap before it is set.
                Bitmap decode = BitmapFactory.decodeResource(resources, i);
                WallpaperSetter.fitToBitmap(decode, centerPosition);


                WallpaperSetter.setWallpaper(context, decode, centerPosition);
                // WallpaperManager.FLAG_LOCK exists from API 24, so older devices only get the
                // call without the flag.
                if (Build.VERSION.SDK_INT >= 24) {
                    WallpaperSetter.setWallpaper(context, decode, centerPosition, WallpaperManager.FLAG_LOCK);
                }

                WallpaperSetter.forgetLoadedWallpaper(context);
            };

            // Additions are made while holding the list's own lock, so readers of the list need
            // the same lock.
            synchronized (launcher.delayApplyWallpaperRunnables) {
                launcher.delayApplyWallpaperRunnables.add(r);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Resources resources = getResources();
        int navBarHeight = Utilities.getNavBarHeight(resources);
        // Moves the bottom bar above a navigation bar by adding to the current margin rather than
        // replacing it; for example, 16 px plus a 48 px bar gives 64 px.
        if (Utilities.hasNavBar(resources) && navBarHeight != 0 && llBottom != null) {
            MarginLayoutParams mlp = (MarginLayoutParams) llBottom.getLayoutParams();
            mlp.bottomMargin += navBarHeight;
        }
    }

    @Override
    public void setInsets(Rect insets) {
    }

    public static int getCheckedWhich(ThemeChooseView view) {
        return view.mCheckedWhich;
    }

    public void setLauncher(Launcher launcher) {
        mLauncher = new WeakReference<>(launcher);
    }

    public void setBrother(DragLayer dragLayer) {
        brother = dragLayer;
        // Stays hidden until the skip path makes it visible again.
        brother.setVisibility(View.GONE);
    }

    /**
     * The int type chooses what happens when the ripple ends. Only type 0 does anything here, and
     * it casts layout to ThemeChooseView.
     */
    static final class GoRippleListener implements RippleView.OnRippleCompleteListener {
        // 0: layout is a ThemeChooseView, otherwise a LauncherLoadingTermsView
        public final int type;
        final RelativeLayout layout;

        public GoRippleListener(RelativeLayout layout, int type) {
            this.type = type;
            this.layout = layout;
        }

        @Override
        public void onComplete() {
            switch (type) {
                case 0: {
                    String theme = "";
                    String pkg = "";
                    // Each choice sets a label, a wallpaper and a theme package together. For any
                    // other value both strings stay empty and no wallpaper is queued, but the
                    // broadcast below is still sent.
                    if (ThemeChooseView.getCheckedWhich((ThemeChooseView) layout) == 0){
                        theme = layout.getResources().getString(R.string.theme_secondary_yuan);
                        ThemeChooseView.applyWallpaper((ThemeChooseView) layout, R.drawable.wallpaper1);
                        pkg = "newer.galaxy.note.launcher.sy";
                    }else if (ThemeChooseView.getCheckedWhich((ThemeChooseView) layout) == 1){
                        theme = layout.getResources().getString(R.string.theme_galaxy_animal);
                        pkg = "newer.galaxy.note.launcher.animal_bold_line";
                        ThemeChooseView.applyWallpaper((ThemeChooseView) layout, R.drawable.wallpaper3);
                    }
                    Intent intent = new Intent("newer.galaxy.note.launcher.ACTION_APPLY_THEME");
                    intent.putExtra("EXTRA_THEME_FILE_NAME", "");
                    intent.putExtra("EXTRA_THEME_PKG", pkg);
                    intent.putExtra("EXTRA_THEME_NAME", theme);
                    // setPackage limits delivery to receivers inside this app's own package.
                    intent.setPackage(layout.getContext().getPackageName());
                    layout.getContext().sendBroadcast(intent);
                    // Posted so the page closes after this callback returns; apply is true here.
                    layout.post(new ClosePageTask((ThemeChooseView) layout, true));
                    return;
                }
                // Any other type returns without doing anything.
                default: {
                    // Left out: this type belongs to the terms page LauncherLoadingTermsView, absent from this tree.
                    /*
                    LauncherLoadingTermsView view = (LauncherLoadingTermsView) layout;
                    if (LauncherLoadingTermsView.c(view).get() != null) {
                        LauncherLoadingTermsView.b(view).setVisibility(android.view.View.VISIBLE);
                    }
                    LauncherApplication context = LauncherApplication.getContext();
                    // Stores false under pref_first_run_welcome before the page is removed.
                    b_2.q(context).j(b_2.c(context), "pref_first_run_welcome", false);
                    k.a(new LauncherLoadingTermsView$1$1());
                    ViewGroup parent = (ViewGroup) view.getParent();
                    // If the view is already detached, it is neither hidden nor removed, and the
                    // completion listener is not called.
                    if (parent != null) {
                        view.setVisibility(android.view.View.GONE);
                        view.mOnCompleteListener.complete();
                        parent.removeView(view);
                    }
                    */
                    return;
                }
            }
        }
    }

    /**
     * Closes the page on the UI thread; apply is passed through unchanged to the listener.
     */
    static final class ClosePageTask implements Runnable {
        final ThemeChooseView cont;
        final boolean apply;

        public ClosePageTask(ThemeChooseView cont, boolean apply) {
            this.cont = cont;
            this.apply = apply;
        }

        @Override
        public void run() {
            ViewGroup parent = (ViewGroup) cont.getParent();
            // If the page is already detached, nothing happens and the listener is not called, so
            // a second close does nothing.
            if (parent != null) {
                cont.setVisibility(View.GONE);
                // The listener runs only after removeView returns. If the listener is null or
                // throws, the exception is printed and the page stays removed.
                try {
                    parent.removeView(cont);
                    cont.mOnCompleteListener.onComplete(apply);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
