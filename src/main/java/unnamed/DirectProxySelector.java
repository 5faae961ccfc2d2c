/*
 * ProxySelector that sends every request straight to its destination. select answers with a
 * one-element list holding Proxy.NO_PROXY, and connectFailed does nothing.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class DirectProxySelector extends ProxySelector {
   /**
    * Holds no state, so this one instance can be shared wherever a ProxySelector is needed.
    */
   public static final DirectProxySelector INSTANCE = new DirectProxySelector();

   @Override
   public final void connectFailed(URI uri, SocketAddress socketAddress, IOException ioException) {
   }

   @Override
   public final List select(URI uri) {
      List result;
      // Every non-null URI gets a direct connection. A null URI throws IllegalArgumentException.
      if (uri != null) {
         List proxies = java.util.Collections.singletonList(Proxy.NO_PROXY);
         result = proxies;
      } else {
         throw new IllegalArgumentException("uri must not be null");
      }

      return result;
   }
}
