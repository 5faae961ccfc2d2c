/*
 * Builds the desktop and app drawer settings screen from an XML preference resource and wires each
 * entry's click and change handling. onCreate stores a default grid when needed, inflates the XML
 * and then calls initDesktopPref. That method looks up each entry by key and skips any that is
 * absent. Turning on the add-icon-to-home option is tied to this app being the default home app:
 * if it is not, the change is refused and a dialog is shown instead. The ClickOK and
 * isShowingDialog flags carry the dialog's outcome to onResume, which re-checks the default status
 * and syncs the stored value and checkbox.
 */
package com.quadevia.launcher.setting.fragment;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.LauncherApplication;
import com.quadevia.launcher.Utilities;
import com.quadevia.launcher.color.LauncherPrefs;
import com.quadevia.launcher.setting.SearchStyleActivity;
import com.quadevia.launcher.setting.SettingsActivity;
import com.quadevia.launcher.setting.dock.DockBgSettingActivity;
import com.quadevia.launcher.setting.pref.CheckBoxPreference2;
import com.quadevia.launcher.setting.pref.IconListPreference;
import com.midelor.launcherguide.HomeReset;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;

import newer.galaxy.note.launcher.R;

import unnamed.WidgetGroup;
import unnamed.SharedPrefs;
import unnamed.PreferenceChangeListener;

@Keep
public class DesktopPreFragment extends SettingPreFragment {
    /**
     * Shared-preferences helper used with the file name held in pref for every write of
     * pref_add_icon_to_home; both are set in onCreate before any listener can fire.
     */
    SharedPrefs helper;
    String pref;
    /**
     * Assigned in onCreate and again in initDesktopPref; the change listener, the dialog flow and
     * onResume keep it in step with the default-launcher state.
     */
    CheckBoxPreference2 pref_add_icon_for_new_apps;
    private IconListPreference pref_drawer_bg_color_style;
    private static final int REQUEST_EXTERNAL_STORAGE = 21;
    /**
     * Set by the dialog's positive button and consumed once in onResume, which then checks whether
     * the user really made this launcher the default.
     */
    private boolean ClickOK = false;
    /**
     * Set when the default-launcher dialog is built and cleared only by a dismiss that finds the
     * launcher still not default; while set, the add-icon listener does not open another dialog.
     */
    private boolean isShowingDialog = false;
    private Preference drawer_icon_preference;

    @Keep
    public DesktopPreFragment() {
    }

