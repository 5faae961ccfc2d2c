/*
 * Exposes a view's width, height, gravity, measured state and a factory for layout params.
 */
package unnamed;

import android.view.ViewGroup;

public interface SizedView {
    int getMeasuredState();

    ViewGroup.LayoutParams createLayoutParams();

    int getGravity();
    int getHeight();
    int getWidth();
}
