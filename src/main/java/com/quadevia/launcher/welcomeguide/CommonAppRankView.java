/*
 * A welcome-guide step that sets up common app shortcuts, depending on usage-access permission. On
 * API levels above 21, the check ripple either opens a dialog that leads to the usage-access
 * settings or, if access is already granted, binds common shortcuts and dismisses the view. On
 * older levels, and through the skip text, favourite shortcuts are bound instead. onResume
 * rechecks access and finishes the step once it is granted. setLauncher must be called first,
 * because mLauncher is dereferenced without a null check.
 */
package com.quadevia.launcher.welcomeguide;

import a4.RemoveFromParent;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.application.usetime.PermissionHelperActivity;
import com.quadevia.launcher.Insettable;
import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.Utilities;
import com.quadevia.launcher.dragndrop.DragLayer;
import com.quadevia.launcher.guidepage.GuideEnableUsageAccessActivity;
import com.quadevia.launcher.util.OsUtil;
import com.quadevia.launcher.views.RippleView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import unnamed.SharedPrefs;

import java.lang.ref.WeakReference;

import newer.galaxy.note.launcher.R;

public class CommonAppRankView extends RelativeLayout implements Insettable, View.OnClickListener {
    /**
     * Set to true on every check tap on API levels above 21, whether or not usage access was
     * already granted.
     */
    public static boolean isSelectCommonShortcut;
    private WeakReference<Launcher> mLauncher;
    private RippleView check;
    private TextView guideCommonAppSkip;
    private LinearLayout guideCommonBottom;
    private final Context mContext;
    private View brother;

    /**
     * Hides the sibling DragLayer until makeViewInvisible shows it again.
     */
    public void setBrother(DragLayer brother) {
        this.brother = brother;
        brother.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        check = (RippleView) findViewById(R.id.check_common_app_rank);
        guideCommonAppSkip = (TextView) findViewById(R.id.guide_common_app_skip);
        guideCommonBottom = (LinearLayout) findViewById(R.id.common_app_rank_bottom_line);
        check.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete() {
                // Usage access is checked only above API 21. Older levels always take the
                // favourite-shortcut path.
                if (Build.VERSION.SDK_INT > 21) {
                    if (!PermissionHelperActivity.hasUsageAccess(mContext)) {
                        openUsageAccessSettings();
                    } else {
                        Launcher launcher = mLauncher.get();
                        if (launcher != null) {
                            OsUtil.bindCommonShortcut(launcher);
                        }
                        makeViewInvisible();
                    }
                    isSelectCommonShortcut = true;
                } else {
                    Launcher launcher = mLauncher.get();
                    if (launcher != null) {
                        OsUtil.bindFavoriteShortcut(launcher);
                    }
                    makeViewInvisible();
                }
            }
        });
        guideCommonAppSkip.setOnClickListener(this);
    }

    // Asks for usage access, then opens the system settings page for it
    private void openUsageAccessSettings() {
        final MaterialAlertDialogBuilder builder;
        // The default builder is used when the current theme defines materialAlertDialogTheme;
        // otherwise the explicit dialog style is passed in.
        if (mContext.getTheme().resolveAttribute(R.attr.materialAlertDialogTheme, new android.util.TypedValue(), true)) {
            builder = new MaterialAlertDialogBuilder(mContext);
        } else {
            builder = new MaterialAlertDialogBuilder(mContext, R.style.LibTheme_MD_Dialog);
        }
        builder
                .setMessage(R.string.use_time_request_permission_toast)
                .setCancelable(true)
                .setPositiveButton(R.string.got_it, new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        Intent intentUsageAccess = new Intent(
                                Settings.ACTION_USAGE_ACCESS_SETTINGS);
                        Intent intentFinish = new Intent(mContext,
                                GuideEnableUsageAccessActivity.class);
                        try {
                            // Both activities are started as one stack in array order, so the
                            // settings screen and GuideEnableUsageAccessActivity open together.
                            mContext.startActivities(new Intent[]{intentUsageAccess, intentFinish});
                        } catch (Exception exp) {
                            // If the settings intent cannot be started, PermissionHelperActivity
                            // opens instead. FLAG_ACTIVITY_NEW_TASK lets it start even when
                            // mContext is not an Activity context.
                            Intent intent = new Intent(mContext, PermissionHelperActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            exp.printStackTrace();
                        }
                    }
                });
        Drawable background = builder.getBackground();
        // Corners are rounded to the theme card radius only when the builder's background is a
        // MaterialShapeDrawable.
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setCornerSize(getContext().getResources().getDimension(R.dimen.theme_card_round_corner));
        }
        builder.show();
    }

    public CommonAppRankView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
    }

    public void setLauncher(Launcher launcher) {
        this.mLauncher = new WeakReference<>(launcher);
    }

    /**
     * Dismisses the step. The sibling is shown only if the Launcher is still reachable. The pref
     * flag is cleared in either case, and the removal is posted to the parent rather than done
     * immediately. With no parent, only the sibling and the pref change take effect.
     */
    private void makeViewInvisible() {
        final Launcher launcher = mLauncher.get();
        if (launcher != null) {
            brother.setVisibility(VISIBLE);
        }
        // Writes false for pref_first_recommend_wallpaper in the prefs file named by getPrefsName.
        SharedPrefs.of(mContext).putBoolean(SharedPrefs.getPrefsName(mContext), "pref_first_recommend_wallpaper", false);
        final View go = this;
        final ViewGroup parent = (ViewGroup) go.getParent();
        if (parent != null) {
            parent.post(new RemoveFromParent(16, this, parent));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adds the navigation bar height to the bottom line's margin, only when a bar exists with
        // a non-zero height.
        int navBarHeight = Utilities.getNavBarHeight(getResources());
        if (Utilities.hasNavBar(getResources()) && navBarHeight != 0) {
            if (this.guideCommonBottom != null) {
                MarginLayoutParams params =
                        (MarginLayoutParams) this.guideCommonBottom.getLayoutParams();
                params.bottomMargin += navBarHeight;
            }
        }
    }

    public void setInsets(Rect insets) {

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Skipping binds favourite shortcuts rather than common ones, and it never asks for usage
        // access.
        if (id == R.id.guide_common_app_skip) {
                final Launcher launcher = mLauncher.get();
                if (launcher != null) {
                    OsUtil.bindFavoriteShortcut(launcher);
                }
                makeViewInvisible();
        }
    }

    /**
     * Finishes the step once access is present, for example after the user returns from the
     * settings page opened by openUsageAccessSettings. Without access, it does nothing.
     */
    public void onResume() {
        if (Build.VERSION.SDK_INT > 21) {
            if (PermissionHelperActivity.hasUsageAccess(mContext)) {
                Launcher launcher = mLauncher.get();
                if (launcher != null) {
                    OsUtil.bindCommonShortcut(launcher);
                }
                makeViewInvisible();
            }
        }
    }
}