    /**
     * Must run after addPreferencesFromResource, because every entry is found by key in the
     * inflated screen; each lookup is null-checked, so keys missing from the XML are skipped.
     */
    private void initDesktopPref() {
        Preference pref_drawer_section = findPreference("pref_drawer_section");
        if (pref_drawer_section != null) {
            // The whole drawer section is greyed out when LauncherApplication.DISABLE_ALL_APPS is
            // set.
            pref_drawer_section.setEnabled(!LauncherApplication.DISABLE_ALL_APPS);
        }

        IconListPreference desktop_grid_layout = (IconListPreference) findPreference("ui_desktop_grid_layout");
        if (desktop_grid_layout != null) {
            desktop_grid_layout.setDialogTitle(mContext.getString(R.string.desktop_grid));
        }

        IconListPreference drawer_portrait_grid = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        if (drawer_portrait_grid != null) {
            drawer_portrait_grid.setDialogTitle(mContext.getString(R.string.drawer_portrait_grid));
        }

        Preference pref_search_bar_style = findPreference("pref_search_bar_style");
        if (pref_search_bar_style != null) {
            pref_search_bar_style.setOnPreferenceClickListener(preference -> {
                try {
                    getActivity().startActivity(new Intent(getActivity(), SearchStyleActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets any default click handling of the preference still run
                // after the activity launch.
                return false;
            });
        }
        pref_add_icon_for_new_apps = (CheckBoxPreference2) findPreference("pref_add_icon_to_home");
        // When Utilities.ATLEAST_OREO is false, the option is shown unchecked and disabled with an
        // explanatory summary; the change listener below is still attached.
        if (!Utilities.ATLEAST_OREO) {
            if (pref_add_icon_for_new_apps != null) {
                pref_add_icon_for_new_apps.setSummary(R.string.add_app_to_workspace_8);
                pref_add_icon_for_new_apps.setEnabled(false);
                pref_add_icon_for_new_apps.setChecked(false);
            }
        }
        if (pref_add_icon_for_new_apps != null) {
            pref_add_icon_for_new_apps.setOnPreferenceChangeListener((preference, newValue) -> {
                // Turning the option on while this app is not the default launcher is refused, and
                // returning false keeps the box unchecked while the dialog is shown; if the dialog
                // flag is already set, the change falls through and is stored as true.
                if (!SettingsActivity.isDefaultLauncher(getActivity()) && (boolean) newValue
                        && !isDialogShowing(DesktopPreFragment.this)) {
                    showNoticeDefaultLauncherOnDialog(getContext());
                    return false;
                }
                // Mirrors the accepted value into the helper's file, alongside the preference's
                // own storage.
                if ((boolean) newValue) {
                    helper.putBoolean(pref, "pref_add_icon_to_home", true);
                } else {
                    helper.putBoolean(pref, "pref_add_icon_to_home", false);
                }
                return true;
            });
        }

        String prefDrawerStyle = LauncherPrefs.getPrefDrawerStyle(getActivity());
        IconListPreference ui_vertical_drawer_column = (IconListPreference) findPreference("ui_vertical_drawer_column");
        if (ui_vertical_drawer_column != null) {
            // The column count only applies to the vertical drawer, so this entry is disabled for
            // the horizontal style.
            if (TextUtils.equals(prefDrawerStyle, getString(R.string.drawer_style_value_horizontal))) {
                ui_vertical_drawer_column.setEnabled(false);
                ui_vertical_drawer_column.setSummary(R.string.only_for_vertical_drawer);
            } else {
                ui_vertical_drawer_column.setEnabled(true);
            }
        }
        IconListPreference icon_list_preference = (IconListPreference) findPreference("pref_transition_effect");
        if (icon_list_preference != null) {
            // The no-op listener accepts every value; when the host is SettingsActivity and
            // isCharge() is false, replacePrimePreference is applied to this entry, and for other
            // hosts it is left as is.
            icon_list_preference.setOnPreferenceChangeListener(new NoOpPreferenceChangeListener());
            FragmentActivity activity = getActivity();
            if (activity instanceof SettingsActivity) {
                boolean isCharged = ((SettingsActivity) activity).isCharge();
                if (!isCharged) {
                    SettingsActivity.replacePrimePreference(((SettingsActivity) activity), icon_list_preference);
                }
            }
        }

        icon_list_preference = (IconListPreference) findPreference("pref_folder_preview");
        if (icon_list_preference != null) {
            // Copies the two known shapes into LauncherPrefs; any other value is still accepted
            // but not copied.
            icon_list_preference.setOnPreferenceChangeListener((preference, newValue) -> {
                CharSequence cacuNewValue = (CharSequence) newValue;
                if(TextUtils.equals("Circle", cacuNewValue)) {
                    LauncherPrefs.putString(getActivity(), "pref_folder_preview", "Circle");
                } else if(TextUtils.equals("Square", cacuNewValue)) {
                    LauncherPrefs.putString(getActivity(), "pref_folder_preview", "Square");
                }
                return true;
            });
        }

        CheckBoxPreference2 pref_wallpaper_scrolling = (CheckBoxPreference2) findPreference("pref_wallpaper_scrolling");
        CheckBoxPreference2 pref_wallpaper_blur = (CheckBoxPreference2) findPreference("pref_wallpaper_blur");
        if (pref_wallpaper_scrolling != null) {
            // The listener is given the blur entry, which may be null, so that switching scrolling
            // off also unchecks blur.
            pref_wallpaper_scrolling.setOnPreferenceChangeListener(new WallpaperBlurSyncListener(pref_wallpaper_blur));
        }
        pref_drawer_bg_color_style = (IconListPreference) findPreference("pref_drawer_bg_color_style");
        if (pref_drawer_bg_color_style != null) {
            // Named styles store a fixed color under ui_drawer_color and are accepted; Blur
            // wallpaper is refused with a toast while a live wallpaper is set; any other value
            // opens a color picker.
            pref_drawer_bg_color_style.setOnPreferenceChangeListener((preference, newValue) -> {
                CharSequence valueStr = (CharSequence) newValue;
                if (TextUtils.equals("Light", valueStr)) {
                    LauncherPrefs.putInt(getActivity(), Color.parseColor("#DF000000"), "ui_drawer_color");
                    return true;
                }
                if (TextUtils.equals("Dark", valueStr)) {
                    LauncherPrefs.putInt(getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                    return true;
                }
                if (TextUtils.equals("Black", valueStr)) {
                    LauncherPrefs.putInt(getActivity(),Color.parseColor("#DFffffff"), "ui_drawer_color");
                    return true;
                }
                if (TextUtils.equals("Transparent", valueStr)) {
                    LauncherPrefs.putInt(getActivity(),Color.parseColor("#DFffffff"), "ui_drawer_color");
                    return true;
                }
                if (TextUtils.equals("Blur wallpaper", valueStr)) {
                    if (isVideoWallpaperRunning(getContext())) {
                        WidgetGroup.makeToast(getContext(), getContext().getResources()
                                .getString(R.string.blur_wallpaper_bg_tip) ,Toast.LENGTH_LONG).show();
                        return false;
                    } else {
                        LauncherPrefs.putInt(getActivity(),Color.parseColor("#DFffffff"), "ui_drawer_color");
                        return true;
                    }
                } else {
                    // The picker is created in code and never added to the screen, so its own
                    // listener writes the chosen color; it is seeded with the stored color, or
                    // black when none is stored. Returning true saves the style value at once,
                    // before any color is chosen.
                    ColorPickerPreference colorPickerPreference = new ColorPickerPreference(getActivity());
                    colorPickerPreference.setKey("pref_drawer_bg_color");
                    colorPickerPreference.alphaSliderEnabled = true;
                    colorPickerPreference.lightness = true;
                    int color = PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .getInt("pref_drawer_bg_color", Color.BLACK);
                    colorPickerPreference.onColorChanged(color);
                    colorPickerPreference.showDialog();
                    colorPickerPreference.setOnPreferenceChangeListener(new PreferenceChangeListener() {
                        @Override
                        public boolean onPreferenceChange(Preference preference, Object newValue) {
                            // commit writes synchronously, so the color is stored by the time the
                            // listener returns.
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("pref_drawer_bg_color", (Integer) newValue).commit();
                            return true;
                        }
                    });
                    return true;
                }
            });
        }

        IconListPreference icon_list_preference_anim_type = (IconListPreference) findPreference("pref_drawer_anim_type");
        PreferenceCategory pref_drawer_category = (PreferenceCategory) findPreference("pref_drawer_category");
        if (icon_list_preference_anim_type != null && pref_drawer_category != null) {
            // The anim-type entry is removed only when neither IS_3D_LAUNCHER nor
            // IS_ANIME_LAUNCHER is set; removing it refreshes the shown list.
            if (!Utilities.IS_3D_LAUNCHER && !Utilities.IS_ANIME_LAUNCHER) {
                pref_drawer_category.removePreference(icon_list_preference_anim_type);
            }
        }

        CheckBoxPreference2 pref_swipe_up_recent_task = (CheckBoxPreference2) findPreference("pref_enable_recent_apps_section");
        if (pref_swipe_up_recent_task != null) {
            // Click handling for this entry is delegated to
            // SettingsActivity.setupPrimePreferenceClick.
            SettingsActivity.setupPrimePreferenceClick(getContext(), pref_swipe_up_recent_task);
        }

        Preference pref_dock_bg = findPreference("pref_dock_bg");
        if (pref_dock_bg != null) {
            pref_dock_bg.setOnPreferenceClickListener(preference -> openDockBgSettings(preference));
        }

        drawer_icon_preference = findPreference("drawer_icon_preference");
    }

    /**
     * WallpaperManager.getWallpaperInfo returns null for a static image wallpaper, so this is true
     * for any live wallpaper, video or not.
     */
    public boolean isVideoWallpaperRunning(Context context) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        WallpaperInfo info = manager.getWallpaperInfo();
        return null != info;
    }

    /**
     * Shows the drawer icon scale as a whole percent with the fraction truncated: a stored 0.855
     * gives 85.5, which is cast to 85, so the summary reads 85%.
     */
    private void updateSummary() {
        if (drawer_icon_preference != null) {
            float size_value = LauncherPrefs.getFloatCustomDefault(mContext, "ui_drawer_icon_scale");
            boolean visible = LauncherPrefs.getBooleanCustomDefault(mContext, "ui_drawer_text_visible", true);
            String _visible = "" + (int) (size_value * 100f) + "%";
            drawer_icon_preference.setSummary(getResources().getString(R.string.icon_preference_summary, _visible));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = SharedPrefs.getInstance(getContext());
        pref = SharedPrefs.getPrefName(getContext());
        // A default grid is stored only when none is saved yet and Utilities.isSixInChPhone is
        // true, so a user's choice is never replaced; this runs before the XML is inflated.
        if (TextUtils.isEmpty(LauncherPrefs.getStringCustomDefault(getActivity(),"ui_desktop_grid_layout", null))
                  && Utilities.isSixInChPhone(getActivity())) {
            LauncherPrefs.putString(getActivity(), "ui_desktop_grid_layout",
                     getResources().getString(R.string.desktop_grid_5_4));
        }
        addPreferencesFromResource(R.xml.preference_desktop);
        pref_add_icon_for_new_apps = (CheckBoxPreference2) findPreference("pref_add_icon_to_home");
        Launcher.mNeedRestart = false;
        // Listeners are attached only after inflation, since initDesktopPref finds entries by key.
        initDesktopPref();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the default status every time the screen returns, which covers coming back
        // from the system home picker opened by the dialog.
        boolean isDefaultLauncher = SettingsActivity.isDefaultLauncher(getActivity());
        // A pending OK turns the option on only if the user actually made this launcher the
        // default; the flag is reset either way, so it is acted on once.
        if (ClickOK) {
            if (isDefaultLauncher) {
                helper.putBoolean(pref, "pref_add_icon_to_home", true);
                pref_add_icon_for_new_apps.setChecked(true);
            }
            ClickOK = false;
        }
        // Whenever this app is not the default launcher, the option is forced off both in the
        // helper's file and on the checkbox.
        if (!isDefaultLauncher) {
            helper.putBoolean(pref, "pref_add_icon_to_home", false);
            pref_add_icon_for_new_apps.setChecked(false);
        }
        if (pref_add_icon_for_new_apps != null) {
            if (pref_add_icon_for_new_apps.isChecked()) {
                if (!isDefaultLauncher) {
                    helper.putBoolean(pref, "pref_add_icon_to_home", false);
                    pref_add_icon_for_new_apps.setChecked(false);
                }
            }
        }
        // Refreshed here so that a scale changed on another screen shows on return.
        updateSummary();
    }

    /**
     * These static accessors take the instance explicitly; the listener and dialog callbacks use
     * them to read and change the two flags.
     */
    public static boolean isDialogShowing(DesktopPreFragment desktopPreFragment) {
        return desktopPreFragment.isShowingDialog;
    }

    public static void clearShowingDialog(DesktopPreFragment desktopPreFragment) {
        desktopPreFragment.isShowingDialog = false;
    }

    public static void setClickOk(DesktopPreFragment desktopPreFragment) {
        desktopPreFragment.ClickOK = true;
    }

    /**
     * The flag is set first so that a second change on the add-icon entry cannot open another
     * dialog.
     */
    public void showNoticeDefaultLauncherOnDialog(Context context) {
        isShowingDialog = true;
        MaterialAlertDialogBuilder builder;
        // resolveBoolean returns true, its given fallback, unless the attribute resolves to a
        // boolean false; theme 0 then lets the builder use the context's own alert dialog theme,
        // and otherwise LibTheme_MD_Dialog is used.
        if (MaterialAttributes.resolveBoolean(context, R.attr.materialAlertDialogTheme, true)) {
            builder = new MaterialAlertDialogBuilder(context, 0);
        } else {
            builder = new MaterialAlertDialogBuilder(context, R.style.LibTheme_MD_Dialog);
        }
        builder.setTitle(R.string.pref_set_default_launcher_title);
        // Build.BRAND is compared case-sensitively against three brand strings, each with its own
        // message; any other brand gets the generic text.
        if (Build.BRAND.equals("Xiaomi")){
            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_xiaomi_msg_add_app);
        }  else if (Build.BRAND.equals("Meizu")){
            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_meizu_msg_add_app);
        }  else if (Build.BRAND.equals("HONOR")){
            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_honor_msg_add_app);
        } else {
            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_msg_add_app);
        }
        builder.setPositiveButton(R.string.pref_set_default_launcher_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // ClickOK is set before dismissing, so that onResume, reached after the home
                // picker closes, can turn the option on.
                setClickOk(DesktopPreFragment.this);
                // Dismissing triggers the dismiss listener; since the launcher is not yet default
                // at that moment, it stores false and clears isShowingDialog.
                dialog.dismiss();
                try {
                    // Any exception from resetHome is swallowed, so the click never crashes the
                    // screen.
                    com.midelor.launcherguide.HomeReset.resetHome(getActivity());
                } catch (Exception e) {
                }
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The flag is cleared only when the launcher is still not default; otherwise it
                // stays set.
                if (!SettingsActivity.isDefaultLauncher(getActivity())) {
                    helper.putBoolean(pref, "pref_add_icon_to_home", false);
                    clearShowingDialog(DesktopPreFragment.this);
                }
            }
        });
        // When the builder has a background, its corners are rounded to the theme card radius.
        MaterialShapeDrawable background = (MaterialShapeDrawable) builder.getBackground();
        if (background != null) {
            background.setCornerSize(getContext().getResources().getDimension(R.dimen.theme_card_round_corner));
        }
        builder.show();

    }

    /**
     * A failed launch is only logged; returning false leaves any default click handling in place.
     */
    private boolean openDockBgSettings(Preference preference) {
        try {
            getActivity().startActivity(new Intent(getActivity(), DockBgSettingActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
