/*
 * ViewHolder for the header row. The constructor finds no views, so toggle is null until the
 * adapter assigns the switch.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** The header over the other apps, with its all-apps switch. */
public final class CommonHeaderHolder extends RecyclerView.ViewHolder {
    public SwitchMaterial toggle;

    public CommonHeaderHolder(View itemView) {
        super(itemView);
    }
}
