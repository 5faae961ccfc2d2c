/*
 * Holds one store grid cell's views for a RecyclerView; the constructor only passes the item view
 * up, so the three fields stay null until they are assigned elsewhere.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.utils.RoundRectImageView;

/** A store grid cell: its frame, the thumbnail and the Prime mark. */
public final class WallpaperHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public RoundRectImageView imageView;
    public ImageView primeFlag;

    public WallpaperHolder(View itemView) {
        super(itemView);
    }
}
