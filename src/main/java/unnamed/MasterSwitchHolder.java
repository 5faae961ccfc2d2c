/*
 * The whole row opens the access screen. The switch is found once by id and is not changed here,
 * so it shows whatever state the adapter binds.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import newer.galaxy.note.launcher.R;

/** The badges on/off row: a click opens the system's notification access screen. */
public final class MasterSwitchHolder extends RecyclerView.ViewHolder {
    public final SwitchMaterial toggle;

    public MasterSwitchHolder(BadgeAppsAdapter adapter, View itemView) {
        super(itemView);
        toggle = itemView.findViewById(R.id.checkbox);
        itemView.setOnClickListener(v -> BadgeAppsAdapter.openNotificationSettings(adapter.activity));
    }
}
