/*
 * Plain margin layout parameters whose constructors forward to ViewGroup.MarginLayoutParams
 * unchanged, adding no fields or behavior of their own.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginParams extends ViewGroup.MarginLayoutParams {

    public MarginParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MarginParams(int n, int n2) {
        super(n, n2);
    }

    public MarginParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

}
