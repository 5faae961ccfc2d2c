/*
 * Checks the settings screens end to end in Robolectric. The preference fragment is reached
 * through the application-preferences intent. A list choice is simulated by running the change
 * listener before storing the value. Effects are read from shared preferences, the static
 * Launcher.mNeedRestart flag, dialogs and started activities. The drawer category screen does its
 * database work on the static sWorker and posts list updates back. Each step there therefore waits
 * for the worker and the main looper before checking the list or the DrawerCategories provider.
 * The accent-colour and rate dialogs are tested on their own, for what they report to their
 * listeners.
 */
package com.quadevia.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.LauncherSettings$DrawerCategories;
import com.quadevia.launcher.compat.UserManagerCompat;
import com.quadevia.launcher.setting.dialog.AccentColorDialog;
import com.quadevia.launcher.setting.dialog.LikeRateDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import newer.galaxy.note.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The component of an app filed under a category in the provider.
     */
    private static final String GAME = "com.example.game/com.example.game.Main";

    private static PreferenceFragmentCompat openSettings() {
        // The application-preferences action, limited to this package, must resolve to
        // SettingsActivity, which proves the manifest filter.
        Intent intent = new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ComponentName screen = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        assertEquals(SettingsActivity.class.getName(), screen.getClassName());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // The preference fragment sits in the activity's content container.
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** What the list dialog does when the user picks a value. */
    private static boolean pick(ListPreference preference, String value) {
        // The listener may veto the change. Only an accepted value is stored, so false means the
        // old value stays.
        boolean accepted = preference.callChangeListener(value);
        if (accepted) {
            preference.setValue(value);
        }
        return accepted;
    }

    @Test
    public void aChangedSettingIsSavedAndRestartsTheHomeScreenOnReturn() {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        Launcher before = home.get();
        PreferenceFragmentCompat fragment = openSettings();
        // A freshly set-up home screen has no restart pending.
        assertFalse(Launcher.mNeedRestart);

        assertTrue(pick(fragment.findPreference("pref_folder_preview"), "Square"));
        assertEquals("Square", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("pref_folder_preview", null));
        // Changing the folder preview is one of the settings that sets the restart flag.
        assertTrue(Launcher.mNeedRestart);

        // Resuming the home screen consumes the flag and recreates the activity, so home.get()
        // returns a new instance.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Launcher.mNeedRestart);
        assertNotSame(before, home.get());
    }

    @Test
    public void desktopSettingsRules() {
        PreferenceFragmentCompat fragment = openSettings();
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

        // the drawer background style writes its colour
        assertTrue(pick(fragment.findPreference("pref_drawer_bg_color_style"), "Dark"));
        // Picking Dark stores a colour integer under ui_drawer_color. The default of 0 in the read
        // shows the value was written.
        assertEquals(Color.parseColor("#DFffffff"), prefs.getInt("ui_drawer_color", 0));

        // Prime-only settings stay gated for users without Prime
        ListPreference transition = fragment.findPreference("pref_transition_effect");
        // Without prime, the transition listener rejects "0" and the stored value stays "None".
        assertFalse(pick(transition, "0"));
        assertEquals("None", transition.getValue());
        CheckBoxPreference recent = fragment.findPreference("pref_enable_recent_apps_section");
        // Rejected, so enabling the recent apps section never takes effect.
        assertFalse(recent.callChangeListener(true));

        // turning wallpaper scrolling off unchecks blur
        CheckBoxPreference blur = fragment.findPreference("pref_wallpaper_blur");
        blur.setChecked(true);
        // Turning scrolling off also unchecks blur and saves false. The default of true in the
        // read proves false was written.
        assertTrue(((CheckBoxPreference) fragment.findPreference("pref_wallpaper_scrolling")).callChangeListener(false));
        assertFalse(blur.isChecked());
        assertFalse(prefs.getBoolean("pref_wallpaper_blur", true));
    }

    @Test
    public void addingIconsToHomeAsksToBecomeTheDefaultLauncherFirst() {
        // Registers another home activity with priority 100, so the home query no longer picks
        // this launcher.
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.example.home";
        other.activityInfo.name = "com.example.home.Home";
        other.priority = 100;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other);
        PreferenceFragmentCompat fragment = openSettings();
        CheckBoxPreference addIcon = fragment.findPreference("pref_add_icon_to_home");
        assertFalse(addIcon.isChecked());

        // Turning the option on while another app is home is refused, and a notice dialog is shown
        // instead.
        assertFalse(addIcon.callChangeListener(true));
        androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The positive button opens the system home settings and dismisses the notice.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_HOME_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertFalse(notice.isShowing());

        // chosen as home, the option comes on once; turned off later, it stays off on return
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), "com.example.home");
        // onResume checks the default home again. With the other app gone, the option switches
        // itself on.
        fragment.onResume();
        assertTrue(addIcon.isChecked());
        // The user switches it off, and the next onResume leaves it off, so the automatic
        // switch-on happens only once.
        assertTrue(addIcon.callChangeListener(false));
        addIcon.setChecked(false);
        fragment.onResume();
        assertFalse(addIcon.isChecked());
    }

    private static void awaitWork() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for an empty task submitted after the pending work to complete on sWorker.
        DrawerCategorySettingActivity.sWorker.submit(() -> { }).get();
        // runs the posted list update and the next frame, which lays the list out again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static DrawerCategorySettingActivity openCategories() throws Exception {
        DrawerCategorySettingActivity activity = Robolectric.buildActivity(DrawerCategorySettingActivity.class).setup().get();
        // setup alone leaves the category load running, so the list is read only after the wait.
        awaitWork();
        return activity;
    }

    private static RecyclerView list(DrawerCategorySettingActivity activity) {
        return activity.findViewById(R.id.cate_list);
    }

    private static String categoriesOf(ContentResolver resolver, String app) {
        // Reads the category column for one component. It returns null when no row matches.
        try (Cursor c = resolver.query(LauncherSettings$DrawerCategories.CONTENT_URI, new String[]{"category"},
                "componentName = ?", new String[]{app}, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void aCategoryIsAddedRenamedAndDeletedAfterConfirmation() throws Exception {
        DrawerCategorySettingActivity activity = openCategories();
        // Opens the add dialog, with its title field and icon picker.
        activity.findViewById(R.id.cate_add).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.cate_title)).setText("Games");
        add.findViewById(R.id.cate_icon).performClick();
        AlertDialog icons = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the third icon, index 2, which shows up as the saved category's icon below.
        shadowOf(icons.getListView()).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitWork();

        // an app filed under the category follows its renames and deletion
        ContentResolver resolver = activity.getContentResolver();
        ContentValues app = new ContentValues();
        // Writes the row straight into the provider, filing the app under the new category. The
        // profile column uses the current user's serial number.
        app.put("_id", 1);
        app.put("componentName", GAME);
        app.put("profileId", UserManagerCompat.getInstance(activity).getSerialNumberForUser(Process.myUserHandle()));
        app.put("category", "Games");
        resolver.insert(LauncherSettings$DrawerCategories.CONTENT_URI, app);

        // still there after a restart
        activity = openCategories();
        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Games", ((TextView) list.getChildAt(0).findViewById(R.id.cate_title)).getText().toString());
        DrawerCategorySettingActivity$CateListAdapter adapter = (DrawerCategorySettingActivity$CateListAdapter) list.getAdapter();
        assertEquals(2, adapter.items.get(0).icon);
        // the row's buttons show on its white background
        assertNotEquals(Color.WHITE, ((TextView) list.getChildAt(0).findViewById(R.id.cate_edit)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) list.getChildAt(0).findViewById(R.id.cate_delete)).getCurrentTextColor());

        // Renaming through the edit dialog also rewrites the app's row, as categoriesOf shows
        // below.
        list.getChildAt(0).findViewById(R.id.cate_edit).performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.cate_title)).setText("Play");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitWork();
        // The list is fetched again, because the rows may have been rebound by the update.
        list = list(activity);
        assertEquals("Play", adapter.items.get(0).title);
        assertEquals("Play", ((TextView) list.getChildAt(0).findViewById(R.id.cate_title)).getText().toString());
        assertEquals("Play", categoriesOf(resolver, GAME));

        // cancelling the confirmation keeps it
        list.getChildAt(0).findViewById(R.id.cate_delete).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the confirmation without deleting anything.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitWork();
        assertFalse(confirm.isShowing());
        assertEquals(1, adapter.getItemCount());

        list.getChildAt(0).findViewById(R.id.cate_delete).performClick();
        confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming removes the category from the list and leaves the app's row with no category.
        // A fresh screen then shows nothing.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitWork();
        assertEquals(0, activity.<RecyclerView>findViewById(R.id.cate_list).getAdapter().getItemCount());
        assertEquals(null, categoriesOf(resolver, GAME));
        assertEquals(0, openCategories().<RecyclerView>findViewById(R.id.cate_list).getAdapter().getItemCount());
    }

    @Test
    public void theAccentColourDialogReturnsThePickedColour() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Names, values and colours are parallel arrays, so position 1 is Red, with value "red".
        AccentColorDialog dialog = new AccentColorDialog(activity, new String[]{"Blue", "Red"},
                new String[]{"blue", "red"}, new int[]{Color.BLUE, Color.RED});
        String[] picked = new String[1];
        int[] position = {-1};
        dialog.setOnItemClickListener((i, value) -> { position[0] = i; picked[0] = value; });
        dialog.setValue("blue");
        dialog.show();
        RecyclerView grid = dialog.findViewById(R.id.recycler_view);
        // The dialog's grid is measured and laid out by hand, so its children exist before the
        // click.
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 1500);
        // Clicking the second swatch only selects it. The OK button then delivers position and
        // value to the listener and closes the dialog.
        grid.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(1, position[0]);
        assertEquals("red", picked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theRateDialogHandsOnItsButtons() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        LikeRateDialog dialog = new LikeRateDialog(activity);
        int[] clicks = new int[2];
        dialog.setGoButtonOnclickListener(() -> clicks[0]++);
        dialog.setFeedbackButtonOnclickListener(() -> clicks[1]++);
        dialog.show();
        dialog.findViewById(R.id.like_go_to_rate).performClick();
        dialog.findViewById(R.id.feedback).performClick();
        assertEquals(1, clicks[0]);
        assertEquals(1, clicks[1]);
        // Neither button closes the dialog by itself.
        assertTrue(dialog.isShowing());
    }
}
