/*
 * A suspend lambda whose behaviour is chosen by variant, and each instance is bound to one
 * argument. Variant 0 gives a CacheHost a HostCache once and launches a background load from the
 * host's source. Variant 1 turns a HostSource's hostBean into JSON. Any other variant reports
 * whether the passed ShutdownState is ShutDown. invoke builds a fresh instance through create and
 * runs invokeSuspend on it directly.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BoundSuspendLambda : ContinuationBase2, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in create, invoke and invokeSuspend: 0 sets up the cache, 1 converts to
     * JSON, and any other value checks for shutdown.
     */
    val variant: Int
    var boundArg: Any? = null

    /**
     * Used for the shutdown variant, where boundArg is filled later from the value passed to
     * create.
     */
    constructor(arity: Int, ap: Continuation<*>?) : super(arity, ap) {
        this.variant = 2
    }

    constructor(boundArg: Any?, ap: Continuation<*>?, variant: Int) : super(2, ap) {
        this.variant = variant
        this.boundArg = boundArg
    }

    /**
     * Variants 0 and 1 copy their own bound argument and ignore value. The else branch binds
     * value, which is the ShutdownState passed by invoke.
     */
    override fun create(value: Any, completion: Continuation<*>): Continuation<*> {
        return when (variant) {
            0 -> BoundSuspendLambda(boundArg as CacheHost, completion, 0)
            1 -> BoundSuspendLambda(boundArg as HostSource, completion, 1)
            else -> {
                val lambda = BoundSuspendLambda(2, completion)
                lambda.boundArg = value
                lambda
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                (create(first as CoroutineScope, second as Continuation<*>) as BoundSuspendLambda).invokeSuspend(UnitValue)
                UnitValue
            }
            1 -> (create(first as CoroutineScope, second as Continuation<*>) as BoundSuspendLambda).invokeSuspend(UnitValue)
            else -> (create(first as ShutdownState, second as Continuation<*>) as BoundSuspendLambda).invokeSuspend(UnitValue)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(arg: Any): Any? {
        when (variant) {
            0 -> {
                throwOnFailure(arg)
                val host = boundArg as CacheHost
                // The cache is created once and filled in the background from the host's source
                if (host.cache == null) {
                    val cache = HostCache()
                    val source = host.source
                    if (source != null) {
                        // host.cache is assigned straight after this launch, without waiting for
                        // the load to run.
                        host.scope().launch(block = CacheLoadLambda(source, cache, null, 0) as suspend CoroutineScope.() -> Unit)
                    }
                    host.cache = cache
                }
                return UnitValue
            }
            1 -> {
                throwOnFailure(arg)
                return JsonConverter().toJson((boundArg as HostSource).hostBean)
            }
            else -> {
                throwOnFailure(arg)
                // A null state compares unequal to ShutDown and yields false.
                return (boundArg as ShutdownState?) == ShutdownState.ShutDown
            }
        }
    }
}
