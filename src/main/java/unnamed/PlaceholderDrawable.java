/*
 * A flat ColorDrawable filled with the wallpaper3d_placeholder colour, read from the given
 * context's resources when it is built.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import newer.galaxy.note.launcher.R;

/** What a store thumbnail shows until its image has loaded. */
public final class PlaceholderDrawable extends ColorDrawable {
    public PlaceholderDrawable(Context context) {
        super(context.getResources().getColor(R.color.wallpaper3d_placeholder));
    }
}
