/*
 * Holds Compose snapshot state for an animation: a time wrapped in TimeValue starting at 0, a
 * scale starting at 1, an offset starting at 0 and a minimum distance starting at Float.MAX_VALUE.
 * It also has a plain dirty flag and a fixed 0.25 threshold, neither of which is snapshot state.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class AnimationState {
    public final ParcelableSnapshotMutableState<TimeValue> timeState =
            UnlockKeys
            .mutableState(new TimeValue(0L), Fallback.POLICY);

    public final ParcelableSnapshotMutableFloatState scaleState =
            UnlockKeys.mutableFloatState(1.0f);

    public final ParcelableSnapshotMutableFloatState offsetState =
            UnlockKeys.mutableFloatState(0.0f);

    public boolean dirty;

    public final long getTimeMs() { return ((TimeValue) this.timeState.getValue()).value; }

    public final float threshold = 0.25f;

    public final ParcelableSnapshotMutableFloatState minDistance =
            UnlockKeys.mutableFloatState(Float.MAX_VALUE);
}
