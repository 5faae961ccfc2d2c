/*
 * Measures a single child inside this node's own width and height bounds, which resolveConstraints
 * converts to packed pixel constraints on each call. measure either clamps the incoming
 * constraints into those bounds or, for each unset bound, keeps the incoming value limited by the
 * node's opposite bound. The four intrinsic queries return the node's max on an axis whose
 * resolved constraints report a fixed size; otherwise they return the child's intrinsic size
 * clamped into the bounds.
 */
package unnamed;

/**
 * Layout node that sizes its content within optional minimum and maximum width and height.
 * A NaN bound is treated as unspecified.
 */
public final class SizeConstraintNode extends BaseNode implements MeasureNode {
    public float maxHeight;

    public float minHeight;
    public float minWidth;

    public float maxWidth;

    /**
     * Selects the measure path that clamps the incoming constraints into the node's own bounds as
     * a whole.
     */
    public boolean isFixedSize;

    @Override
    public final int minIntrinsicWidth(IntrinsicContext scope, MeasureTarget measurable, int height) {
        long resolveConstraints = resolveConstraints(scope);
        // With minWidth and maxWidth both resolving to 48 px, the width is fixed and 48 is
        // returned whatever the child reports.
        return PackedConstraints.hasFixedWidth(resolveConstraints) ? PackedConstraints.maxWidth(resolveConstraints) : MessageUtil.constrainWidth(measurable.minIntrinsicWidth(height), resolveConstraints);
    }

    @Override
    public final LayoutResult measure(MeasureContext measureScope, MeasureTarget measurable, long incoming) {
        long resolveConstraints = resolveConstraints(measureScope);
        long constraints;
        if (isFixedSize) {
            // The incoming constraints are clamped into the node's resolved bounds in one step.
            constraints = MessageUtil.constrain(incoming, resolveConstraints);
        } else {
            // With minWidth unset, the incoming min is used, capped at the node's max: an incoming
            // min of 300 with maxWidth resolving to 200 gives 200. With minWidth set, the node's
            // own min is used.
            int minWidthPx = DpValues.equalsFloat(this.minWidth, Float.NaN)
                    ? Math.min(PackedConstraints.minWidth(incoming), PackedConstraints.maxWidth(resolveConstraints))
                    : PackedConstraints.minWidth(resolveConstraints);
            // With maxWidth unset, the incoming max is used, raised to at least the node's min: an
            // incoming max of 100 with minWidth resolving to 150 gives 150.
            int maxWidthPx = DpValues.equalsFloat(this.maxWidth, Float.NaN)
                    ? Math.max(PackedConstraints.maxWidth(incoming), PackedConstraints.minWidth(resolveConstraints))
                    : PackedConstraints.maxWidth(resolveConstraints);
            // Height follows the same rule as width: an unset minHeight takes the incoming min,
            // capped at the node's resolved max height.
            int minHeightPx = DpValues.equalsFloat(this.minHeight, Float.NaN)
                    ? Math.min(PackedConstraints.minHeight(incoming), PackedConstraints.maxHeight(resolveConstraints))
                    : PackedConstraints.minHeight(resolveConstraints);
            // An unset maxHeight takes the incoming max, raised to at least the node's resolved
            // min height.
            int maxHeightPx = DpValues.equalsFloat(this.maxHeight, Float.NaN)
                    ? Math.max(PackedConstraints.maxHeight(incoming), PackedConstraints.minHeight(resolveConstraints))
                    : PackedConstraints.maxHeight(resolveConstraints);

            constraints = MessageUtil.createConstraints(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
        }
        // The child is measured once, the node takes exactly the child's size, and PlaceLambda
        // places the measured child.
        final PlacedItem placed = measurable.measure(constraints);
        final int width = placed.width;
        final int height = placed.height;
        return measureScope.layout(width, height, EmptyMapHolder.INSTANCE, new PlaceLambda(placed, 1));
    }

    // Converts the node's own bounds to pixels; a min bound never exceeds its max bound.
    public final long resolveConstraints(MeasureContext measureScope) {
        int maxWidthPx;
        int maxHeightPx;
        int minWidthPx;
        int minHeightPx;
        // An unset max becomes Integer.MAX_VALUE, meaning unbounded, and a negative rounded value
        // is raised to 0.
        if (!DpValues.equalsFloat(this.maxWidth, Float.NaN)) {
            maxWidthPx = measureScope.roundToPx(this.maxWidth);
            if (maxWidthPx < 0) {
                maxWidthPx = 0;
            }
        } else {
            maxWidthPx = Integer.MAX_VALUE;
        }
        if (!DpValues.equalsFloat(this.maxHeight, Float.NaN)) {
            maxHeightPx = measureScope.roundToPx(this.maxHeight);
            if (maxHeightPx < 0) {
                maxHeightPx = 0;
            }
        } else {
            maxHeightPx = Integer.MAX_VALUE;
        }
        if (!DpValues.equalsFloat(this.minWidth, Float.NaN)) {
            minWidthPx = measureScope.roundToPx(this.minWidth);
            // The min is capped at the max first and then floored at 0. A min of 300 px with a max
            // of 200 px becomes 200. A min that rounds to Integer.MAX_VALUE becomes 0, so no min
            // bound is ever infinite.
            if (minWidthPx > maxWidthPx) {
                minWidthPx = maxWidthPx;
            }
            if (minWidthPx < 0) {
                minWidthPx = 0;
            }
            if (minWidthPx == Integer.MAX_VALUE) {
                minWidthPx = 0;
            }
        } else {
            minWidthPx = 0;
        }
        if (!DpValues.equalsFloat(this.minHeight, Float.NaN)) {
            // Same steps as width: cap at max height, floor at 0, and turn an infinite result into
            // 0.
            int value = measureScope.roundToPx(this.minHeight);
            if (value > maxHeightPx) {
                value = maxHeightPx;
            }
            minHeightPx = value < 0 ? 0 : value;
            if (minHeightPx == Integer.MAX_VALUE) {
                minHeightPx = 0;
            }
        } else {
            minHeightPx = 0;
        }
        return MessageUtil.createConstraints(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicContext scope, MeasureTarget measurable, int width) {
        long resolveConstraints = resolveConstraints(scope);
        // Same rule as the width queries, applied to the height axis with the given width.
        return PackedConstraints.hasFixedHeight(resolveConstraints) ? PackedConstraints.maxHeight(resolveConstraints) : MessageUtil.constrainHeight(measurable.minIntrinsicHeight(width), resolveConstraints);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicContext scope, MeasureTarget measurable, int width) {
        long resolveConstraints = resolveConstraints(scope);
        // For the max intrinsic height, the child's max intrinsic height is clamped instead of its
        // min.
        return PackedConstraints.hasFixedHeight(resolveConstraints) ? PackedConstraints.maxHeight(resolveConstraints) : MessageUtil.constrainHeight(measurable.maxIntrinsicHeight(width), resolveConstraints);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicContext scope, MeasureTarget measurable, int height) {
        long resolveConstraints = resolveConstraints(scope);
        // For the max intrinsic width, the child's max intrinsic width is clamped, unless the
        // resolved width is fixed.
        return PackedConstraints.hasFixedWidth(resolveConstraints) ? PackedConstraints.maxWidth(resolveConstraints) : MessageUtil.constrainWidth(measurable.maxIntrinsicWidth(height), resolveConstraints);
    }
}
