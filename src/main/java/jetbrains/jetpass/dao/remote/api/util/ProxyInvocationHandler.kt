package jetbrains.jetpass.dao.remote.api.util

import java.lang.reflect.Proxy

import jetbrains.jetpass.dao.remote.api.RemoteInvocationHandler

/**
 * The handler behind a stored item, or null when the item is no remote proxy.
 */
internal fun Any.proxyInvocationHandler(): RemoteInvocationHandler<*>? =
        if (Proxy.isProxyClass(javaClass)) Proxy.getInvocationHandler(this) as? RemoteInvocationHandler<*> else null
