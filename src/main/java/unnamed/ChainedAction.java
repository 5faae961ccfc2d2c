/*
 * Abstract chaining of actions: subclasses decide how follow-up lists attach and how action lists
 * merge.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ChainedAction {

    public abstract ChainedAction then(List list);

    public abstract ChainedAction combineInternal(List list);


    public static ChainedAction combine(List<ChainedAction> actions) {
        // The first element does the merging, so an empty list throws IndexOutOfBoundsException.
        return actions.get(0).combineInternal(actions);
    }

    public final ChainedAction then(OneTimeRequest request) {
        return then(Collections.singletonList(request));
    }
}
