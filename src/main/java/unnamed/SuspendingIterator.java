/*
 * Saves the state of a suspended call in ThemeUtils.process; resuming stores the result, sets the
 * sign bit of label and re-enters process with this object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class SuspendingIterator extends ContinuationBase {
    public Serializable value;
    public int label;
    public Object result;
    public Iterator iterator;

    public SuspendingIterator(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ThemeUtils.process(null, null, this);
    }
}
