/*
 * Base activity that passes incoming intents to the shared WxManager api and reacts to its
 * responses. onCreate and onNewIntent both call handleIntent. handleIntent creates the api if it
 * is absent, registers it, registers RegisterAppReceiver for the refresh broadcast, and dispatches
 * the intent with this activity as the handler. onDestroy detaches the api and clears it. The
 * lifecycle and handler overrides are final.
 */
package com.bribelia.module_thirdparty.wx.wechat

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlin.collections.G_2

import wxapi.WxManager

abstract class WeChatActivity : AppCompatActivity(), IWXAPIEventHandler {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
    }

    /**
     * 处理Intent
     */
    fun handleIntent() {
        try {
            if (WxManager.api == null){
                WxManager.api = WXAPIFactory.createWXAPI(G_2.i, null, true)
            }
            WxManager.api!!.registerApp(null)
            G_2.i?.let { ContextCompat.registerReceiver(it, RegisterAppReceiver(), IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), ContextCompat.RECEIVER_EXPORTED) }
            if (WxManager.api == null){
                WxManager.api = WXAPIFactory.createWXAPI(G_2.i, null, true)
            }
            // Finishes when the api does not handle the intent. Any exception in the steps above
            // also finishes the activity.
            if (!WxManager.api!!.handleIntent(intent, this)) {
                finish()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        WxManager.api?.detach()
        // Once cleared, RegisterAppReceiver does nothing until a later handleIntent creates a new
        // api.
        WxManager.api = null
    }

    final override fun onReq(baseReq: BaseReq) {
    }

    final override fun onResp(baseResp: BaseResp) {
        // Only send failure, success and user cancel finish the activity. Any other error code
        // leaves it open.
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_SENT_FAILED  -> {// 发送失败
                this.finish()
            }

            BaseResp.ErrCode.ERR_OK           -> {// 授权成功
                val bundle = Bundle()
                baseResp.toBundle(bundle)
                SendAuth.Resp(bundle)
                finish()
            }

            BaseResp.ErrCode.ERR_USER_CANCEL  -> {// 点击取消按钮
                Toast.makeText(this, "取消", Toast.LENGTH_SHORT).show()
                this.finish()
            }
        }
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent()
    }
}
