package com.quatevel.qualitymonster.base.toast

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A null message is dropped here. Any duration other than LENGTH_SHORT or LENGTH_LONG shows
 * nothing. The helper is always called on the main thread, so callers may use any thread.
 */
fun showToast(msg: String?, duration: Int, gravityType: ToastGravity) {
    if(msg == null) return
    GlobalScope.launch {
        withContext(Dispatchers.Main){
            when (duration) {
                Toast.LENGTH_SHORT -> {
                    // Helper exceptions are only printed, so a failed toast never reaches the
                    // caller.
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
