/*
 * Holds the ImageView with id imageView from a RecyclerView item view. The getClass() call makes a
 * missing view fail with NullPointerException at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import newer.galaxy.note.launcher.R;

public final class ImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        View imageView = (itemView.findViewById(R.id.imageView));
        imageView.getClass();
        this.imageView = (ImageView) imageView;

    }
}
