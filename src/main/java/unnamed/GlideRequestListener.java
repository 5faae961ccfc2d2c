/*
 * A Glide listener that only logs failures and never changes how Glide handles a result.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Kind 1: a store thumbnail that fails to load is logged and keeps its placeholder. */
public final class GlideRequestListener implements RequestListener<Drawable> {
    public final int kind;

    public GlideRequestListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.w("Wallpaper3dStore", "thumbnail failed: " + model, e);
        // Returning false leaves Glide's own handling in place, so the target still gets its error
        // or placeholder drawable; true would stop Glide from updating it.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false again: Glide sets the loaded drawable on the target as usual.
        return false;
    }
}
