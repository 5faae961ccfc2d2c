/*
 * Drives a text selection handle drag against the shared Closeable2 state, with isStartHandle
 * choosing the start or end handle throughout. onStart marks the dragged handle and records its
 * start point through the text layout. onDrag adds each delta to a running distance and reselects
 * from dragStart plus that distance. onStop and onClearSelection clear the handle and position and
 * refresh the toolbar, so onDrag depends on onStart having run first.
 */
package unnamed;

public final class SelectionDragHandler implements SelectionDragCallback {
    public final Closeable2 state;

    public final boolean isStartHandle;

    public SelectionDragHandler(Closeable2 state, boolean z) {
        this.state = state;
        this.isStartHandle = z;
    }

    @Override
    public final void onDown(long position) {}

    @Override
    public final void onClearSelection() {
        Closeable2 manager = this.state;
        manager.draggingHandle.setValue(null);
        manager.dragPosition.setValue(null);
        manager.updateToolbar(true);
    }

    @Override
    public final void onStart() {
        DragHandle handle = this.isStartHandle ? DragHandle.SelectionStart : DragHandle.SelectionEnd;
        Closeable2 manager = this.state;
        manager.draggingHandle.setValue(handle);
        long handlePosition = manager.handlePosition(this.isStartHandle);
        // a point just above the handle
        long probe = OffsetMath.of(PointOffset.getX(handlePosition), PointOffset.getY(handlePosition) - 1.0f);
        TextFieldStateHolder textState = manager.textState;
        // Without a text state or layout result, the method stops after marking the handle and
        // leaves dragStart, dragDistance and dragPosition as they were.
        if (textState == null) {
            return;
        }
        LayoutResultWrapper layout = textState.layoutResult();
        if (layout == null) {
            return;
        }
        // dragStart is the probe point converted by the layout result; onDrag adds the running
        // distance to it to get the current position.
        long start = manager.dragStart = layout.translate(probe);
        manager.dragPosition.setValue(new PointOffset(start));
        manager.dragDistance = 0L;
        manager.lastRawOffset = -1;
        Boolean bool = Boolean.TRUE;
        TextFieldStateHolder textState2 = manager.textState;
        if (textState2 != null) {
            textState2.inTouchMode.setValue(bool);
        }
        manager.updateToolbar(false);
    }

    @Override
    public final void onDrag(long delta) {
        Closeable2 manager = this.state;
        // Example: deltas (4, 0) then (2, 3) leave dragDistance at (6, 3) and dragPosition at
        // dragStart plus (6, 3).
        long distance = PointOffset.plus(manager.dragDistance, delta);
        manager.dragDistance = distance;
        manager.dragPosition.setValue(new PointOffset(PointOffset.plus(manager.dragStart, distance)));
        TextChunk value = manager.currentValue();
        PointOffset current = manager.currentDragOffset();
        Closeable2.updateSelection(manager, value, current.packedValue, false, this.isStartHandle, AdjustmentModes.DRAG, true);
        manager.updateToolbar(false);
    }

    /**
     * A cancelled drag leaves the handle and position set; only onStop and onClearSelection clear
     * them.
     */
    @Override
    public final void onCancel() {}

    @Override
    public final void onStop() {
        Closeable2 manager = this.state;
        manager.draggingHandle.setValue(null);
        manager.dragPosition.setValue(null);
        manager.updateToolbar(true);
    }
}
