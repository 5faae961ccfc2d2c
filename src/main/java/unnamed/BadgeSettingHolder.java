/*
 * ViewHolder whose whole row is clickable. The listener is set once, when the holder is made, and
 * starts BadgeSettingActivity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.notify.badge.setting.BadgeSettingActivity;

/** The badge style row: a click opens the style screen. */
public final class BadgeSettingHolder extends RecyclerView.ViewHolder {
    public BadgeSettingHolder(BadgeAppsAdapter adapter, View itemView) {
        super(itemView);
        // The adapter's activity is the context, so the screen opens in the current task.
        itemView.setOnClickListener(v ->
                adapter.activity.startActivity(new Intent(adapter.activity, BadgeSettingActivity.class)));
    }
}
