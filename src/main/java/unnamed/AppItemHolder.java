/*
 * ViewHolder for an app row. The constructor looks up no views, so every view field is null until
 * the adapter assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** An app row of the badge app list; the adapter fills the views. */
public final class AppItemHolder extends RecyclerView.ViewHolder {
    public SwitchMaterial toggle;
    public ImageView icon;
    public TextView label;
    public ImageView gmailEdit;

    public AppItemHolder(View itemView) {
        super(itemView);
    }
}
