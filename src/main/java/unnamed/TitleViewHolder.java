/*
 * A ViewHolder that looks up the game_box_title TextView once at construction, so binding can set
 * the title without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import newer.galaxy.note.launcher.R;

/** The game box's title row. */
public class TitleViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.game_box_title);
    }
}
