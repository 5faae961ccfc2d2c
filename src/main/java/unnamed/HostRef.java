/*
 * An insets listener that moves the system bar heights into the content view's padding.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Refers to a screen; as an insets listener it keeps the screen's content clear of the system bars. */
public final class HostRef implements OnApplyWindowInsetsListener {
    public final Object host;

    public HostRef(Object host) {
        this.host = host;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        View content = view.findViewById(android.R.id.content);
        if (content != null) {
            // Pads top and bottom only; this replaces any existing padding, so left and right
            // become 0.
            content.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
        }
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
    }
}
