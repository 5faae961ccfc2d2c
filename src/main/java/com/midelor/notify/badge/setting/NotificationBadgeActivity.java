/*
 * Settings screen that fills the public fields of a BadgeAppsAdapter and then attaches it to a
 * list. onCreate loads the saved list of enabled packages, the Gmail flag and a greyscale colour
 * filter. loadApps then splits the launchable apps into recommended ones and the rest and builds
 * the typed row list. onResume checks notification-listener access every time the screen returns
 * and rebinds all rows, so the screen follows changes made in system settings.
 */
package com.midelor.notify.badge.setting;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import newer.galaxy.note.launcher.R;

import unnamed.AdapterItem;
import unnamed.BadgeAppsAdapter;
import unnamed.CheckedItem;
import unnamed.ContextHolder;
import unnamed.SharedPrefs;

/**
 * Notification badges: the on/off switch (notification access), the badge style, and a switch per
 * app; phone, message and mail apps are listed first as recommended.
 */
public class NotificationBadgeActivity extends AppCompatActivity {
    /**
     * Package-private. Its fields carry all of the state the rows read.
     */
    BadgeAppsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_badge_apps_setting);
        setTitle(R.string.badge_title);
        adapter = new BadgeAppsAdapter();
        adapter.activity = this;
        SharedPrefs prefs = SharedPrefs.getInstance(this);
        String name = SharedPrefs.getPrefsName(this);
        // Saved as package names joined by ";". An empty value means no app is enabled.
        String saved = prefs.getString(name, "pref_show_badge_app", "");
        // The empty check matters because splitting an empty string gives one empty entry, not
        // none. The ArrayList copy makes the list growable, which a list from Arrays.asList is
        // not.
        adapter.enabledPackages = new ArrayList(TextUtils.isEmpty(saved) ? new ArrayList() : Arrays.asList(saved.split(";")));
        // Read through getSharedPreferences on the file named by getPrefsName, not through the
        // SharedPrefs helper.
        adapter.gmailChecked = getSharedPreferences(name, MODE_PRIVATE).getBoolean("pref_show_badge_gmail", false);
        ColorMatrix gray = new ColorMatrix();
        // Saturation 0 maps every colour to its grey level.
        gray.setSaturation(0f);
        adapter.grayFilter = new ColorMatrixColorFilter(gray);
        // Runs before setAdapter, so the app lists, masterChecked and itemSource are all set when
        // the list first binds.
        loadApps();
        RecyclerView list = findViewById(R.id.badge_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Access may have been granted or taken in the system's screen.
        adapter.notifyEnabled = adapter.masterEnabled =
                NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName());
        // notifyEnabled and masterEnabled both take the same value: whether this package is among
        // the enabled listener packages. notifyDataSetChanged then rebinds every row with it.
        adapter.notifyDataSetChanged();
    }

    private void loadApps() {
        PackageManager pm = getPackageManager();
        HashSet<String> recommended = new HashSet<>();
        // Handlers of dial, SMS and mail intents count as recommended. The set keeps a package
        // found by several intents only once.
        for (Intent intent : new Intent[]{new Intent(Intent.ACTION_DIAL),
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")),
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))}) {
            for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
                recommended.add(info.activityInfo.packageName);
            }
        }
        adapter.masterApps = new ArrayList();
        adapter.browsableApps = new ArrayList();
        // One entry per launcher activity, so a package with two launcher icons gives two rows.
        List<ResolveInfo> apps = pm.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        int size = getResources().getDimensionPixelSize(R.dimen.badge_app_icon_size);
        for (ResolveInfo info : apps) {
            // This app's own launcher entries are left out of both lists.
            if (info.activityInfo.packageName.equals(getPackageName())) {
                continue;
            }
            Drawable d = info.loadIcon(pm);
            // Every icon is drawn into a size x size ARGB bitmap here, so the adapter gets
            // equal-sized bitmaps whatever the Drawable type.
            Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, size, size);
            d.draw(new Canvas(icon));
            // The item keys on the activity's component. Membership of its package in the
            // recommended set decides which list it joins.
            CheckedItem item = new CheckedItem(String.valueOf(info.loadLabel(pm)),
                    new ComponentName(info.activityInfo.packageName, info.activityInfo.name), icon);
            (recommended.contains(info.activityInfo.packageName) ? adapter.masterApps : adapter.browsableApps).add(item);
        }
        // Row order: three header rows of types 1000 to 1002, one 1004 row per recommended app, a
        // 1003 row, then one 1005 row per other app. The second value is the index into masterApps
        // or browsableApps. Example: 2 recommended and 3 other apps give 3 + 2 + 1 + 3 = 9 rows.
        ArrayList items = new ArrayList();
        items.add(new AdapterItem(1000, 0));
        items.add(new AdapterItem(1001, 0));
        items.add(new AdapterItem(1002, 0));
        for (int i = 0; i < adapter.masterApps.size(); i++) {
            items.add(new AdapterItem(1004, i));
        }
        items.add(new AdapterItem(1003, 0));
        // Starts true and is ANDed once per other app with whether its package is enabled.
        // Recommended apps play no part in it.
        boolean allChecked = true;
        for (int i = 0; i < adapter.browsableApps.size(); i++) {
            items.add(new AdapterItem(1005, i));
            allChecked &= adapter.enabledPackages.contains(((CheckedItem) adapter.browsableApps.get(i)).component.getPackageName());
        }
        // With no other apps the loop leaves allChecked true, so the empty case is forced to false
        // here.
        adapter.masterChecked = allChecked && !adapter.browsableApps.isEmpty();
        // The finished row list is wrapped in a ContextHolder and becomes the adapter's row
        // source.
        adapter.itemSource = new ContextHolder(items);
    }
}
