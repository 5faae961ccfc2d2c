/*
 * ServiceInterface over an IBinder; BinderProxyBase does all the work using the constructor
 * arguments.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxyBase implements ServiceInterface {
    public RemoteServiceProxy(IBinder iBinder, String str, int code) {
        super(iBinder, str, code);
    }
}
