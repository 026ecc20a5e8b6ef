package com.quatevel.qualitymonster.home.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import app.download.ApkDownloadCallback
import app.download.ApkInstallHelper
import app.download.HttpDownloader
import app.share.MiniProgramType
import app.share.WeChatShare
import util.ViewUtils
import com.umeng.analytics.MobclickAgent
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.activity.CardNumAdActivity
import com.quatevel.qualitymonster.home.activity.DeviceRatioChangeActivity
import com.quatevel.qualitymonster.home.activity.FaceCodeDetailActivity
import com.quatevel.qualitymonster.home.activity.InstructionsActivity
import com.quatevel.qualitymonster.home.activity.SightBeadListActivity
import com.quatevel.qualitymonster.home.activity.WebViewActivity
import com.quatevel.qualitymonster.home.fragment.CoolHomeFragment
import com.quatevel.qualitymonster.ikun.activity.IKunClubActivity
import com.quatevel.qualitymonster.mvvm.response.BannerType
import com.quatevel.qualitymonster.mvvm.response.MonsterBannerData

/**
 * kind picks the behaviour: 0 routes a banner by its type, 1 goes to the version portrait handler;
 * no other kind is used.
 */
class BannerClickListener(val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The banner model travels in the view tag; a view without a MonsterBannerData tag
                // does nothing.
                val item = view.getTag(R.id.banner_model_data)
                if (item is MonsterBannerData) {
                    view.context?.let {
                        // Logged before the type check, so every banner click is counted,
                        // including types that do nothing.
                        MobclickAgent.onEvent(it, "banner_click", "banner_goto_value=${item?.appPackageName}")
                        val type = item?.bannerType
                        // NO_GOTO_CLICK banners only log the event.
                        if (type == BannerType.NO_GOTO_CLICK.value) {
                        } else if (type == BannerType.GOTO_INNER_WEB.value) {
                            // 跳转到内部web
                            val intent = Intent(it, WebViewActivity::class.java)
                            // A null title falls back to a fixed title.
                            intent.putExtra("page_title", item.webViewTitle ?: "画质怪物")
                            intent.putExtra("page_url", item.webViewUrl)
                            it.startActivity(intent)
                        } else if (type == BannerType.GOTO_OUTER_WEB.value) {
                            // 打开外部的app界面
                            val webViewUrl = item.webViewUrl
                            if (webViewUrl != null) {
                                // Parsing or starting can throw, e.g. ActivityNotFoundException
                                // when no app handles the URI; the click is then dropped after
                                // printing the error.
                                try {
                                    val uri = Uri.parse(webViewUrl)
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    it.startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else if (type == BannerType.GOTO_APP_STORE.value) {
                            // 打开应用商店
                            ViewUtils.openAppStore(it, item.appPackageName)
                        } else if (type == BannerType.GOTO_WX_MINI_PROGRAM.value) {
                            // 跳转到微信小程序
                            WeChatShare.launchMiniProgram(
                                it,
                                item.wxMiniProgramId,
                                item.wxMiniProgramPath,
                                MiniProgramType.MINIPTOGRAM_TYPE_RELEASE
                            )
                        } else if (type == BannerType.GOTO_APP_INSTALL.value) {
                            // 安装apk包，未下载时先下载
                            var downloadUrl = ApkInstallHelper.downloadUrl
                            // A null package name becomes "", and the same file name is used for
                            // the check, the install and the download.
                            if (ApkInstallHelper.isApkDownloaded(
                                    ViewUtils.getApkFileName(item.appPackageName ?: "")
                                )
                            ) {
                                ApkInstallHelper.installApk(
                                    it,
                                    ApkInstallHelper.apkFileOf(
                                        ViewUtils.getApkFileName(
                                            item.appPackageName ?: ""
                                        )
                                    )
                                )
                            } else {
                                // For this banner type appPackageName carries the APK URL; the file
                                // goes into ApkInstallHelper's folder. IndexHandler ignores the
                                // progress Int the callback passes.
                                HttpDownloader.download(
                                    item.appPackageName,
                                    downloadUrl,
                                    ViewUtils.getApkFileName(item.appPackageName ?: ""),
                                    ApkDownloadCallback(it, IndexHandler)
                                )
                            }

                        } else if (type == BannerType.GOTO_QQ_GROUP.value) {
                            // 触发QQ群
                            var key = item.appPackageName ?: "cg8FwVz6Amv3_3yChMY8Z1WyvGS0QKST"
                            val intent = Intent()
                            // The key goes into the URL-encoded url parameter; a null package name
                            // falls back to the built-in key.
                            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"))
                            // Throws when no app handles this scheme; the failure is ignored
                            // silently.
                            try {
                                it.startActivity(intent)
                            } catch (e: Exception) {
                            }
                        } else if (type == BannerType.GOTO_INNER_APP_PAGE.value) {
                            // 跳到app某个界面
                            when (item.targetInnerPathPath) {
                                "SightBeadListActivity" -> {
                                    // Each known page returns after starting, so the
                                    // unsupported-version toast below only shows for names not
                                    // matched here.
                                    it.startActivity(Intent(it, SightBeadListActivity::class.java))
                                    return
                                }

                                "FaceCodeDetailActivity" -> {
                                    it.startActivity(Intent(it, FaceCodeDetailActivity::class.java))
                                    return
                                }


                                "DeviceRatioChangeActivity" -> {
                                    it.startActivity(
                                        Intent(
                                            it,
                                            DeviceRatioChangeActivity::class.java
                                        )
                                    )
                                    return
                                }

                                "instructionsActivity" -> {
                                    // Names match case-sensitively, so this target must start with
                                    // a lowercase i.
                                    it.startActivity(Intent(it, InstructionsActivity::class.java))
                                    return
                                }

                                "CardNumAdActivity" -> {
                                    it.startActivity(Intent(it, CardNumAdActivity::class.java))
                                    return
                                }

                                "IKunClubActivity" -> {
                                    it.startActivity(Intent(it, IKunClubActivity::class.java))
                                    return
                                }
                            }
                            "当前版本不支持，请升级到新版。".showCenterToast()
                        } else if (type == BannerType.GOTO_TOAST.value) {
                            (item.appPackageName ?: "欢迎使用画质怪物\uD83D\uDE0A").showCenterToast()
                        }
                    }
                }
            }

            1 -> {
                // Kind 1 hands the whole click to CoolHomeFragment.
                CoolHomeFragment.onVersionPortraitClick(view)
            }
        }
    }
}
