/*
 * Row holder pairing a title TextView with a CheckBox, both null until assigned.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

public final class TextCheckHolder {
    public TextView titleView;
    public CheckBox checkBox;
}
