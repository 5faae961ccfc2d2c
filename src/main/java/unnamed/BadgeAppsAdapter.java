/*
 * Backs a RecyclerView on the badge settings screen. Each entry in itemSource.items is an
 * AdapterItem whose viewType picks the layout in onCreateViewHolder and the binding in
 * onBindViewHolder. For app rows, its index points into masterApps or browsableApps. masterEnabled
 * decides whether switches are enabled and icons are greyed. enabledPackages holds the selected
 * package names; updateAppSelection edits it and saves it as a semicolon-joined string.
 * openNotificationSettings sends the user to notification-listener access, or to general settings
 * if that launch fails.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.midelor.notify.badge.NotifyGuideActivity;
import com.midelor.notify.badge.setting.NotificationBadgeActivity;

import java.util.ArrayList;
import java.util.Iterator;

import newer.galaxy.note.launcher.R;

public final class BadgeAppsAdapter extends RecyclerView.Adapter {
    /**
     * CheckedItem rows for viewType 1005, reached by AdapterItem.index rather than by adapter
     * position.
     */
    public ArrayList browsableApps;
    public NotificationBadgeActivity activity;
    /**
     * Checked state shown for the one package that is special-cased in binding; it is not taken
     * from enabledPackages.
     */
    public boolean gmailChecked;
    /**
     * Package names whose switches show as on. Binding treats null or empty as none selected, but
     * updateAppSelection requires it to be non-null.
     */
    public ArrayList enabledPackages;
    /**
     * CheckedItem rows for viewType 1004, indexed the same way as browsableApps.
     */
    public ArrayList masterApps;
    public ContextHolder itemSource;
    /**
     * Applied to every app icon while masterEnabled is false; cleared again when it is true.
     */
    public ColorMatrixColorFilter grayFilter;
    public boolean notifyEnabled;
    public boolean masterEnabled;
    /**
     * Checked state given to the common-apps header switch (type 1003).
     */
    public boolean masterChecked;

    /**
     * startActivities stacks the guide above the listener settings, so the guide shows first and
     * back returns to the settings. On any exception the same toast still appears, and plain
     * system settings open instead.
     */
    public static void openNotificationSettings(NotificationBadgeActivity notificationBadgeActivity) {
        try {
            Intent listenerSettings = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            Intent guide = new Intent(notificationBadgeActivity, NotifyGuideActivity.class);
            notificationBadgeActivity.startActivities(new Intent[]{listenerSettings, guide});
            WidgetGroup.makeText(notificationBadgeActivity, R.string.access_notification_toast, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            WidgetGroup.makeText(notificationBadgeActivity, R.string.access_notification_toast, Toast.LENGTH_LONG).show();
            Intent settings = new Intent("android.settings.SETTINGS");
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationBadgeActivity.startActivity(settings);
        }
    }

    @Override
    public final int getItemCount() {
        // The cast is needed because items is read as a raw list; the count covers every row type,
        // headers included.
        return ((ArrayList) itemSource.items).size();
    }

    @Override
    public final int getItemViewType(int i) {
        // This value is what onCreateViewHolder later receives to choose a layout, so it must
        // match one of the codes handled there.
        return ((AdapterItem) ((ArrayList) itemSource.items).get(i)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AdapterItem item = (AdapterItem) ((ArrayList) itemSource.items).get(i);
        switch (item.viewType) {
            case 1000:
                MasterSwitchHolder masterHolder = (MasterSwitchHolder) holder;
                SwitchMaterial masterSwitch = masterHolder.toggle;
                // Detaching the listener before setChecked stops rebinding from firing the
                // previous listener as if the user had toggled.
                masterSwitch.setOnCheckedChangeListener(null);
                masterSwitch.setChecked(masterEnabled);
                masterSwitch.setOnCheckedChangeListener(new IndexedCheckedListener(2, this));
                // With the master flag off, the switch is both disabled and forced unchecked,
                // whatever the earlier setChecked applied.
                if (masterEnabled) {
                    masterSwitch.setEnabled(true);
                    return;
                } else {
                    masterSwitch.setEnabled(false);
                    masterSwitch.setChecked(false);
                    return;
                }
            case 1003:
                CommonHeaderHolder headerHolder = (CommonHeaderHolder) holder;
                SwitchMaterial headerSwitch = headerHolder.toggle;
                if (masterEnabled) {
                    headerSwitch.setEnabled(true);
                } else {
                    headerSwitch.setEnabled(false);
                }
                if (masterChecked) {
                    headerSwitch.setChecked(true);
                } else {
                    headerSwitch.setChecked(false);
                }
                // The switch is left disabled in every case just below, so taps on the header
                // reach the row click listener instead.
                headerHolder.itemView.setOnClickListener(new IndexedClickListener(1, this, headerHolder));
                headerSwitch.setEnabled(false);
                return;
            case 1004:
            case 1005:
                CheckedItem checkedItem;
                AppItemHolder appHolder = (AppItemHolder) holder;
                SwitchMaterial appSwitch = appHolder.toggle;
                ImageView iconView = appHolder.icon;
                ImageView gmailEditView = appHolder.gmailEdit;
                // Hidden first because holders are reused; only the special-cased package shows it
                // again below.
                gmailEditView.setVisibility(View.GONE);
                if (masterEnabled) {
                    iconView.setColorFilter(null);
                } else {
                    iconView.setColorFilter(grayFilter);
                }
                // Example: an item {viewType 1005, index 3} binds browsableApps.get(3); viewType
                // 1004 would read masterApps instead.
                if (item.viewType == 1004) {
                    checkedItem = (CheckedItem) this.masterApps.get(item.index);
                } else {
                    checkedItem = (CheckedItem) this.browsableApps.get(item.index);
                }
                appHolder.itemView.setOnClickListener(new ItemClickListener(this, checkedItem, appHolder, 2));
                TextView labelView = appHolder.label;
                String title = checkedItem.title;
                ComponentName componentName = checkedItem.component;
                labelView.setText(title);
                Bitmap bitmap = checkedItem.icon;
                // A null or recycled bitmap is skipped, since drawing a recycled one throws; the
                // view keeps whatever image it last showed.
                if (!(bitmap == null || bitmap.isRecycled())) {
                    iconView.setImageBitmap(checkedItem.icon);
                }
                // Both kinds of listener are cleared because the special-cased package uses a
                // click listener while the others use a checked-change listener. Setting the
                // checked state next must not fire either one.
                appSwitch.setOnCheckedChangeListener(null);
                appSwitch.setOnClickListener(null);
                if (componentName != null) {
                    if (componentName.getPackageName().equals("com.google.android.gm")) {
                        gmailEditView.setVisibility(View.VISIBLE);
                        gmailEditView.setOnClickListener(new IndexedViewListener(11, this));
                        appSwitch.setChecked(gmailChecked);
                    } else {
                        String packageName = componentName.getPackageName();
                        ArrayList packages = enabledPackages;
                        // A null or empty list means unchecked, so a row can be bound before any
                        // selection has been loaded.
                        appSwitch.setChecked(packages != null && !packages.isEmpty() && packages.contains(packageName));
                    }
                }
                // Listeners are attached only while the master flag is on. With it off the switch
                // is disabled and gets none, so it cannot change selection.
                if (masterEnabled) {
                    appSwitch.setEnabled(true);
                    if (componentName != null) {
                        if (componentName.getPackageName().equals("com.google.android.gm")) {
                            appSwitch.setOnClickListener(new ToggleClickListener(6, this, appHolder));
                            return;
                        }
                        // The listener captures this row's CheckedItem, so the toggle acts on the
                        // app shown rather than on a position that may have shifted.
                        appSwitch.setOnCheckedChangeListener(new CheckedListener(this, checkedItem));
                        return;
                    }
                    return;
                }
                appSwitch.setEnabled(false);
                return;
            default:
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the activity as context instead of the parent's, so views get the
        // activity's theme.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Types 1000 to 1003 have their own layouts; any other type, including 1004 and 1005,
        // falls to the app row layout.
        switch (i) {
            case 1000:
                return new MasterSwitchHolder(this, inflater.inflate(R.layout.lib_badge_master_switch_item, viewGroup, false));
            case 1001:
                return new BadgeSettingHolder(this, inflater.inflate(R.layout.lib_bagde_setting_item, viewGroup, false));
            case 1002:
                return new RecommendedHeaderHolder(inflater.inflate(R.layout.lib_badge_recommended_apps_header, viewGroup, false));
            case 1003:
                View headerView = inflater.inflate(R.layout.lib_badge_common_apps_header, viewGroup, false);
                CommonHeaderHolder headerHolder = new CommonHeaderHolder(headerView);
                headerHolder.toggle = (SwitchMaterial) headerView.findViewById(R.id.checkbox);
                return headerHolder;
            default:
                // The app row's child views are looked up once here and cached on the holder, so
                // binding does no findViewById.
                View appView = inflater.inflate(R.layout.lib_badge_apps_item, viewGroup, false);
                AppItemHolder appHolder = new AppItemHolder(appView);
                appHolder.toggle = (SwitchMaterial) appView.findViewById(R.id.checkbox);
                appHolder.icon = (ImageView) appView.findViewById(R.id.iv_icon);
                appHolder.label = (TextView) appView.findViewById(R.id.tv_app);
                appHolder.gmailEdit = (ImageView) appView.findViewById(R.id.gmail_edit);
                return appHolder;
        }
    }

    /**
     * z true adds the package and z false removes it. The contains checks keep the list free of
     * duplicates. An item with no component changes and saves nothing.
     */
    public final void updateAppSelection(boolean z, CheckedItem checkedItem) {
        ArrayList packages = enabledPackages;
        ComponentName componentName = checkedItem.component;
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            if (z) {
                if (!packages.contains(packageName)) {
                    packages.add(packageName);
                }
            } else if (packages.contains(packageName)) {
                packages.remove(packageName);
            }
            // Saved even when empty, so unchecking the last app is kept too.
            {
                // Each name is followed by ";", e.g. ["a","b"] becomes "a;b;", and an empty list
                // becomes an empty string.
                StringBuffer buffer = new StringBuffer();
                Iterator it = packages.iterator();
                while (it.hasNext()) {
                    buffer.append((String) it.next());
                    buffer.append(";");
                }
                String joined = buffer.toString();
                try {
                    NotificationBadgeActivity notificationBadgeActivity = activity;
                    SharedPrefs prefs = SharedPrefs.getInstance(notificationBadgeActivity);
                    prefs.putString(SharedPrefs.getPrefsName(notificationBadgeActivity), "pref_show_badge_app", joined);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
