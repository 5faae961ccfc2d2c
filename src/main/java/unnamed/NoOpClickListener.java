/*
 * Click listener whose onClick does nothing with any click.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {

   }
}
