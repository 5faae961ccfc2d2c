/*
 * Continuation frame for a suspend function: on resume it stores the result and re-enters
 * source.execute with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public final SuspendFunction source;
    public Object result;
    public int state;
    public long startTime;
    public SuspendFunction delegate;

    public ResumeContinuation(SuspendFunction suspendFunction, ContinuationBase continuationBase) {
        super(continuationBase);
        this.source = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state, which execute can test to tell a resumed call from a fresh
        // one.
        this.state |= Integer.MIN_VALUE;
        return this.source.execute(0L, null, this);
    }
}
