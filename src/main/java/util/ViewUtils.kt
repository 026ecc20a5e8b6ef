package util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.quatevel.qualitymonster.base.toast.showCenterToast
import deviceinfo.AppUtils
import java.security.MessageDigest

/**
 * The app's one view and launch helper object; every package that imports a ViewUtils points here.
 */
object ViewUtils {

    /**
     * Looks the id up under rootView (the view itself included); null when absent.
     */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = rootView.findViewById(id)

    /**
     * Typed form of findChildViewById, for callers that name the view type.
     */
    @JvmName("findTypedChildViewById")
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = rootView.findViewById(id)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The local "open" switch, stored as open_local_state in the "data" preferences once the user
     * has unlocked it.
     */
    @JvmStatic
    fun isLocalOpenEnabled(): Boolean =
        AppUtils.getContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            .getBoolean("open_local_state", false)

    /**
     * The flag the splash screen checks on the oppo/vivo channels: the same local switch.
     */
    @JvmStatic
    fun isFlagSet(): Boolean = isLocalOpenEnabled()

    /**
     * File name for a download: the MD5 of the url in hex, with the ".apk" extension.
     */
    @JvmStatic
    fun encodeUrl(url: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        return digest.joinToString("") { "%02x".format(it) } + ".apk"
    }

    @JvmStatic
    fun urlToFileName(url: String): String = encodeUrl(url)

    @JvmStatic
    fun getApkFileName(packageName: String): String = encodeUrl(packageName)

    /**
     * Starts an installed app by package name; false when it is not installed or cannot start.
     */
    @JvmStatic
    fun startApp(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) return false
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun openApp(context: Context?, packageName: String?): Boolean = startApp(context, packageName)

    /**
     * Opens the app the red-package page points at.
     */
    @JvmStatic
    fun openGotoPage(context: Context?, packageName: String?): Boolean = startApp(context, packageName)

    /**
     * Starts the game: the international build in test mode, otherwise the domestic one. A toast
     * tells when it is not installed.
     */
    @JvmStatic
    fun launchGame(activity: Activity?, testMode: Boolean) {
        val packageName = if (testMode) "com.tencent.ig" else "com.tencent.tmgp.pubgmhd"
        if (!startApp(activity, packageName)) {
            showCenterToast("未安装游戏")
        }
    }

