/*
 * Immutable holder of a single Fragment reference, set at construction.
 */
package unnamed;

public final class FragmentHolder {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentHolder(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }
}
