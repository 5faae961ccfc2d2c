/*
 * Defers one call to the delegate of a TabsCallbackProxy, passing the stored Bundle. Type 0
 * reports the message channel ready, 1 reports warmup completed, and any other value reports
 * minimized.
 */
package unnamed;

import android.os.Bundle;

public final class CallbackRunnable2 implements Runnable {

    public final int type;
    public final Bundle extras;
    public final TabsCallbackProxy callback;

    public CallbackRunnable2(int type, TabsCallbackProxy callback, Bundle extras) {
        this.type = type;
        this.callback = callback;
        this.extras = extras;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                callback.delegate.onMessageChannelReady(extras);
                return;
            }
            case 1: {
                callback.delegate.onWarmupCompleted(extras);
                return;
            }
            default: {
                callback.delegate.onMinimized(extras);
            }
        }
    }
}
