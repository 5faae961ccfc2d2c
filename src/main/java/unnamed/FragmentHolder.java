package unnamed;

/**
 * Stores the fragment it is given. No other behaviour is defined here.
 */
public final class FragmentHolder implements FragmentCallback2 {
    public final androidx.fragment.app.z fragment;

    public FragmentHolder(androidx.fragment.app.z fragment) {
        this.fragment = fragment;
    }
}
