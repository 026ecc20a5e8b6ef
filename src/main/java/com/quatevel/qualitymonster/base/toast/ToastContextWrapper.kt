package com.quatevel.qualitymonster.base.toast

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * Context put under a toast's view on Android 7.1: the window manager it hands out drops the
 * BadTokenException thrown when the toast's window token has already expired.
 */
class ToastContextWrapper(base: Context, private val toast: Toast) : ContextWrapper(base) {

    override fun getApplicationContext(): Context = WindowContext(baseContext.applicationContext)

    private inner class WindowContext(base: Context) : ContextWrapper(base) {
        override fun getSystemService(name: String): Any? {
            val service = super.getSystemService(name)
            return if (WINDOW_SERVICE == name && service is WindowManager) safeWindowManager(service) else service
        }
    }

    /**
     * Forwards every call to the real window manager; only addView's BadTokenException is caught.
     */
    private fun safeWindowManager(delegate: WindowManager): WindowManager =
        Proxy.newProxyInstance(
            WindowManager::class.java.classLoader,
            arrayOf(WindowManager::class.java)
        ) { _, method, args ->
            try {
                method.invoke(delegate, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                val cause = e.targetException
                if (method.name == "addView" && cause is WindowManager.BadTokenException) {
                    Log.i("ToastContextWrapper", "toast window token expired: ${toast.hashCode()}")
                    null
                } else {
                    throw cause
                }
            }
        } as WindowManager
}
