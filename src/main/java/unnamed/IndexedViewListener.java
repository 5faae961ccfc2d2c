/*
 * A click listener that opens a system settings screen for one app; kinds other than 11 do
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/** A view click, picked by kind: 11 opens Gmail's app settings, where its notifications are set. */
public final class IndexedViewListener implements View.OnClickListener {
    public final int kind;
    public final BadgeAppsAdapter adapter;

    public IndexedViewListener(int kind, BadgeAppsAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 11) {
            // ACTION_APPLICATION_DETAILS_SETTINGS takes the target app as a package: URI built
            // from its package name; it is started from the adapter's activity.
            adapter.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", "com.google.android.gm", null)));
        }
    }
}
