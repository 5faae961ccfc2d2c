/*
 * MaterialShapeDrawable with two alias setters; both set one radius on all corners through
 * setCornerSize.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;

/** The rounded background of an AlertDialogBuilder dialog. */
public class CornerDrawable extends MaterialShapeDrawable {

    public void setRadius(float radius) {
        setCornerSize(radius);
    }

    public void setCornerRadius(float radius) {
        setCornerSize(radius);
    }
}
