/*
 * Holds a snapshot float state created at 0 by UnlockKeys.getProgress, plus an AtomicReference
 * that starts as null.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

import java.util.concurrent.atomic.AtomicReference;

public final class FloatStateHolder {
    public final ParcelableSnapshotMutableFloatState progress;
    public final AtomicReference reference = new AtomicReference<>(null);

    public FloatStateHolder() {
        ParcelableSnapshotMutableFloatState progress = UnlockKeys.getProgress(0.0f);
        this.progress = progress;
    }

}
