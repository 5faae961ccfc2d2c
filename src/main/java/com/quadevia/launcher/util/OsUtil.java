/*
 * Gathers small launcher helpers: the Prime check and purchase entry, a rounded-rectangle path,
 * and the welcome guide's shortcut page. The two bind methods only collect candidate package
 * names. One takes them from a week of usage statistics, the other from the default apps of four
 * intents. Both hand the names to bindShortcuts, which filters them and builds the page on the
 * launcher's workspace. They create views, so they belong on the main thread.
 */
package com.quadevia.launcher.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.billing.PrimeController;
import com.quadevia.launcher.prime.PrimeActivity;

import java.util.ArrayList;
import java.util.List;

public final class OsUtil {
    /** Prime only after a purchase that the billing flow recorded through PrimeController. */
    public static boolean isPrimeUser(Context context) {
        return PrimeController.isPrime(context);
    }

    /** Makes path the rounded rectangle rectF with corners of the given radius. */
    public static void setRoundPath(Path path, RectF rectF, int radius) {
        path.reset();
        // The same radius on both axes gives circular corners; the reset before it drops any
        // earlier contour, so repeated calls don't stack shapes.
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
    }

    /** Offers Prime over the given screen: opens the Prime purchase screen. */
    public static void showPremiumDialog(Activity activity, ViewGroup parent) {
        PrimeActivity.start(activity);
    }

    // Welcome guide: the common apps page puts these shortcuts on a home-screen page.
    private static final int SHORTCUT_COUNT = 4;
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000, worked out in long
     * arithmetic because of the 7L.
     */
    private static final long USAGE_WINDOW_MS = 7L * 24 * 60 * 60 * 1000;

    /** The apps used longest in the last week (needs usage access). */
    public static void bindCommonShortcut(Launcher launcher) {
        UsageStatsManager usm = (UsageStatsManager) launcher.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Copied into an ArrayList so that it can be sorted; an empty result leads bindShortcuts
        // to add no page.
        List<UsageStats> stats = new ArrayList<>(usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - USAGE_WINDOW_MS, now));
        // Descending by foreground time. The duplicate check in bindShortcuts keeps only a
        // package's first entry, which is its longest.
        stats.sort((a, b) -> Long.compare(b.getTotalTimeInForeground(), a.getTotalTimeInForeground()));
        List<String> packages = new ArrayList<>();
        for (UsageStats s : stats) packages.add(s.getPackageName());
        bindShortcuts(launcher, packages);
    }

    /** The phone's default dialer, messages, browser and camera apps. */
    public static void bindFavoriteShortcut(Launcher launcher) {
        // The array order sets the icon order on the page: dialer, messaging, browser, camera.
        Intent[] favorites = {new Intent(Intent.ACTION_DIAL),
                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING),
                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER),
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE)};
        List<String> packages = new ArrayList<>();
        for (Intent intent : favorites) {
            ResolveInfo info = launcher.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // An intent with no handler resolves to null and is skipped, so the page may hold
            // fewer than four icons.
            if (info != null) packages.add(info.activityInfo.packageName);
        }
        bindShortcuts(launcher, packages);
    }

    /** Adds a workspace page with a launch icon for each of the first launchable, distinct packages. */
    private static void bindShortcuts(Launcher launcher, List<String> packages) {
        PackageManager pm = launcher.getPackageManager();
        LinearLayout page = new LinearLayout(launcher);
        page.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        List<String> bound = new ArrayList<>();
        for (String pkg : packages) {
            Intent launch = pm.getLaunchIntentForPackage(pkg);
            // Skips packages without a launch intent, repeats and the launcher itself, so none of
            // them uses up one of the SHORTCUT_COUNT slots.
            if (launch == null || bound.contains(pkg) || pkg.equals(launcher.getPackageName())) continue;
            bound.add(pkg);
            TextView icon = new TextView(launcher);
            icon.setGravity(Gravity.CENTER_HORIZONTAL);
            try {
                // If the package is gone by now, the catch shows the package name as the text,
                // with no icon.
                icon.setText(pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)));
                icon.setCompoundDrawablesWithIntrinsicBounds(null, pm.getApplicationIcon(pkg), null, null);
            } catch (PackageManager.NameNotFoundException e) {
                icon.setText(pkg);
            }
            icon.setOnClickListener(v -> launcher.startActivity(launch));
            // Width 0 with weight 1 splits the row evenly; with four icons, each takes a quarter.
            page.addView(icon, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            // Counting after the add caps the page at SHORTCUT_COUNT icons.
            if (bound.size() == SHORTCUT_COUNT) break;
        }
        // With nothing bound, the workspace is left unchanged.
        if (!bound.isEmpty()) launcher.getWorkspace().addView(page);
    }
}
