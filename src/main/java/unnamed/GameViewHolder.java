/*
 * A plain holder. The view fields stay null until GameBoxAdapter assigns them, and the fields
 * ending in 1 and 2 belong to the row's two games.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A game box row of two games; GameBoxAdapter finds its views. */
public class GameViewHolder extends RecyclerView.ViewHolder {

    public View imageContainer;
    public ImageView background1;
    public ImageView background2;
    public TextView play1;
    public TextView play2;

    public GameViewHolder(View itemView) {
        super(itemView);
    }
}
