/*
 * Two-way mapping between Priority constants and stored ints 0, 1 and 2; the static block fills
 * the reverse SparseArray from the forward HashMap, so both always agree.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {

    public static final HashMap<Priority, Integer> valueByPriority;
    public static final SparseArray<Priority> priorityByValue;
    static {
        valueByPriority = new HashMap<>();
        priorityByValue = new SparseArray<>();

        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        for (Priority priority : valueByPriority.keySet()) {
            int priorityIdx = valueByPriority.get(priority);
            priorityByValue.append(priorityIdx, priority);
        }
    }


    public static int toValue(Priority priority) {
        Integer storedValue = valueByPriority.get(priority);
        if (storedValue != null) return storedValue.intValue();

        // An unmapped priority is reported and falls back to 0, the same value as DEFAULT.
        ErrorHelper.reportMissing(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static Priority toPriority(int priority) {
        Priority storedPriority = priorityByValue.get(priority);
        if (storedPriority != null) return storedPriority;

        // Example: toPriority(2) returns HIGHEST, while toPriority(5) reports the value and
        // returns null.
        Logger.reportError(TextUtil.concat(priority, "Unknown Priority for value "));
        return null;
    }
}
