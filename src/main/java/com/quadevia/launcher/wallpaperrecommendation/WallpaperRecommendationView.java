/*
 * Full-screen layout that lets the user choose between the current wallpaper ("now") and a bundled
 * recommended image ("recommend"), previewing the pick as its background. onFinishInflate binds
 * the child views, crops the recommended image, applies the default choice through updateUI and
 * attaches the listeners. Each click on a thumbnail, checkbox or label sets mCheckedWhich and
 * reruns updateUI. Skip posts a CompleteRunnable with false, while the ripple confirm posts one
 * with true through RippleCompleteListener.
 */
package com.quadevia.launcher.wallpaperrecommendation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadevia.launcher.Insettable;
import com.quadevia.launcher.LauncherApplication;
import com.quadevia.launcher.Utilities;
import com.quadevia.launcher.dragndrop.DragLayer;
import com.quadevia.launcher.views.RippleView;
import com.google.android.material.imageview.ShapeableImageView;

import newer.galaxy.note.launcher.R;

import p0.WallpaperBitmaps;

import r8.WallpaperSetter;

import y.ParallaxWallpaper;

public class WallpaperRecommendationView extends RelativeLayout implements Insettable, View.OnClickListener {

    public interface OnCompleteListener {
        void onComplete(boolean complete);
    }

    private final Context mContext;
    private RelativeLayout mNowPic;
    private ShapeableImageView mRecommendPic;
    private RelativeLayout mBackground;
    private ImageView mIvNowPic;
    private View mRecommendText;
    private View mCurrentText;
    private RippleView mCheck;
    private TextView mSkip;
    /**
     * Called by CompleteRunnable after the view is removed; if it is unset, the resulting
     * exception is only printed there.
     */
    public OnCompleteListener mOnCompleteListener;
    /**
     * Holds "now" or "recommend". It starts at "recommend", so the first updateUI selects the
     * recommended image.
     */
    private String mCheckedWhich = "recommend";
    /**
     * Recommended image cropped to the screen's aspect ratio, used as the background for the
     * "recommend" choice.
     */
    private BitmapDrawable mDrawableRecommend;
    private LinearLayout llBottom;
    private CheckBox mCheckBox1;
    private CheckBox mCheckBox2;
    private LinearLayout wallpaperRecommendCurrent;
    /**
     * View hidden while this one shows; set by setBrother and read by CompleteRunnable.
     */
    private View brother;
    /**
     * Current wallpaper, loaded only below Oreo MR1; otherwise it stays null and the "now"
     * background is cleared.
     */
    private Bitmap now;


    public WallpaperRecommendationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public final void setInsets(Rect rect) {
    }

