/*
 * Builds a Material alert dialog whose background is swapped at construction for a CornerDrawable.
 * The CornerDrawable copies the theme's shape, fill colour and elevation, so later corner changes
 * reach the shown dialog. create copies the params fields onto the builder just before building,
 * so params must be filled before create is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * A MaterialAlertDialogBuilder whose settings can also be given through params, and whose rounded
 * background (read as cornerDrawable or background) can be changed until the dialog shows.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {

    public final AlertParams params = new AlertParams();
    public final CornerDrawable cornerDrawable;
    public final CornerDrawable background;

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        CornerDrawable drawable = new CornerDrawable();
        Drawable original = getBackground();
        // If the theme gave no MaterialShapeDrawable, the replacement keeps its default shape and
        // fill.
        if (original instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shape = (MaterialShapeDrawable) original;
            drawable.setShapeAppearanceModel(shape.getShapeAppearanceModel());
            drawable.setFillColor(shape.getFillColor());
            drawable.setElevation(shape.getElevation());
        }
        setBackground(drawable);
        cornerDrawable = drawable;
        // Both fields name the same drawable, so a change through either alters the one
        // background.
        background = drawable;
    }

    @Override
    public AlertDialog create() {
        if (params.message != null) {
            setMessage(params.message);
        }
        // Clearing either flag makes the dialog not cancelable, and this overrides any
        // setCancelable called earlier on the builder.
        setCancelable(params.cancelable && params.mCancelable);
        if (params.onCancelListener != null) {
            setOnCancelListener(params.onCancelListener);
        }
        if (params.onDismissListener != null) {
            setOnDismissListener(params.onDismissListener);
        }
        return super.create();
    }
}
