/*
 * Hosts the desktop settings page in the activity's content area and holds static helpers that the
 * settings pages share. One helper checks whether this app is the default home app. The other
 * turns an entry into a link to the Prime screen for users without a purchase.
 * setupPrimePreferenceClick is the entry point for that gate; it acts only when handed a
 * SettingsActivity, because isCharge needs that instance.
 */
package com.quadevia.launcher.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;

import com.quadevia.launcher.setting.fragment.DesktopPreFragment;
import com.quadevia.launcher.util.OsUtil;

import newer.galaxy.note.launcher.R;

/** The launcher's settings screen; it shows the desktop and drawer settings. */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.launcher_setting);
        // Only on a first start: after a recreation the fragment manager restores the fragment
        // itself, and replacing it again would drop that restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new DesktopPreFragment()).commit();
        }
    }

    /** Whether the user bought Prime. */
    public boolean isCharge() {
        return OsUtil.isPrimeUser(this);
    }

    // Read when the boost widget's set-default dialog sends the user to pick a home app.
    public static boolean sForceCheckIsDefaultLauncher = false;

    /**
     * True only when the activity that the HOME intent resolves to by default belongs to this
     * package; a null result or a missing activityInfo gives false.
     */
    public static boolean isDefaultLauncher(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null
                && context.getPackageName().equals(info.activityInfo.packageName);
    }

    /** A Prime-only entry: changing it opens the Prime screen and keeps the old value. */
    public static void replacePrimePreference(SettingsActivity activity, Preference preference) {
        preference.setSummary(R.string.settings_prime_only);
        // Returning false tells the preference library not to save newValue, so the stored setting
        // keeps its old value whatever the user picked.
        preference.setOnPreferenceChangeListener((p, newValue) -> {
            try {
                activity.startActivity(new Intent("PrimeActivity").setPackage(activity.getPackageName()));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        });
    }

    /** Gates the entry on Prime for users who have not bought it. */
    public static void setupPrimePreferenceClick(Context context, Preference preference) {
        // Prime users, and contexts that are not a SettingsActivity, keep the entry's normal
        // behaviour and saving.
        if (context instanceof SettingsActivity && !((SettingsActivity) context).isCharge()) {
            replacePrimePreference((SettingsActivity) context, preference);
        }
    }
}
