/*
 * Computes a PointF vector that points toward the item at a given position.
 */
package unnamed;

import android.graphics.PointF;

public interface ScrollVectorProvider {
    public abstract PointF computeScrollVectorForPosition(int i);
}