    /**
     * Opens the store page of the package.
     */
    @JvmStatic
    fun openAppStore(context: Context, packageName: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the app when installed; otherwise opens its download url in the browser.
     */
    @JvmStatic
    fun openAppOrDownload(context: Context, packageName: String?, downloadUrl: String?) {
        if (startApp(context, packageName)) return
        if (downloadUrl.isNullOrEmpty()) return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins the runs into one styled text: each run keeps its own size (sp), colour and weight.
     */
    @JvmStatic
    fun buildRichText(runs: List<com.quatevel.module_base.util.RichText>): CharSequence {
        val builder = android.text.SpannableStringBuilder()
        for (run in runs) {
            val start = builder.length
            builder.append(run.textContent)
            val end = builder.length
            val flags = android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            builder.setSpan(android.text.style.AbsoluteSizeSpan(run.textSize, true), start, end, flags)
            builder.setSpan(
                android.text.style.ForegroundColorSpan(android.graphics.Color.parseColor(run.textColor)),
                start, end, flags
            )
            if (run.fontStyleBold) {
                builder.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, flags)
            }
        }
        return builder
    }

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> lazyView(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> toArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)

    @JvmStatic
    fun <T> asList(vararg items: T): List<T> = listOf(*items)

    // ---- Game config folder and the quality ini files (helper-E2) ----

    /** Package of the game whose config is written: the international one when isIg is true. */
    @JvmStatic
    fun gamePackage(isIg: Boolean? = false): String =
        if (isIg == true) "com.tencent.ig" else "com.tencent.tmgp.pubgmhd"

    /** The game's Saved/Config/Android folder on shared storage. */
    @JvmStatic
    fun getConfigDir(context: Context?, isIg: Boolean? = false): String =
        "${android.os.Environment.getExternalStorageDirectory().absolutePath}/Android/data/${gamePackage(isIg)}" +
            "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android"

    @JvmStatic
    fun getUserCustomIniPath(context: Context?, isIg: Boolean? = false): String = "${getConfigDir(context, isIg)}/UserCustom.ini"

    @JvmStatic
    fun getUserSettingsIniPath(context: Context?, isIg: Boolean? = false): String = "${getConfigDir(context, isIg)}/UserSettings.ini"

    /** The file a quality ini is written to: the game's UserCustom.ini. */
    @JvmStatic
    fun configPath(context: Context?, isIg: Boolean? = false): String = getUserCustomIniPath(context, isIg)

    /** Where HomeActivity keeps its copy of the original UserCustom.ini. */
    @JvmStatic
    fun backupPath(context: Context?): String = "${getConfigDir(context)}/backup/UserCustom.ini"

    /** The written config of the domestic game. */
    @JvmStatic
    fun getCacheFilePath(context: Context?): String = configPath(context, false)

    /** The written config of the international game. */
    @JvmStatic
    fun getExternalCacheFilePath(context: Context?): String = configPath(context, true)

    /**
     * Copies assets/[assetPath] over [targetPath] (parent folders are created) and reports whether
     * the file was written. isIg only tells which game the path belongs to.
     */
    @JvmStatic
    fun applyConfigFile(
        activity: Context?,
        assetPath: String,
        targetPath: String,
        onResult: (Boolean) -> Unit,
        isIg: Boolean?
    ) {
        val context = activity ?: AppUtils.getContext()
        val ok = try {
            val target = java.io.File(targetPath)
            target.parentFile?.mkdirs()
            context.assets.open(assetPath).use { input ->
                java.io.FileOutputStream(target).use { output -> input.copyTo(output) }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        onResult(ok)
    }

    /** A soft blur made by shrinking the bitmap eight times and scaling it back with filtering. */
    @JvmStatic
    fun blur(context: Context?, bitmap: android.graphics.Bitmap): android.graphics.Bitmap {
        val small = android.graphics.Bitmap.createScaledBitmap(
            bitmap, maxOf(1, bitmap.width / 8), maxOf(1, bitmap.height / 8), true
        )
        return android.graphics.Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }

    /** True while a full-screen video ad is loaded and not yet shown. */
    @JvmStatic
    fun isRewardLoaded(): Boolean = com.quatevel.qualitymonster.base.TtAdHelper.fullScreenAd != null

    /** Opens the system page where the app may be allowed to draw over other apps. */
    @JvmStatic
    fun openFloatingSetting(activity: Activity?, newTask: Boolean) {
        activity ?: return
        try {
            val intent = Intent(
                android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity.packageName}")
            )
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            showCenterToast("请手动开启悬浮窗权限")
        }
    }

    /**
     * The OAID handed to the mushroom task wall. The app has no OAID source (its config request
     * sends deviceOAid "" too), so it is empty.
     */
    @JvmStatic
    fun getLaunchParam(): String = ""

    /**
     * The voice-read ad (ads.VoiceAdUtil.startXLXVoiceAd, the one entry), called from the home and
     * coin-center pages under these names.
     */
    @JvmStatic
    fun showVoiceAd(
        activity: Activity,
        userId: String?,
        extra: String?,
        onAdShow: (() -> Unit)?,
        onAdError: ((Int) -> Unit)?,
        onAdClose: (() -> Unit)?,
        onRewardVerify: ((String) -> Unit)?,
    ) = ads.VoiceAdUtil.startXLXVoiceAd(activity, userId, extra, onAdShow, onAdError, onAdClose, onRewardVerify)

    @JvmStatic
    fun showXlxVoiceAd(
        activity: Activity,
        userId: String?,
        extra: String?,
        onAdShow: (() -> Unit)?,
        onAdError: ((Int) -> Unit)?,
        onAdClose: (() -> Unit)?,
        onRewardVerify: ((String) -> Unit)?,
    ) = ads.VoiceAdUtil.startXLXVoiceAd(activity, userId, extra, onAdShow, onAdError, onAdClose, onRewardVerify)

    // ---- Older names of the voice-ad entry, as the home screens call it (helper-E1) ----
    // Each runs showVoiceAd for the app user (AdConfigProvider.getUserId()/getUserName()); the two
    // text arguments at these call sites (dialog title/content, ad ids) are not passed on.

    @JvmStatic
    fun showRewardDialog(
        activity: Activity,
        title: String?,
        message: String?,
        onWithdrawClick: (() -> Unit)?,
        onReturnClick: ((Int) -> Unit)?,
        onContinueClick: (() -> Unit)?,
        onDismisscallback: ((String) -> Unit)?,
    ) = showVoiceAd(activity, config.AdConfigProvider.getUserId(), config.AdConfigProvider.getUserName(),
        onWithdrawClick, onReturnClick, onContinueClick, onDismisscallback)

    @JvmStatic
    fun showRewardAd(
        activity: Activity,
        userId: String?,
        adId: String?,
        onAdDismiss: (() -> Unit)?,
        onAdClick: ((Int) -> Unit)?,
        onAdFail: (() -> Unit)?,
        onAdSuccess: ((String) -> Unit)?,
    ) = showVoiceAd(activity, config.AdConfigProvider.getUserId(), config.AdConfigProvider.getUserName(),
        onAdDismiss, onAdClick, onAdFail, onAdSuccess)

    @JvmStatic
    fun showRatioDialog(
        activity: Activity,
        title: String?,
        message: String?,
        onShow: (() -> Unit)?,
        onError: ((Int) -> Unit)?,
        onClose: (() -> Unit)?,
        onReward: ((String) -> Unit)?,
    ) = showVoiceAd(activity, config.AdConfigProvider.getUserId(), config.AdConfigProvider.getUserName(),
        onShow, onError, onClose, onReward)

    @JvmStatic
    fun showPermissionFlow(
        activity: Activity,
        title: String?,
        message: String?,
        onIssuePositive: (() -> Unit)?,
        onIssueNegative: ((Int) -> Unit)?,
        onSuccess: (() -> Unit)?,
        showReward: ((String) -> Unit)?,
    ) = showVoiceAd(activity, config.AdConfigProvider.getUserId(), config.AdConfigProvider.getUserName(),
        onIssuePositive, onIssueNegative, onSuccess, showReward)
}
