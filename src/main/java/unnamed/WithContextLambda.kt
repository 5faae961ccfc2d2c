/*
 * A two-state suspend lambda that passes its bound ScopeHandle to ContextUtil.runOn with
 * Dispatchers2.Main and returns the result. label 0 starts the call, and label 1 marks a
 * resumption that returns the resumed value.
 */
package unnamed

internal class WithContextLambda(arity: Int, completion: Continuation<*>?) : SuspendLambdaBase(arity, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var p0: Any? = null

    override fun create(value: Any, completion: Continuation<*>): Continuation<*> {
        val lambda = WithContextLambda(2, completion)
        lambda.p0 = value
        return lambda
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return (create(first as ScopeHandle, second as Continuation<*>) as WithContextLambda).invokeSuspend(UnitValue)
    }

    override fun invokeSuspend(arg: Any): Any? {
        val label = this.label
        // Label 1 means runOn suspended earlier and arg now carries its result or failure.
        if (label != 0) {
            if (label == 1) {
                throwOnFailure(arg)
                return arg
            }
            Logger2.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        throwOnFailure(arg)
        val p = p0 as ScopeHandle
        // The label is set before the call, so a resume after suspension takes the label 1 branch.
        this.label = 1
        val u = ContextUtil.runOn(p, Dispatchers2.Main, this)
        // Both branches return u. COROUTINE_SUSPENDED tells the caller to wait for a later resume.
        return if (u == CoroutineSingletons.COROUTINE_SUSPENDED) {
            u
        } else {
            u
        }
    }
}
