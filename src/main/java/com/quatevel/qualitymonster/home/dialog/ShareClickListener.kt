/*
 * Handles clicks for two separate actions chosen by branchId, and reads its three untyped
 * parameters differently in each. Branch 0 casts them to a HeroInfoDialog, an activity and a
 * context, then forwards to onQueryClick. Any other branchId treats them as face-code info, the
 * owning fragment and a holder for an optional bitmap. That branch shows a toast, logs an
 * analytics event and sends a WeChat webpage share. With no bitmap it calls
 * WeChatShare.shareWebpage; otherwise it builds the SendMessageToWX request itself, with the
 * bitmap as thumbnail.
 */
package com.quatevel.qualitymonster.home.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.share.BitmapUtil
import app.share.ShareScene
import app.share.WeChatShare
import app.share.WxApiProvider
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.umeng.analytics.MobclickAgent
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.fragment.FaceCodeFragment
import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo
import deviceinfo.AppUtils
import kotlin.jvm.internal.Ref

/**
 * The parameters carry no types, so the as casts in onClick throw ClassCastException when a caller
 * passes objects that don't match the branch.
 */
class ShareClickListener(
        val param1: Any?,
        val branchId: Int,
        val param2: Any?,
        val param3: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 分支ID进行处理
        when (branchId) {
            0 -> { // 对应查询点击功能
                val activity = param2 as AppCompatActivity
                val context = param3 as Context
                (param1 as HeroInfoDialog).onQueryClick(activity, context)
            }
            else -> { //分享点击功能
                val faceCodeInfo = param1 as FaceCodeInfo
                val fragment = param2 as FaceCodeFragment
                // This generic cast is unchecked: only the Ref wrapper is checked at run time. Its
                // element may be null, and that case picks the share path below.
                val bitmap = param3 as Ref.ObjectRef<Bitmap?>
                val message = "我正在使用${faceCodeInfo.modelName},去跟朋友炫耀一番😝"
                // The toast and the analytics event fire before any WeChat check, so they happen
                // even when the share itself cannot go ahead.
                showCenterToast(message)
                MobclickAgent.onEventObject(fragment.context, "share_nie_lian", AppUtils.faceCodeInfoToMap(faceCodeInfo))
                if (bitmap.element == null) {
                    WeChatShare.shareWebpage(fragment.context, ShareScene.SHARE_2_SESSION, "https://share.example/",
                            "画质怪物专属捏脸", "快来围观,我正在使用${faceCodeInfo.modelName}", 2131165639)
                } else {
                    val context = fragment.context
                    val scene = ShareScene.SHARE_2_SESSION
                    val description = "快来围观,我正在使用${faceCodeInfo.modelName}"
                    val thumb = bitmap.element
                    // Without WeChat the click ends at this toast, and no API object is fetched
                    // and no request is built.
                    if (!WeChatShare.isWeChatInstalled(context)) {
                        Toast.makeText(context, "未安装微信，不能进行分享!", Toast.LENGTH_SHORT).show()
                    } else {
                        val api = WxApiProvider.Holder.instance.getApi(context)
                        when (scene) {
                            ShareScene.SHARE_2_CIRCLE_OF_FRIENDS -> {
                                // 朋友圈分享需要较新的微信版本
                                if (!WeChatShare.isTimelineSupported(context)) {
                                    Toast.makeText(context, "您的微信版本过低，不支持分享到朋友圈!", Toast.LENGTH_SHORT).show()
                                    // This return leaves onClick entirely, so no request is sent.
                                    return
                                }
                            }
                            else -> {
                            }
                        }
                        val webpage = WXWebpageObject()
                        webpage.webpageUrl = "https://share.example/"
                        val wxMessage = WXMediaMessage(webpage)
                        wxMessage.title = "画质怪物专属捏脸"
                        wxMessage.description = description
                        // The scaled height uses integer division. For example, a 1080×1920 bitmap
                        // gives 1920·150/1080 = 266.67, truncated to 266, before compressToLimit
                        // turns it into thumbnail bytes.
                        if (thumb != null) {
                            // 缩略图宽度缩放为150，保持宽高比
                            wxMessage.thumbData = BitmapUtil.compressToLimit(Bitmap.createScaledBitmap(thumb, 150,
                                    thumb.height * 150 / thumb.width, true), false)
                        }
                        val req = SendMessageToWX.Req()
                        // The string from createTransaction identifies this request, and
                        // scene.value gives the SDK's integer scene code.
                        req.transaction = WeChatShare.createTransaction("webpage")
                        req.message = wxMessage
                        req.scene = scene.value
                        api.sendReq(req)
                    }
                }

            }
        }
    }
}
