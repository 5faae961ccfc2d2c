/*
 * Callback that receives one Resource result through onResult.
 */
package unnamed;

public interface ResultCallback {

    void onResult(Resource resource);
}
