/*
 * Wraps the static call ads_mobile_sdk.e73.d() as a Callable that returns its result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SdkInfoCallable implements Callable {
    @Override
    public final Object call() {
        return ads_mobile_sdk.e73.d();
    }
}
