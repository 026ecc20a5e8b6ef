/*
 * Answers every call made on the proxy listener: Object's own methods get identity-based answers,
 * and any other callback is logged while ListenerProxyManager.isEnabled is true, then returns
 * null.
 */
package com.meltara.speech.voicereadsdk.proxy;

import com.meltara.speech.voicereadsdk.util.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Backs the debug proxy listener: each callback is only logged, while the manager is enabled.
 */
public class ListenerInvocationHandler implements InvocationHandler {

    public final ListenerProxyManager manager;

    public ListenerInvocationHandler(ListenerProxyManager manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Object's methods are answered here so the proxy can be compared and hashed by identity;
        // toString and any other Object method return the fixed name.
        if (method.getDeclaringClass() == Object.class) {
            if (method.getName().equals("equals")) {
                return proxy == args[0];
            }
            if (method.getName().equals("hashCode")) {
                return System.identityHashCode(proxy);
            }
            return "VoiceAdListener proxy";
        }
        if (manager.isEnabled()) {
            // The log line is the method name plus its arguments, or "()" when it has none.
            Logger.log("VoiceAdListener." + method.getName() + (args == null ? "()" : Arrays.toString(args)));
        }
        return null;
    }
}
