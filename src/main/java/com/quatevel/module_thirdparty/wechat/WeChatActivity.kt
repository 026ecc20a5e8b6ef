package com.quatevel.module_thirdparty.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import app.share.WxApiProvider

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Every WeChat callback is handled in here. onDestroy, onReq and onResp are final, so subclasses
 * cannot replace this handling.
 */
abstract class WeChatActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWeChatApi()
    }

    /**
     * This runs for each delivered intent, from both onCreate and onNewIntent. If handleIntent
     * returns false, or anything throws, the activity finishes instead of staying open empty.
     */
    fun initWeChatApi() {
        try {
            val holder = WxApiProvider.Holder.instance
            if (holder.api == null) {
                holder.api = WXAPIFactory.createWXAPI(
                    applicationContext,
                    null, true
                )
            }
            holder.api!!.registerApp(null)
            if (holder.api == null) {
                holder.api = WXAPIFactory.createWXAPI(
                    applicationContext,
                    null, true
                )
            }
            if (!holder.api!!.handleIntent(intent, this)) {
                finish()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The shared api (WxApiProvider's) is detached and set to null, so the next WeChatActivity
        // creates a fresh instance.
        WxApiProvider.Holder.instance.api?.apply {
            detach()
            WxApiProvider.Holder.instance.api = null
            // Reads the static field "V" of the SDK class diffdev.a.g. When it is non-null, the map
            // held in its field "U" is emptied, and then V is set to null. Any reflection failure
            // (the WeChat SDK here has no such class) is only printed, so destroy still completes.
            try {
                val holderClass = Class.forName("com.tencent.mm.opensdk.diffdev.a.g")
                val declaredField = holderClass.getDeclaredField("V")
                declaredField.isAccessible = true
                val declaredName = declaredField.get(holderClass)
                declaredName?.apply {
                    val eventMap =
                        holderClass.getDeclaredField("U").apply {
                            isAccessible = true
                        }.get(this) as MutableMap<*, *>
                    eventMap.clear()
                }
                declaredField.set(holderClass, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initWeChatApi()
    }


    final override fun onReq(req: BaseReq?) {
    }

    final override fun onResp(resp: BaseResp?) {
        resp?.apply {
            // Codes 0 and -3 just finish. -2 shows a toast first and then finishes. Any other code
            // also finishes the activity.
            when (errCode) {
                0 -> {
                    SendAuth.Resp(Bundle().apply {
                        resp.toBundle(this)
                    })
                    finish()
                }

                -2 -> {
                    Toast.makeText(this@WeChatActivity, "取消", Toast.LENGTH_SHORT).show()
                    finish()
                }

                -3 -> {
                    finish()
                }

                else -> {
                    finish()
                }
            }
        }
    }
}
