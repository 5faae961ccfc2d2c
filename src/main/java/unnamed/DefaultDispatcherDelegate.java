/*
 * Coroutine dispatcher that null-checks its arguments and then forwards both dispatching and the
 * dispatch-needed decision to the shared default dispatcher captured in DEFAULT_DISPATCHER.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcherDelegate extends CoroutineDispatcher {

    public static final DefaultDispatcherDelegate INSTANCE = new DefaultDispatcherDelegate();
    public static final CoroutineDispatcher DEFAULT_DISPATCHER = Dispatchers.getDefault();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Each getClass() call throws NullPointerException on a null argument, so a null context
        // or block fails here before anything reaches the default dispatcher.
        context.getClass();
        block.getClass();
        DEFAULT_DISPATCHER.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        context.getClass();
        return DEFAULT_DISPATCHER.isDispatchNeeded(context);
    }

}