    /**
     * Applies mCheckedWhich to the screen. The chosen label is fully opaque and the other is at
     * half alpha. checkbox1 stands for "now" and checkbox2 for "recommend". Any other value
     * changes nothing.
     */
    private void updateUI() {

        if (TextUtils.equals(mCheckedWhich, "now")) {
            mRecommendText.setAlpha(0.5f);
            mCurrentText.setAlpha(1.0f);
            mCheckBox1.setChecked(true);
            mCheckBox2.setChecked(false);

            // "now" applies the wallpaper as soon as it is picked while the parallax wallpaper is
            // active; RippleCompleteListener repeats this on confirm.
            if (ParallaxWallpaper.isInternalParallaxWallpaper()) {
                if (ParallaxWallpaper.isInternalParallaxWallpaper()) {
                    WallpaperSetter.apply(mContext);
                }
            }
            setViewBackground();

        } else if (TextUtils.equals(mCheckedWhich, "recommend")) {
            mRecommendText.setAlpha(1.0f);
            mCurrentText.setAlpha(0.5f);
            mCheckBox1.setChecked(false);
            mCheckBox2.setChecked(true);

            setViewBackground();

            if (ParallaxWallpaper.isInternalParallaxWallpaper()) {
                ParallaxWallpaper.saveWallpaper3d(mContext);
            }

        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {

        // Each clickable child maps to one of the two choices, except skip, which dismisses with
        // false; unknown ids are ignored.
        int id = v.getId();
        if (id == R.id.wallpaper_recommend_now_pic) {
            mCheckedWhich = "now";
            updateUI();
        } else if (id == R.id.wallpaper_recommend_recommend_pic) {
            mCheckedWhich = "recommend";
            updateUI();
        } else if (id == R.id.wallpaper_recommend_skip) {
            post(new CompleteRunnable(this, false));
        } else if (id == R.id.wallpaper_recommend_current | id == R.id.checkbox1) {
            mCheckedWhich = "now";
            updateUI();
        } else if (id == R.id.checkbox2) {
            mCheckedWhich = "recommend";
            updateUI();
        } else if (id == R.id.current_text) {
            mCheckedWhich = "now";
            updateUI();
        } else if (id == R.id.recommend_text) {
            mCheckedWhich = "recommend";
            updateUI();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The lookups must come before the updateUI call below, because updateUI dereferences the
        // text views and checkboxes.
        mBackground = (RelativeLayout) findViewById(R.id.wallpaper_recommend_terms);
        mIvNowPic = (ImageView) findViewById(R.id.wallpaper_recommend_now_pic_iv);
        mNowPic = (RelativeLayout) findViewById(R.id.wallpaper_recommend_now_pic);
        mRecommendPic = (ShapeableImageView) findViewById(R.id.wallpaper_recommend_recommend_pic);
        mRecommendText= findViewById(R.id.recommend_text);
        mCurrentText= findViewById(R.id.current_text);
        mCheck = (RippleView) findViewById(R.id.wallpaper_recommend_check);
        mSkip = (TextView) findViewById(R.id.wallpaper_recommend_skip);
        llBottom = findViewById(R.id.wallpaper_recommend_bottom);
        wallpaperRecommendCurrent = findViewById(R.id.wallpaper_recommend_current);
        mCheckBox1 = findViewById(R.id.checkbox1);
        mCheckBox2 = findViewById(R.id.checkbox2);

        // From Oreo MR1 the image thumbnail is hidden in favour of the wallpaper_recommend_current
        // block, and only older versions load the real wallpaper into now.
        if (Utilities.ATLEAST_OREO_MR1){
            mIvNowPic.setImageResource(R.drawable.guide_wallpaper_default);
            mIvNowPic.setVisibility(GONE);
            wallpaperRecommendCurrent.setVisibility(VISIBLE);
        }else {
            mIvNowPic.setVisibility(VISIBLE);
            wallpaperRecommendCurrent.setVisibility(GONE);
            now = WallpaperBitmaps.loadCurrentWallpaper(LauncherApplication.getContext());
            if (now != null) {
                mIvNowPic.setImageBitmap(now);
            }
        }

        Bitmap drawableNow = BitmapFactory.decodeResource(getResources(),R.drawable.wallpaper_recommend);
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        // Width that gives the screen's aspect ratio at full image height. For example, a
        // 1080x2340 screen and a 2000-pixel-high image give 1080*2000/2340 = 923, capped at the
        // image width.
        int allW = (int) ((float) w * drawableNow.getHeight() / h);
        if (allW > drawableNow.getWidth()) {
            allW = drawableNow.getWidth();
        }
        // Crops from the left edge of a mutable ARGB_8888 copy.
        Bitmap overlay = Bitmap.createBitmap(drawableNow.copy(Bitmap.Config.ARGB_8888, true), 0, 0, allW, drawableNow.getHeight());
        mDrawableRecommend = new BitmapDrawable(overlay);



        int width = Utilities.pxFromDp(286, getResources().getDisplayMetrics());
        int widthRecommend = Utilities.pxFromDp(149, getResources().getDisplayMetrics());
        // Same crop for the thumbnail, using the 149dp to 286dp ratio; a 2000-pixel-high image
        // keeps about 149*2000/286 = 1041 pixels.
        int max = (int) ((float) widthRecommend * drawableNow.getHeight() / width);
        if (max > drawableNow.getWidth()) {
            max = drawableNow.getWidth();
        }
        overlay = Bitmap.createBitmap(drawableNow.copy(Bitmap.Config.ARGB_8888, true), 0, 0, max, drawableNow.getHeight());
        mRecommendPic.setImageBitmap(overlay);

        // Applies the default choice before listeners are attached, so the initial background and
        // checkboxes match mCheckedWhich.
        updateUI();

        mNowPic.setOnClickListener(WallpaperRecommendationView.this);
        mRecommendPic.setOnClickListener(WallpaperRecommendationView.this);
        // The confirm button reports through its ripple-complete callback rather than onClick.
        mCheck.setOnRippleCompleteListener(new RippleCompleteListener(this));
        mSkip.setOnClickListener(WallpaperRecommendationView.this);
        wallpaperRecommendCurrent.setOnClickListener(this);
        mCheckBox1.setOnClickListener(this);
        mCheckBox2.setOnClickListener(this);
        mCurrentText.setOnClickListener(this);
        mRecommendText.setOnClickListener(this);
    }

    /**
     * These static accessors let RippleCompleteListener and CompleteRunnable read private state.
     */
    public static String getCheckedWhich(WallpaperRecommendationView wallpaperRecommendationView) {
        return wallpaperRecommendationView.mCheckedWhich;
    }

    public static Context getContext(WallpaperRecommendationView wallpaperRecommendationView) {
        return wallpaperRecommendationView.mContext;
    }

    /**
     * For "now" it uses the loaded wallpaper, or clears the background when none was loaded. For
     * "recommend" it uses the cropped image, except on Galaxy Note builds, where the background is
     * left as it was.
     */
    private void setViewBackground() {
        if (TextUtils.equals(mCheckedWhich, "now")) {
            this.mBackground.setBackground(now!=null ? new BitmapDrawable(now) : null);
        }else if (TextUtils.equals(mCheckedWhich, "recommend") && !Utilities.IS_GALAXY_NOTE){
            this.mBackground.setBackground(mDrawableRecommend);
        }
    }

    public static View getBrother(WallpaperRecommendationView wallpaperRecommendationView) {
        return wallpaperRecommendationView.brother;
    }

    /**
     * Hides the given DragLayer at once; CompleteRunnable makes it visible again only on Galaxy
     * Note or 4D builds.
     */
    public final void setBrother(DragLayer dragLayer) {
        brother = dragLayer;
        dragLayer.setVisibility(GONE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When a navigation bar exists and has a nonzero height, that height is added to the
        // bottom bar's existing margin, so the bar sits above it.
        int lastBottomPadding = Utilities.getNavBarHeight(getResources());
        if (!Utilities.hasNavBar(getResources())) {
            return;
        }
        if (lastBottomPadding != 0 && llBottom != null) {
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) llBottom.getLayoutParams();
            lp.bottomMargin += lastBottomPadding;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
