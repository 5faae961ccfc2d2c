/*
 * Ignores the completion callback of an ironSource mediation initialization.
 */
package unnamed;

import com.ironsource.mediationsdk.sdk.InitializationListener;

public final class EmptyInitializationListener implements InitializationListener {

    @Override
    public final void onInitializationComplete() {
    }
}
