/*
 * Re-registers the shared WxManager api on any broadcast it receives, and does nothing while api
 * is null.
 */
package com.bribelia.module_thirdparty.wx.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import wxapi.WxManager

class RegisterAppReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        WxManager.api?.registerApp(null)
    }
}
