/*
 * Robolectric tests of the notification badge settings. Before each test, two fake launcher apps
 * labelled "chat" and "news" are registered with the shadow package manager. Each test grants or
 * withholds notification listener access through Settings.Secure, opens the badge list and finds
 * rows by label. The tests check the per-app switches saved in "pref_show_badge_app", the disabled
 * state and guide screen without access, and the badge style saved in "pref_badge_only_dots".
 */
package com.midelor.notify.badge.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.midelor.notify.badge.NotifyGuideActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import newer.galaxy.note.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationBadgeTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        // The package name plus "_preferences" in private mode is the file that
        // PreferenceManager's default preferences use.
        prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        for (String pkg : new String[]{"com.example.chat", "com.example.news"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = pkg;
            info.activityInfo.name = pkg + ".Main";
            // "com.example." is twelve characters long, so the labels become "chat" and "news",
            // the text row() looks for.
            info.activityInfo.nonLocalizedLabel = pkg.substring(12);
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = pkg;
            // Registered for the MAIN/LAUNCHER query, so both apps appear as launchable.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
    }

    private static void allowNotificationAccess(Application app, boolean allowed) {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                allowed ? app.getPackageName() + "/com.example.BadgeListener" : "");
    }

    private static View row(RecyclerView list, String label) {
        // Only laid-out children are searched, and a missing row fails with its label.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_app);
            if (title != null && label.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static RecyclerView openBadges() {
        NotificationBadgeActivity activity = Robolectric.buildActivity(NotificationBadgeActivity.class).setup().get();
        // Runs 100 ms of posted main-looper work before any rows are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.findViewById(R.id.badge_list);
    }

    @Test
    public void anAppsBadgeSwitchIsSavedAndSoIsTheLastOneUnchecked() {
        allowNotificationAccess(app, true);
        RecyclerView list = openBadges();
        SwitchMaterial chat = row(list, "chat").findViewById(R.id.checkbox);
        assertFalse(chat.isChecked());
        chat.performClick();
        // Every package is followed by ";", the last one too.
        assertEquals("com.example.chat;", prefs.getString("pref_show_badge_app", null));
        // A tap on the row itself toggles its switch as well.
        row(list, "news").performClick();
        assertEquals("com.example.chat;com.example.news;", prefs.getString("pref_show_badge_app", null));

        chat.performClick();
        row(list, "news").performClick();
        // Unchecking both leaves an empty value rather than removing the key.
        assertEquals("", prefs.getString("pref_show_badge_app", null));

        // the saved choice shows again
        prefs.edit().putString("pref_show_badge_app", "com.example.news;").commit();
        list = openBadges();
        assertTrue(((SwitchMaterial) row(list, "news").findViewById(R.id.checkbox)).isChecked());
        assertFalse(((SwitchMaterial) row(list, "chat").findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void withoutNotificationAccessTheSwitchesAreOffAndTheMasterRowAsksForIt() {
        allowNotificationAccess(app, false);
        RecyclerView list = openBadges();
        SwitchMaterial chat = row(list, "chat").findViewById(R.id.checkbox);
        assertFalse(chat.isEnabled());
        // Without access, a tap on the row checks nothing and never writes the preference, so the
        // key stays absent.
        row(list, "chat").performClick();
        assertFalse(chat.isChecked());
        assertEquals(null, prefs.getString("pref_show_badge_app", null));

        // Child 0 is the master row; child 1, used in the style test, opens the style screen.
        View master = list.getChildAt(0);
        assertFalse(((SwitchMaterial) master.findViewById(R.id.checkbox)).isChecked());
        master.performClick();
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyGuideActivity.class.getName(), guide.getComponent().getClassName());
    }

    @Test
    public void theBadgeStyleIsSaved() {
        allowNotificationAccess(app, true);
        openBadges().getChildAt(1).performClick();
        Intent style = shadowOf(app).getNextStartedActivity();
        assertEquals(BadgeSettingActivity.class.getName(), style.getComponent().getClassName());
        BadgeSettingActivity activity = Robolectric.buildActivity(BadgeSettingActivity.class, style).setup().get();
        RadioGroup group = activity.findViewById(R.id.badge_style);
        // With no saved style the dot option starts checked; choosing numbers stores the string
        // "false".
        assertEquals(R.id.badge_dot, group.getCheckedRadioButtonId());
        group.check(R.id.badge_num);
        assertEquals("false", prefs.getString("pref_badge_only_dots", null));
    }
}
