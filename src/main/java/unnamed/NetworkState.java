/*
 * Mutable holder for network lists and one Network; both lists start as the same shared empty
 * list.
 */
package unnamed;

import android.net.Network;

import java.util.Collections;
import java.util.List;

public final class NetworkState {

    public List activeNetworks = Collections.EMPTY_LIST;
    public List allNetworks = activeNetworks;
    public Network network;


    public NetworkState() {
    }
}
