/*
 * Base client for a scoped service connection. The constructor wraps the connected and failed
 * listeners and passes them, with the shared connection manager and availability instance, to
 * ServiceClientBase, then keeps the scope set from config. The client reports no account and no
 * bind executor. getApplicableScopes returns the scopes only when requiresSignIn is true and
 * otherwise returns an empty set.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ScopedApiClient extends ServiceClientBase implements ClientFeature {
    public final Set scopes;

    @Override
    public final Account getAccount() {
        return null;
    }

    @Override
    public final Executor getBindServiceExecutor() {
        return null;
    }

    @Override
    public final Set getScopes() {
        return this.scopes;
    }

    @Override
    public final Set getApplicableScopes() {
        if (this.requiresSignIn()) {
            return this.scopes;
        }
        return Collections.EMPTY_SET;
    }

    public ScopedApiClient(final Context context, final Looper looper, final int n, final ClientConfig config, final ConnectedListener connectedListener, final ConnectionFailedListener failedListener) {
        super(context, looper, ServiceConnectionManager.getInstance(context), ApiAvailability.INSTANCE, n, new ConnectedCallbackWrapper(connectedListener), new FailedCallbackWrapper(failedListener), (String) config.clientName);
        Checks.checkNotNull(connectedListener);
        Checks.checkNotNull(failedListener);
        // The config's set is stored as is, so getScopes and getApplicableScopes return that same
        // object.
        final Set scopes = (Set) config.scopes;
        for (final Scope scope : (Set<Scope>) scopes) {
            if (!scopes.contains(scope)) {
                Logger2.logError("Expanding scopes is not permitted, use implied scopes instead");
                throw null;
            }
        }
        this.scopes = scopes;
    }
}
