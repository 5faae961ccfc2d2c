/*
 * Keeps a scroll offset in Compose snapshot state and moves it so that a given bounds rectangle
 * becomes visible along the current orientation. update records the scrollable range and scrolls
 * only when the bounds' left or top has changed since the last call. It then clamps the offset to
 * 0 through that range. Saver pairs the save and restore objects used to persist this state.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class ScrollOffsetState {
    public final ParcelableSnapshotMutableState orientation;
    public final ParcelableSnapshotMutableFloatState offset;
    public final ParcelableSnapshotMutableFloatState size;
    /**
     * Last bounds brought into view. Only its left and top are compared in update, so a change in
     * right or bottom alone does not scroll.
     */
    public Bounds bounds;
    public long packedSize;

    public ScrollOffsetState(ScrollOrientation orientation, float offset) {
        this.offset = UnlockKeys.floatStateOf(offset);
        this.size = UnlockKeys.floatStateOf(0);
        this.bounds = Bounds.ZERO;
        this.packedSize = SizeConstants.ZERO;
        this.orientation = UnlockKeys.stateOf(orientation, Fallback.DEFAULT_POLICY);
    }

    // Scrolls just enough to bring the given bounds into the visible range, then clamps the offset.
    public final void update(ScrollOrientation orientation, Bounds bounds, int contentBeforeLayout, int totalSize) {
        // contentBeforeLayout acts as the visible length here, e.g. a total of 1000 and a visible
        // length of 300 give a range of 700.
        float maxOffset = totalSize - contentBeforeLayout;
        this.size.i(maxOffset);
        float left;
        float top;
        left = bounds.left;
        top = bounds.top;

        ParcelableSnapshotMutableFloatState offsetState;
        if (left != this.bounds.left || top != this.bounds.top) {
            boolean vertical = orientation == ScrollOrientation.Vertical;
            float leading;
            if (vertical) {
                leading = top;
            } else {
                leading = left;
            }

            float trailing;
            if (vertical) {
                trailing = bounds.bottom;
            } else {
                trailing = bounds.right;
            }

            offsetState = this.offset;

            float currentOffset = offsetState.h();
            float visibleEnd = currentOffset + contentBeforeLayout;

            float delta;
            // Scrolls forward so the trailing edge meets the visible end, either when it lies past
            // that end or when the bounds start before the offset and are longer than the
            // viewport. For example, offset 100, viewport 300 and bounds 350 to 450 give a delta
            // of 50.
            if (trailing > visibleEnd || leading < currentOffset && trailing - leading > contentBeforeLayout) {
                delta = trailing - visibleEnd;
            } else if (leading < currentOffset && trailing - leading <= contentBeforeLayout) {
                delta = leading - currentOffset;
            } else {
                delta = 0;
            }

            offsetState.i(offsetState.h() + delta);
            this.bounds = bounds;
        }

        offsetState = this.offset;
        // Clamping runs on every call, even with unchanged bounds, so a shrunken range pulls the
        // offset back inside it.
        offsetState.i(RangeUtils.coerceIn(offsetState.h(), 0, maxOffset));
    }

    public static final StateSaver Saver = Savers.create(
            SaveScrollState.INSTANCE,
            RestoreScrollState.INSTANCE
    );
}
