/*
 * Broadcast receiver that, on any intent, calls registerApp on the IWXAPI held by WxApiProvider's
 * holder, and does nothing when that API is still null.
 */
package com.quatevel.module_thirdparty.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.share.WxApiProvider;

public final class WechatApi$registerApp$1 extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        IWXAPI it = WxApiProvider.Holder.instance.api;
        if (it != null) {
            it.registerApp(null);
        }
    }
}
