/*
 * Immutable record of an app's title, component name and icon bitmap for the badge list.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.Bitmap;

/** An app in the badge app list. */
public final class CheckedItem {
    public final String title;
    public final ComponentName component;
    public final Bitmap icon;

    public CheckedItem(String title, ComponentName component, Bitmap icon) {
        this.title = title;
        this.component = component;
        this.icon = icon;
    }
}
