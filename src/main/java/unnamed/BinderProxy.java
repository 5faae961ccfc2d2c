/*
 * Wraps an IBinder and interface descriptor via its superclass and exposes them as a
 * BinderInterface.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends ads_mobile_sdk.ko implements BinderInterface {
    public BinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
