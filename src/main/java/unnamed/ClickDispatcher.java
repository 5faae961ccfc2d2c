/*
 * Routes view clicks to many unrelated screens through one View.OnClickListener: the constructor
 * stores an integer action and a target object, and onClick switches on the action, casts the
 * target to the type that branch expects and runs that screen's click behavior. Branches open
 * activities, show dialog or bottom-sheet fragments, toggle visibility or password masking, reset
 * seek bars, or pass the click and the clicked view on to static helpers. Only the code that
 * builds the listener decides which action goes with which target; a target of the wrong type
 * makes the cast throw ClassCastException when the click arrives. Every branch returns or throws,
 * so at most one runs per click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.customization.picker.dialog.DownloadDialogFragment;
import com.android.wallpaper.widget.BottomActionBar;
import com.example.feedback_client.FeedbackFAQActivity;
import com.quadevia.kidzone.KidZoneActivity;
import com.quadevia.kidzone.KidZoneGuide;
import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.allapps.AllAppsContainerView;
import com.quadevia.launcher.assistant.AssistantInformationActivity;
import com.quadevia.launcher.assistant.AssistantSettingActivity;
import com.quadevia.launcher.iconshape.IconThemeApplyTips;
import com.quadevia.launcher.prime.PrimeActivity;
import com.quadevia.launcher.widget.ParallaxWallpaperDisplayWidgetView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.ColorInfo;
import com.iconlib.edit.studio.bean.IconConfig;
import com.iconlib.edit.studio.fragment.ColorEditBottomSheetFragment;
import com.iconlib.edit.studio.fragment.ColorSelectFragment;
import com.iconlib.edit.studio.fragment.ShadowBottomSheetFragment;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.welrovan.live2dndk.store.AssistantActivityMain;
import com.midelor.ToolbarActivity;
import com.midelor.photoframe.CropPhotoActivity;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import newer.galaxy.note.launcher.R;

public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 through 24 have their own case, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final int action;
    /**
     * Object the chosen branch casts and acts on; the type it must have depends on action, for
     * example a KidZoneActivity for 9 or a SeekbarContainerView for 17.
     */
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AllAppsContainerView.onContainerClick((AllAppsContainerView) this.target);
                return;
            case 1:
                AssistantInformationActivity assistantInformationActivity = (AssistantInformationActivity) this.target;
                int infoRequestCode = AssistantInformationActivity.REQUEST_CODE;
                // Opens AssistantActivityMain from the information screen; case 2 does the same
                // from the settings screen.
                AssistantActivityMain.start(assistantInformationActivity);
                return;
            case 2:
                AssistantSettingActivity assistantSettingActivity = (AssistantSettingActivity) this.target;
                int settingRequestCode = AssistantSettingActivity.REQUEST_CODE;
                AssistantActivityMain.start(assistantSettingActivity);
                return;
            case 3:
                int i2 = BottomActionBar.DEFAULT_STATE;
                ((Activity) this.target).onBackPressed();
                return;
            case 4:
                ColorEditBottomSheetFragment colorEditBottomSheetFragment = (ColorEditBottomSheetFragment) this.target;
                FragmentManager parentFragmentManager = colorEditBottomSheetFragment.getParentFragmentManager();
                // getClass() serves as a null check, so a null parent manager throws
                // NullPointerException before the picker is built.
                parentFragmentManager.getClass();
                ColorInfo o = colorEditBottomSheetFragment.getColorInfo();
                ColorResultCallback colorResultCallback = new ColorResultCallback(2, colorEditBottomSheetFragment);
                ColorSelectFragment colorSelectFragment = new ColorSelectFragment();
                // Mode 0, the edit sheet's current ColorInfo and a callback bound to the edit
                // sheet are set on the picker before m is called with the parent manager and the
                // tag ColorSelectFragment.
                colorSelectFragment.mode = 0;
                colorSelectFragment.colorInfo = o;
                colorSelectFragment.callback = colorResultCallback;
                colorSelectFragment.m(parentFragmentManager, "ColorSelectFragment");
                return;
            case 5:
                DownloadDialogFragment downloadDialogFragment = (DownloadDialogFragment) this.target;
                DownloadViewModel downloadViewModel = downloadDialogFragment.viewModel;
                // If the view model was never set, throwUninitializedProperty is called with its
                // name, and the throw null that follows makes sure the branch never goes on with a
                // null model.
                if (downloadViewModel == null) {
                    MessageUtil.throwUninitializedProperty("viewModel");
                    throw null;
                }
                DownloadStatus downloadStatus = (DownloadStatus) downloadViewModel.status.d();
                downloadDialogFragment.j(false, false);
                return;
            case 6:
                PhotoHost photoHost = (PhotoHost) this.target;
                // Nothing happens unless the view's context is a CropHost.
                if (photoHost.getContext() instanceof CropHost) {
                    // Any exception from the callback or from the cast to CropPhotoActivity, for
                    // example a CropHost context of another class, is swallowed and the click ends
                    // silently.
                    try {
                        photoHost.callback.onPhotoViewFocusedCompat(photoHost);
                        ((CropPhotoActivity) photoHost.getContext()).runAction(new SafeDisposable(21, photoHost));
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            case 7:
                Context context = (HomeActivity) this.target;
                String[] strArr = HomeActivity.ENTRIES;
                // Each click opens MainActivity with a newly built IconConfig in the extra named
                // config; no state from the home screen is passed along.
                IconConfig iconConfig = new IconConfig("", null, null, null, null, 30, null);
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("config", iconConfig);
                context.startActivity(intent);
                return;
            case 8:
                IconThemeApplyTips.onTipsClick((IconThemeApplyTips) this.target);
                return;
            case 9:
                KidZoneActivity kidZoneActivity = (KidZoneActivity) this.target;
                // A locked kid zone hands KidZoneRunnable(kidZoneActivity, 0) to verifyThen and
                // does nothing more on this click.
                if (kidZoneActivity.locked) {
                    kidZoneActivity.verifyThen(new KidZoneRunnable(kidZoneActivity, 0));
                    return;
                }
                // Unlocked: the null token removes every pending callback and message on the
                // activity's handler, then the static running flag is cleared and the overlay is
                // hidden below.
                kidZoneActivity.handler.removeCallbacksAndMessages(null);
                KidZoneActivity.sRunning = false;
                // Both bars are shown together only when the
                // top bar was gone; the bottom bar's own state is not checked.
                if (kidZoneActivity.topView.getVisibility() == View.GONE) {
                    kidZoneActivity.topView.setVisibility(View.VISIBLE);
                    kidZoneActivity.bottomView.setVisibility(View.VISIBLE);
                }
                kidZoneActivity.overlayView.setVisibility(View.GONE);
                return;
            case 10:
                KidZoneGuide kidZoneGuide = (KidZoneGuide) this.target;
                // With no password set, a dialog with the kidzone_app_pattern_password_guide
                // message is shown; otherwise the confirm button only gets the guide_btn_no
                // background.
                if (kidZoneGuide.password.isEmpty() || kidZoneGuide.password.equals("")) {
                    // When the theme defines materialAlertDialogTheme the builder gets style 0,
                    // otherwise it gets LibTheme_MD_Dialog.
                    AlertDialogBuilder alertDialogBuilder = Strings.hasAttribute(kidZoneGuide.getTheme(), R.attr.materialAlertDialogTheme, true) ? new AlertDialogBuilder(kidZoneGuide, 0) : new AlertDialogBuilder(kidZoneGuide, R.style.LibTheme_MD_Dialog);
                    alertDialogBuilder.setMessage(R.string.kidzone_app_pattern_password_guide);
                    alertDialogBuilder.setPositiveButton(R.string.pref_set_default_launcher_title_kid, new DialogClickListener(2));
                    CornerDrawable cornerDrawable = alertDialogBuilder.background;
                    // The corner size is applied only when the builder has a background drawable;
                    // without one the dialog keeps its default shape.
                    if (cornerDrawable != null) {
                        cornerDrawable.setCornerSize(kidZoneGuide.getResources().getDimension(R.dimen.theme_card_round_corner));
                    }
                    alertDialogBuilder.show();
                    return;
                }
                kidZoneGuide.confirmButton.setBackground(kidZoneGuide.getDrawable(R.drawable.guide_btn_no));
                return;
            case 11:
                Launcher launcher = (Launcher) this.target;
                boolean z = Launcher.mNeedRestart;
                PrimeActivity.start(launcher);
                return;
            case 12:
                LiuDigtalClock.onClockClick((LiuDigtalClock) this.target, view);
                return;
            case 13:
                Context context2 = (com.example.feedback_client.MainActivity) this.target;
                String str = com.example.feedback_client.MainActivity.TAG;
                context2.startActivity(new Intent(context2, FeedbackFAQActivity.class));
                return;
            case 14:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.target;
                // Q is enabled from n().J() before O is toggled; the next line flips D so that 1
                // becomes 0 and any other value, 0 included, becomes 1, and then r(O) and q() run
                // with the new value.
                materialDatePicker.Q.setEnabled(materialDatePicker.n().J());
                materialDatePicker.O.toggle();
                materialDatePicker.D = materialDatePicker.D == 1 ? 0 : 1;
                materialDatePicker.r(materialDatePicker.O);
                materialDatePicker.q();
                return;
            case 15:
                ParallaxWallpaperDisplayWidgetView parallaxView = (ParallaxWallpaperDisplayWidgetView) this.target;
                int i4 = ParallaxWallpaperDisplayWidgetView.DEFAULT_MODE;
                parallaxView.getContext();
                return;
            case 16:
                PasswordToggleHelper passwordToggleHelper = (PasswordToggleHelper) this.target;
                TextView textView = passwordToggleHelper.textView;
                // A helper with no TextView ignores the click.
                if (textView != null) {
                    // Saves the cursor end before the transformation is swapped so it can be put
                    // back; getSelectionEnd returns -1 when there is no selection, which is why
                    // the restore below is guarded.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleHelper.textView;
                    boolean z2 = textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView textView3 = passwordToggleHelper.textView;
                    // Masked text, meaning a PasswordTransformationMethod, becomes plain, and
                    // anything else becomes masked, so repeated clicks alternate.
                    if (z2) {
                        textView3.setTransformationMethod(null);
                    } else {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleHelper.textView.setSelection(selectionEnd);
                    }
                    // Runs after the swap so the toggle state reflects the new masking.
                    passwordToggleHelper.updateToggleState();
                    return;
                }
                return;
            case 17:
                SeekbarContainerView seekbarContainerView = (SeekbarContainerView) this.target;
                String str2 = seekbarContainerView.key;
                SeekbarBinding seekbarBinding = seekbarContainerView.binding;
                // Reset the seek bar to the default progress of its key
                switch (str2) {
                    case "opacity":
                        seekbarBinding.seekBar.setProgress(255);
                        break;
                    case "vertical_dist":
                        seekbarBinding.seekBar.setProgress(2);
                        break;
                    case "move_x":
                    case "move_y":
                    case "radius":
                    case "position_1":
                    case "position_2":
                        seekbarBinding.seekBar.setProgress(50);
                        break;
                    case "angle":
                        seekbarBinding.seekBar.setProgress(180);
                        break;
                    case "scale":
                        seekbarBinding.seekBar.setProgress(100);
                        break;
                    case "width":
                        seekbarBinding.seekBar.setProgress(18);
                        break;
                    case "horizon_dist":
                        seekbarBinding.seekBar.setProgress(0);
                        break;
                    default:
                        break;
                }
                // A defaultProgress other than -1 overrides the per-key value: key angle with
                // defaultProgress 90 ends at 90, while with -1 it stays at 180.
                int i5 = seekbarContainerView.defaultProgress;
                if (i5 != -1) {
                    seekbarBinding.seekBar.setProgress(i5);
                    return;
                }
                return;
            case 18:
                throw null;
            case 19:
                ShadowBottomSheetFragment shadowBottomSheetFragment = (ShadowBottomSheetFragment) this.target;
                FragmentManager childFragmentManager = shadowBottomSheetFragment.getChildFragmentManager();
                // These getClass() calls act as null checks on the child manager and, two lines
                // down, on the shadow color.
                childFragmentManager.getClass();
                ColorInfo color = shadowBottomSheetFragment.getShadowInfo().getColor();
                color.getClass();
                ColorEditBottomSheetFragment colorEditBottomSheetFragment2 = new ColorEditBottomSheetFragment();
                colorEditBottomSheetFragment2.colorInfo = color;
                // The color editor is hosted by the shadow sheet's child manager and receives the
                // shadow's ColorInfo object itself, assigned directly to the field.
                colorEditBottomSheetFragment2.m(childFragmentManager, "ColorEditBottomSheetFragment");
                return;
            case 20:
                ToolbarActivity toolbarActivity = (ToolbarActivity) this.target;
                int i6 = ToolbarActivity.REQUEST_CODE;
                toolbarActivity.getOnBackPressedDispatcher().d();
                return;
            case 21:
                WidgetHostHolder widgetHostHolder = (WidgetHostHolder) this.target;
                // The weather screen is opened with the host's context, not with the holder.
                WidgetWeatherActivity.open(widgetHostHolder.host.getHostContext());
                return;
            case 22:
                // Cases 22 to 24 and the default pass the target and the clicked view to static
                // methods; case 24 casts to lv2 but calls r00.a.
                ads_mobile_sdk.ds0.a((ads_mobile_sdk.ds0) this.target, view);
                return;
            case 23:
                ads_mobile_sdk.gu.b((ads_mobile_sdk.gu) this.target, view);
                return;
            case 24:
                ads_mobile_sdk.r00.a((ads_mobile_sdk.lv2) this.target, view);
                return;
            default:
                // Any action outside 0 to 24 ends here, so the target must then be an xo1.
                ads_mobile_sdk.xo1.a((ads_mobile_sdk.xo1) this.target, view);
                return;
        }
    }
}
