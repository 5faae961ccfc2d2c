/*
 * Builds a LoadingDialog for a screen and keeps its title view, so callers can change the text.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import newer.galaxy.note.launcher.R;

/** A loading dialog with its title view and the screen that shows it. */
public final class DialogHolder {
    public final Object context;
    public final LoadingDialog dialog;
    public final TextView titleView;

    public DialogHolder(Context context) {
        this.context = context;
        this.dialog = new LoadingDialog(context);
        // LoadingDialog sets its content view in its constructor, so the title can be found right
        // away; it is null if the layout lacks that id.
        this.titleView = dialog.findViewById(R.id.wallpaper3d_loading_title);
    }
}
