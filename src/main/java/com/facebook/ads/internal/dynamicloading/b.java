/*
 * Builds a proxy for a requested interface, loaded through DynamicLoaderFallback's class loader;
 * every call on the proxy goes to the shared ProxyHandler created with this instance.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import unnamed.ProxyHandler;

public final class b {

    public Method a;
    public final ProxyHandler b = new ProxyHandler(this);

    public final Object a(Class clientInterface) {
        return clientInterface.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader()
                , new Class[]{clientInterface}, b));
    }
}
