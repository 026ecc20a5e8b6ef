/*
 * Reads prefixed key strings as share actions. The prefix chooses the content kind (picture, web
 * page or text) and the WeChat target (chat or circle of friends), and the text after the prefix
 * is the payload. isShareScheme checks whether a key has a known prefix. extractOfficialAccountId
 * takes the id from a "公众号_" key. handleShareScheme either shares or hands the key to onNormalKey.
 */
package com.quatevel.qualitymonster.mvvm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.share.ShareScene
import app.share.WeChatShare
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quatevel.qualitymonster.base.toast.showCenterToast

object ShareSchemeHandler {
    
    /**
     * 提取公众号ID（如果存在）
     * 
     * @param key 密钥字符串
     * @return 公众号ID，如果不存在则返回null
     */
    fun extractOfficialAccountId(key: String?): String? {
        // Only a leading prefix counts: "公众号_abc" gives "abc", while "gh_abc" or null gives null.
        return if (key?.startsWith("公众号_") == true) {
            key.replace("公众号_", "")
        } else {
            null
        }
    }
    
    /**
     * 判断是否为分享相关的Scheme
     * 
     * @param key 密钥字符串
     * @return 是否为分享相关的Scheme
     */
    fun isShareScheme(key: String?): Boolean {
        // Also returns true for "gh_" and "公众号_" keys, which handleShareScheme does not share but
        // passes to onNormalKey.
        return key?.startsWith("gh_") == true ||
                key?.startsWith("公众号_") == true ||
                key?.startsWith("PIC_SHARE_WX_SESSION_") == true ||
                key?.startsWith("PIC_SHARE_WX_CIRCLE_") == true ||
                key?.startsWith("WEB_SHARE_WX_SESSION_") == true ||
                key?.startsWith("WEB_SHARE_WX_CIRCLE_") == true ||
                key?.startsWith("TEXT_SHARE_WX_SESSION_") == true ||
                key?.startsWith("TEXT_SHARE_WX_CIRCLE_") == true
    }

    /**
     * 处理分享相关的Scheme
     * 
     * @param key 密钥字符串
     * @param context 上下文，用于分享操作
     * @param onNormalKey 非分享Scheme的回调处理
     */
    fun handleShareScheme(key: String?, context: Context?, onNormalKey: ((String?) -> Unit)?) {
        // 检查Context是否为空，如果空则直接返回
        if (context == null) {
            // A null context returns here, before any branch, so onNormalKey is not called either.
            return
        }
        when {
            // 图片分享到微信会话
            key?.startsWith("PIC_SHARE_WX_SESSION_") == true -> {
                // No prefix begins another, so the branch order does not change which branch
                // matches. The text after the prefix is used as the image URL.
                val imageUrl = key.replace("PIC_SHARE_WX_SESSION_", "")
                // Glide loads the bitmap asynchronously with a request tied to context, so the
                // share happens later in onResourceReady, after handleShareScheme has returned.
                Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        // If the download fails, no share is made and a centered toast asks the
                        // user to screenshot and open WeChat instead.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            "截图到微信打开，即可解锁。".showCenterToast()
                        }

                        // Shares the loaded bitmap to a WeChat chat with a fixed title and
                        // description.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            WeChatShare.shareImage(context, ShareScene.SHARE_2_SESSION, "分享永久解锁", "立即配置120FPS，全网最强准星。", resource)
                        }
                    })
            }

            // 图片分享到微信朋友圈
            key?.startsWith("PIC_SHARE_WX_CIRCLE_") == true -> {
                // Works the same way as the chat branch, but the target is the circle of friends.
                val imageUrl = key.replace("PIC_SHARE_WX_CIRCLE_", "")
                Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            "截图到微信打开，即可解锁。".showCenterToast()
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            WeChatShare.shareImage(context, ShareScene.SHARE_2_CIRCLE_OF_FRIENDS, "分享永久解锁", "立即配置120FPS，全网最强准星。", resource)
                        }
                    })
            }

            // 网页分享到微信会话
            key?.startsWith("WEB_SHARE_WX_SESSION_") == true -> {
                val longUrl = key.replace("WEB_SHARE_WX_SESSION_", "")
                // The URL is passed on unchanged, with no download, together with a fixed title, a
                // fixed description and the bundled image resource.
                WeChatShare.shareWebpage(
                    context, 
                    ShareScene.SHARE_2_SESSION, 
                    longUrl, 
                    "分享永久解锁", 
                    "专注于120FPS，最强准星", 
                    2131623936 // 分享用的图片资源
                )
            }

            // 网页分享到微信朋友圈
            key?.startsWith("WEB_SHARE_WX_CIRCLE_") == true -> {
                val longUrl = key.replace("WEB_SHARE_WX_CIRCLE_", "")
                WeChatShare.shareWebpage(
                    context, 
                    ShareScene.SHARE_2_CIRCLE_OF_FRIENDS, 
                    longUrl, 
                    "分享永久解锁", 
                    "专注于120FPS，最强准星", 
                    2131623936 // 分享用的图片资源
                )
            }

            // 文本分享到微信会话
            key?.startsWith("TEXT_SHARE_WX_SESSION_") == true -> {
                // Everything after the prefix becomes the message text, which is empty when the
                // key is just the prefix.
                val text = key.replace("TEXT_SHARE_WX_SESSION_", "")
                WeChatShare.shareText(context, text, ShareScene.SHARE_2_SESSION)
            }

            // 文本分享到微信朋友圈
            key?.startsWith("TEXT_SHARE_WX_CIRCLE_") == true -> {
                val text = key.replace("TEXT_SHARE_WX_CIRCLE_", "")
                WeChatShare.shareText(context, text, ShareScene.SHARE_2_CIRCLE_OF_FRIENDS)
            }

            // 普通密钥
            else -> {
                // Reached for null keys and for any key without a share prefix, including "gh_"
                // and "公众号_" keys. Nothing happens when onNormalKey is null.
                onNormalKey?.invoke(key)
            }
        }
    }
}
