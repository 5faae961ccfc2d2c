/*
 * Home-screen boost widget that shows used memory as an arc of a circle and frees memory when
 * tapped. Used memory becomes an angle out of 360 degrees from total and available bytes. A tap
 * starts CleanTask in the background and lays a snapshot of the drag layer over the screen as a
 * ripple overlay. When the task ends, the circle animates to the new angle and the ripple plays;
 * showCleanResult reports how much was freed. The reading is refreshed on attach, about a second
 * after the window becomes visible, and on the boost broadcast while visible.
 */
package com.quadevia.launcher.widget.custom;

import boost.BoostPopupDialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.LauncherAppState;
import com.quadevia.launcher.LauncherApplication;
import com.quadevia.launcher.Utilities;
import com.quadevia.launcher.dialog.SetDefaultLauncherDialog;
import com.quadevia.launcher.graphics.LauncherIcons;
import com.quadevia.launcher.setting.SettingsActivity;
import com.quadevia.launcher.util.ProcessUtil;

import newer.galaxy.note.launcher.R;
import unnamed.ResultUtil;
import unnamed.SharedPrefs;
import theme.IconThemeUtils;

public class ClearViewIconCircle extends ShortcutStyleWidgetView {
    public static final int INITIAL_INDEX = 0;
    /**
     * Set on each tap; CleanTask plays the cleared animation only when this is non-null.
     */
    private Callback mChargingCallback;
    private Launcher mContext;
    /**
     * Created when the shrink animation ends; showCleanResult shows the result in it and then
     * drops it.
     */
    BoostPopupDialog mPopupBoostDialog;
    /**
     * Overlay holding the drag-layer snapshot that the ripple is drawn over.
     */
    RippleBGLayout mRippleLayout;
    private LoadingCircle mloadingCircle;
    /**
     * Total memory in bytes, the denominator of every angle.
     */
    private long totalmemory;
    /**
     * Time in ms of the last scheduled refresh; -1 makes the first visible change schedule one.
     */
    private long mUpdateTime = -1L;
    /**
     * Guards against starting a second clean while one is marked running; set on tap.
     */
    boolean isrun = false;
    private float usedAngle = 0.0F;
    /**
     * Angle before the latest clean; oldAngel minus usedAngle is the freed arc.
     */
    private float oldAngel = 0.0F;
    private Handler mHandler = new Handler();
    /**
     * Registered only while the window is visible.
     */
    private BroadcastReceiver mClearUpdataReceiver = new BroadcastReceiver() {
        public final void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "newer.galaxy.note.launcher_BOOST_CLEAR_UPDATA"))
                ClearViewIconCircle.this.updateData();
        }
    };
    private Runnable mUpdateRunnable = new Runnable() {
        public final void run() {
            ClearViewIconCircle.this.updateData();
        }
    };

    static void showCleanResult(ClearViewIconCircle circle) {
        float released = circle.oldAngel - circle.usedAngle;
        // The new angle becomes the baseline, so the next clean is measured from here.
        circle.oldAngel = circle.usedAngle;
        Intent intent = new Intent();
        intent.putExtra("sweepAngle", circle.usedAngle);
        // Share of the total memory that was freed, in MB.
        int releasedMb = (int) (released / 360.0F * circle.totalmemory) >> 20;
        String message;
        // Under one degree or under 1 MB counts as nothing freed.
        if (released >= 1.0F && releasedMb > 0) {
            message = circle.getContext().getString(R.string.cleaner_widget_toast_have_release, Integer.valueOf(releasedMb));
        } else {
            message = circle.getResources().getString(R.string.cleaner_widget_toast_have_nothing_to_release);
        }
        intent.putExtra("message", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The set-default prompt is shown only while this app is not the default launcher and the
        // first-time flag is still true; the flag is written false before showing.
        if (!SettingsActivity.isDefaultLauncher(circle.mLauncher)
                && PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getContext())
                .getBoolean("is_first_time_ues_clean", true)) {
            LauncherApplication app = LauncherApplication.getContext();
            SharedPrefs.getInstance(app).putBoolean(SharedPrefs.getPrefsName(app), "is_first_time_ues_clean", false);
            Launcher launcher = circle.mContext;
            SetDefaultLauncherDialog dialog = new SetDefaultLauncherDialog(launcher);
            // The dialog is drawn without its window background, pinned to the bottom and
            // stretched to the display width.
            dialog.getWindow().getDecorView().setBackground(null);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Display display = ((WindowManager) launcher.getSystemService("window")).getDefaultDisplay();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = display.getWidth();
            dialog.getWindow().setAttributes(attributes);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.setGoButtonOnclickListener(new GoButtonClickListener(dialog, launcher));
        }
        BoostPopupDialog popupDialog = circle.mPopupBoostDialog;
        if (popupDialog != null) {
            popupDialog.showResult(circle.usedAngle, message);
        }
        // Dropped so the next clean must open a new popup.
        circle.mPopupBoostDialog = null;
    }

    public ClearViewIconCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTitle() {
        return getResources().getString(R.string.boost);
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateData();
        this.totalmemory = ProcessUtil.getTotalMemorytoLong();
        long availMemory = ProcessUtil.getAvailMemorytoLong(getContext());
        long totalMemory = this.totalmemory;
        // totalmemory must be read first; e.g. 4 GiB total with 1 GiB free gives 3/4 × 360 = 270
        // degrees.
        this.usedAngle = (float) (totalMemory - availMemory) / (float) totalMemory * 360.0F;
        this.mloadingCircle.setCurrentValue(this.usedAngle);
    }

    /**
     * Same angle calculation as on attach, but tolerates a missing circle; run by the broadcast
     * receiver and by the delayed refresh.
     */
    public final void updateData() {
        ProcessUtil.getTotalMemorytoLong();
        ProcessUtil.getAvailMemorytoLong(this.mContext);
        this.totalmemory = ProcessUtil.getTotalMemorytoLong();
        long availMemory = ProcessUtil.getAvailMemorytoLong(getContext());
        long totalMemory = this.totalmemory;
        this.usedAngle = (float) (totalMemory - availMemory) / (float) totalMemory * 360.0F;
        if (this.mloadingCircle != null)
            this.mloadingCircle.setCurrentValue(this.usedAngle);
    }

    protected void init() {
        super.init();
        this.mContext = this.mLauncher;
        LayoutInflater.from(this.mContext).inflate(R.layout.clear_loading_circle, this);
        // The circle serves as both this class's circle and the base class's drawable view, so
        // padding applies to it.
        this.mDrawableView = (this.mloadingCircle = (LoadingCircle) findViewById(R.id.clear_view));
        IconThemeUtils themeUtil = LauncherAppState.getInstance(this.mContext).getIconCache().getThemeUtil();
        int whiteBackground = 1;
        String themePackage = IconThemeUtils.getThemePackageName(this.mContext);
        // Only one theme package gets the white background from resources; every other theme uses
        // the theme's own background.
        if (!TextUtils.equals("newer.galaxy.note.launcher.sy", themePackage))
            whiteBackground = 0;
        BitmapDrawable iconBackground = (BitmapDrawable) themeUtil.getIconBackgroundDrawable(null);
        if (whiteBackground != 0)
            iconBackground = (BitmapDrawable) getResources().getDrawable(R.drawable.iconback_white_type_var_shape_sy);
        int paddingDp = 3;
        // With a background the icon is badged and the circle padded 9 dp; without one the title
        // gets a transparent icon and 3 dp.
        if (iconBackground != null) {
            Bitmap bitmap = LauncherIcons.createBadgedIconBitmap(iconBackground, Process.myUserHandle(), this.mContext, 23);
            this.mWidgetTitleView.setIcon(bitmap);
            paddingDp = 9;
        } else {
            this.mWidgetTitleView.setIcon(new ColorDrawable(0));
        }
        int padding = Utilities.pxFromDp(paddingDp, getResources().getDisplayMetrics());
        this.mDrawableView.setPadding(padding, padding, padding, padding);
        this.mloadingCircle.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                if (!ClearViewIconCircle.this.isrun) {
                    ClearViewIconCircle.this.isrun = true;
                    // The old listener is removed first, so only the popup-opening listener runs
                    // when the current animation ends.
                    ClearViewIconCircle.this.mloadingCircle.setListener(null);
                    ClearViewIconCircle.this.mloadingCircle.setListener(new AnimatorListenerAdapter() {
                        public final void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            ClearViewIconCircle.this.mPopupBoostDialog = BoostPopupDialog.create(ClearViewIconCircle.this.mContext, ClearViewIconCircle.this.getResources().getString(R.string.clear_boost), 0.0F);
                        }
                    });
                    // Runs on the shared pool so killing processes stays off the UI thread; the
                    // empty array is the unused params.
                    new ClearViewIconCircle.CleanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[INITIAL_INDEX]);
                    // Removes a ripple overlay left from an earlier clean before adding a new one.
                    View rippleView = ClearViewIconCircle.this.mDragLayer.findViewById(R.id.boost_ripple);
                    if (rippleView != null)
                        ((ViewGroup) rippleView.getParent()).removeView(rippleView);
                    ClearViewIconCircle.this.mDragLayer.setDrawingCacheEnabled(true);
                    Bitmap bitmap = ClearViewIconCircle.this.mDragLayer.getDrawingCache();
                    if (bitmap == null) {
                        bitmap = null;
                    } else {
                        // The cache is copied before caching is turned off, since turning it off
                        // releases the cached bitmap; with no cache the overlay shows no image.
                        bitmap = Bitmap.createBitmap(bitmap);
                        ClearViewIconCircle.this.mDragLayer.setDrawingCacheEnabled(false);
                    }
                    ClearViewIconCircle.this.mRippleLayout = ((RippleBGLayout) LayoutInflater.from(ClearViewIconCircle.this.mContext).inflate(R.layout.ripple_bg_layout, ClearViewIconCircle.this.mDragLayer, false));
                    ((ImageView) ClearViewIconCircle.this.mRippleLayout.findViewById(R.id.ripple_iv)).setImageBitmap(bitmap);
                    ClearViewIconCircle.this.mDragLayer.addView(ClearViewIconCircle.this.mRippleLayout, INITIAL_INDEX);
                    // Added at index 0, then brought to the front so it draws above the other
                    // children of the drag layer.
                    ClearViewIconCircle.this.mRippleLayout.bringToFront();
                    // A non-null callback is what lets onPostExecute run the cleared animation.
                    ClearViewIconCircle.this.mChargingCallback = new Callback() {
                    };
                }
            }
        });
    }

    protected void onDetachedFromWindow() {
        try {
            // Throws if the receiver is not registered; that is ignored.
            this.mContext.unregisterReceiver(this.mClearUpdataReceiver);
        } catch (Exception e) {
        }
        super.onDetachedFromWindow();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onWindowVisibilityChanged(int visibility) {
        if (visibility == 0) {
            long now = System.currentTimeMillis();
            // At most one refresh is posted per 5 s of visibility changes, e.g. showing again 3 s
            // after the last post schedules nothing.
            if (now - this.mUpdateTime > 5000L) {
                if ((this.mHandler != null) && (this.mUpdateRunnable != null))
                    this.mHandler.postDelayed(this.mUpdateRunnable, 1000L);
                this.mUpdateTime = now;
            }
            try {
                ResultUtil.registerReceiver(this.mContext, this.mClearUpdataReceiver, new IntentFilter("newer.galaxy.note.launcher_BOOST_CLEAR_UPDATA"), Context.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {
            }
        } else {
            // Any other visibility cancels the pending refresh and stops listening for the
            // broadcast.
            if ((this.mHandler != null) && (this.mUpdateRunnable != null))
                this.mHandler.removeCallbacks(this.mUpdateRunnable);
            try {
                this.mContext.unregisterReceiver(this.mClearUpdataReceiver);
            } catch (Exception e) {
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Re-applies the theme icon and padding after a theme change, without the white-background
     * case from init.
     */
    public final void updateThemeChange() {
        BitmapDrawable iconBackground = (BitmapDrawable) LauncherAppState.getInstance(this.mContext).getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
        int paddingDp = 3;
        Bitmap bitmap;
        if (iconBackground != null) {
            bitmap = LauncherIcons.createBadgedIconBitmap(iconBackground, Process.myUserHandle(), this.mContext, 23);
            this.mWidgetTitleView.setIcon(bitmap);
            paddingDp = 9;
        } else {
            this.mWidgetTitleView.setIcon(new ColorDrawable(0));
        }
        int padding = Utilities.pxFromDp(paddingDp, getResources().getDisplayMetrics());
        this.mDrawableView.setPadding(padding, padding, padding, padding);
    }

    /**
     * onPreExecute saves the old angle and shrinks the arc toward zero on the UI thread,
     * doInBackground kills processes and re-measures, and onPostExecute draws the new arc and
     * starts the cleared animation.
     */
    final class CleanTask extends AsyncTask<Integer, Integer, Integer> {
        CleanTask() {
        }

        protected final void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Nothing is shown unless a tap set the callback and the run flag is still on.
            if (ClearViewIconCircle.this.mChargingCallback != null)
                if (ClearViewIconCircle.this.isrun) {
                    ClearViewIconCircle.this.mloadingCircle.cancleAnima();
                    ClearViewIconCircle.this.mloadingCircle.setCurrentSweepAngle(ClearViewIconCircle.this.usedAngle);
                    ClearViewIconCircle.this.mloadingCircle.setListener(null);
                    // When the cleared animation ends, this listener starts the ripple over the
                    // widget.
                    ClearViewIconCircle.this.mloadingCircle.startCleared(new RippleAnimationEndListener(ClearViewIconCircle.this));
                }
        }

        protected final void onPreExecute() {
            if (ClearViewIconCircle.this.mloadingCircle != null) {
                ClearViewIconCircle.this.oldAngel = ClearViewIconCircle.this.usedAngle;
                ClearViewIconCircle.this.mloadingCircle.startToZeroAnim();
            }
            super.onPreExecute();
        }

        protected final Integer doInBackground(Integer[] params) {
            try {
                ProcessUtil.killAllProcess(ClearViewIconCircle.this.mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Requests a collection in this process before memory is re-read; the returned 0 is
            // not used by onPostExecute.
            System.gc();
            long availMemory = ProcessUtil.getAvailMemorytoLong(ClearViewIconCircle.this.mContext);
            ClearViewIconCircle.this.totalmemory = ProcessUtil.getTotalMemorytoLong();
            long totalMemory = ClearViewIconCircle.this.totalmemory;
            // usedAngle is written on the worker thread and read in onPostExecute after the task
            // completes.
            ClearViewIconCircle.this.usedAngle = (float) (totalMemory - availMemory) / (float) totalMemory * 360.0F;
            return 0;
        }
    }

    public static abstract interface Callback {
    }
}
