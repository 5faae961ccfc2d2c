/*
 * Layout parameters that forward each constructor to BaseLayoutParams and add a behavior slot for
 * the child.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CoordinatorParams extends BaseLayoutParams {

    /**
     * Starts null; no constructor sets it, so callers assign it after construction.
     */
    public ChildBehavior behavior;

    public CoordinatorParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CoordinatorParams(int n, int n2) {
        super(n, n2);
    }

    public CoordinatorParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public CoordinatorParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

}
