/*
 * A single-method callback, so it can be written as a lambda.
 */
package unnamed;

import android.net.Uri;

/** Receives a picked or loaded image Uri. */
public interface UriCallback {

    void onUri(Uri uri);
}
