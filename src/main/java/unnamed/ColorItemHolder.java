/*
 * ViewHolder for one colour cell. The constructor looks up no views, so colorView is null until
 * the adapter assigns it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.views.ColorView;

/** A row of MultiAdapter's stroke-colour grid. */
public final class ColorItemHolder extends RecyclerView.ViewHolder {
    public ColorView colorView;

    public ColorItemHolder(View itemView) {
        super(itemView);
    }
}
