/*
 * Shows toasts from any thread: showToast drops a null message, launches a coroutine that switches
 * to the main dispatcher and passes the message, duration and gravity to ToastHelper. Every other
 * function and object here is a thin entry point that ends in showCenterToast, which calls
 * showToast with a short duration and centre gravity.
 */
package com.quatevel.qualitymonster.base.toast

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun showToast(msg: String?, duration: Int, gravityType: ToastGravity) {
    if(msg == null) return
    GlobalScope.launch {
        withContext(Dispatchers.Main){
            // Only LENGTH_SHORT and LENGTH_LONG are matched; any other duration value falls
            // through the when and nothing is shown.
            when (duration) {
                Toast.LENGTH_SHORT -> {
                    // Any exception from ToastHelper is printed and swallowed, so a failed toast
                    // cannot crash the main-thread coroutine.
                    try{
                        ToastHelper.showToast(msg, Toast.LENGTH_SHORT, gravityType)
                    }catch (ignore: Exception){
                        ignore.printStackTrace()
                    }
                }
                Toast.LENGTH_LONG -> {
                    try{
                        ToastHelper.showToast(msg, Toast.LENGTH_LONG, gravityType)
                    }catch (ignore: Exception){
                        ignore.printStackTrace()
                    }
                }
            }
        }
    }
}

fun showCenterToast(msg: String?){
    showToast(msg, Toast.LENGTH_SHORT, ToastGravity.CENTER)
}

/**
 * Extension form of showCenterToast, for `"text".showCenterToast()`.
 */
@JvmName("showCenterToastOf")
fun String?.showCenterToast() = showCenterToast(this)

fun String?.toCenterToast() = showCenterToast(this)

fun toast(msg: String?) = showCenterToast(msg)

/**
 * Object forms of the same toast, for callers written against a toast-utility class.
 */
object ToastUtil {
    // @JvmStatic lets Java callers write ToastUtil.showCenterToast(msg) without going through
    // INSTANCE.
    @JvmStatic
    fun showCenterToast(msg: String?) = com.quatevel.qualitymonster.base.toast.showCenterToast(msg)
}

object ToastUtils {
    @JvmStatic
    fun showToast(msg: String?) = showCenterToast(msg)
}

object CtlToastUtils {
    @JvmStatic
    fun showCenterToast(msg: String?) = com.quatevel.qualitymonster.base.toast.showCenterToast(msg)
}
