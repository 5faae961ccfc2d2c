/*
 * Continuation state for a suspending call: invokeSuspend stores the result, sets the sign bit of
 * label, and re-enters CoroutineSupport.call with itself.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationBase {
    public ScopeHandle scope;
    public Object result;
    public int label;

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineSupport.call(null, this);
    }

    public SuspendCallContinuation(Continuation continuation) {
        super(continuation);
    }
}
