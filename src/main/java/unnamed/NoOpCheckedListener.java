/*
 * Accepts checked-state changes from a CompoundButton and ignores every one.
 */
package unnamed;

import android.widget.CompoundButton;

public final class NoOpCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {}
}
