/*
 * Immutable value the badge list adapter reads to choose a row's holder and which app to bind.
 */
package unnamed;

/** One row of the badge app list: its view type and, for an app row, the app's index in its list. */
public final class AdapterItem {
    public final int viewType;
    public final int index;

    public AdapterItem(int viewType, int index) {
        this.viewType = viewType;
        this.index = index;
    }
}
