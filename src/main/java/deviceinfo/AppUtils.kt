/*
 * Keeps one Application, set by init, and answers app-wide questions from it: the manifest channel
 * and other meta-data, version data, device identifiers, screen metrics, resources, network state
 * and preference flags. Every member that reads the lateinit appContext throws until init has run.
 * getChannel drives all the channel checks. getDeviceId caches its identifier in the lazily opened
 * preferences file, so later calls reuse the stored value.
 */
package deviceinfo

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo
import kotlin.math.roundToInt

/**
 * 通用工具
 */
@SuppressLint("StaticFieldLeak")
object AppUtils {

    /**
     * This is what getDeviceId returns. It holds the stored identifier, or the one just generated.
     */
    private var deviceId: String? = ""

    val brands = arrayListOf("huawei")

    /**
     * isSpecialChannel is true only for these channels, matched exactly and case-sensitively
     * against getChannel.
     */
    private val nicknames = arrayListOf(
        "partner01",
        "partner02",
        "partner03",
        "partner04",
        "partner05",
        "partner06",
        "partner07",
        "partner08",
        "partner09",
        "partner10",
        "partner11",
        "partner12",
        "partner13",
        "partner14",
        "partner15",
        "partner16",
        "partner17",
        "partner18",
        "partner19",
        "partner20",
        "partner21",
        "partner22",
        "partner23",
        "partner24"
    )

    // ApplicationContext
    private lateinit var appContext: Application

    /**
     * context and application both return the same Application given to init.
     */
    val context: Application
        @JvmName("context") get() = appContext

    val application: Application
        @JvmName("application") get() = appContext

    var isDebug = false

    /** The open screens of the module_business_base BaseActivity, in creation order. */
    val activities = mutableListOf<android.app.Activity>()

    @JvmStatic
    fun isSpecialChannel(): Boolean = nicknames.contains(getChannel())

    /**
     * Channels whose review-safe home shows the hero list tab instead of the classroom tab, split
     * like the code's two checks (plain channels and store channels): the build settings
     * hero_list_channels and hero_list_store_channels (res/values/config.xml, empty by default).
     */
    @JvmStatic
    fun isHeroListChannel(): Boolean =
        appContext.resources.getStringArray(com.quatevel.qualitymonster.R.array.hero_list_channels).contains(getChannel())

    /**
     * Each call reads the string array again. An empty array always gives false.
     */
    @JvmStatic
    fun isHeroListStoreChannel(): Boolean =
        appContext.resources.getStringArray(com.quatevel.qualitymonster.R.array.hero_list_store_channels).contains(getChannel())

    /**
     * Falls back to fixed text when the lookup returns null. The result is not cached.
     */
    @JvmStatic
    fun getAndroidId(): String = Settings.System.getString(
            appContext.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: "0000-0000-0000"

    /**
     * Uses imei on API 26 and above and deviceId below that. Any exception, such as a missing
     * permission, is printed and gives an empty string.
     */
    val imei: String
        @SuppressLint("HardwareIds")
        get() = try {
            val tm = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (Build.VERSION.SDK_INT >= 26) tm.imei else tm.deviceId
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /**
     * Falls back to a fixed package name only if reading packageName throws.
     */
    @JvmStatic
    fun getPackageName2(): String {
            try {
                return appContext.packageName
            } catch (e: Exception) {
            }
            return "com.example.qualitymonster"
        }

    /**
     * Scans every running process. If several match the pid, the last one wins. The result is
     * empty when none match or the service is not an ActivityManager.
     */
    fun processName(pid: Int): String {
        var processName = ""
        val am = appContext.getSystemService(Context.ACTIVITY_SERVICE)
        if (am is ActivityManager) {
            for (pi in am.runningAppProcesses) {
                if (pi.pid == pid) {
                    processName = pi.processName
                }
            }
        }
        return processName
    }

    /**
     * Opened on first access, so it needs init to have run. It is null if applicationContext is
     * null.
     */
    val preferences by lazy {
        appContext.applicationContext?.getSharedPreferences(
            "monster_pro", Context.MODE_PRIVATE
        )
    }

    /**
     * 下载渠道号
     */
    @JvmStatic
    fun getChannel(): String {
            // Reads the APP_CHANNEL meta-data. A missing meta-data bundle throws and is caught,
            // and that case and an empty value both give "official".
            try {
                val appInfo = appContext.packageManager
                    .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                val value = appInfo.metaData.getString("APP_CHANNEL")
                if (!TextUtils.isEmpty(value)) {
                    return value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return "official"
        }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String? {
            // Lookup order is the stored value, then the telephony identifier, then ANDROID_ID,
            // then an empty string. If telephony throws, only ANDROID_ID or the empty string is
            // tried. A stored empty string counts as missing, so it is recomputed on the next
            // call.
            val temp = preferences?.getString(
                "key_for_device_id", ""
            )
            deviceId = temp
            if (temp.isNullOrEmpty()) {
                // This local shadows the field, which is why the field is written through
                // this.deviceId.
                var deviceId = ""
                try {
                    val tm =
                        appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    deviceId =
                        (if (Build.VERSION.SDK_INT >= 26) tm.imei else tm.deviceId) ?: Settings.System.getString(
                            appContext.contentResolver,
                            Settings.Secure.ANDROID_ID
                        ) ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    deviceId =
                        Settings.System.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
                }
                this.deviceId = deviceId
                preferences
                    ?.edit()
                    ?.putString(
                        "key_for_device_id",
                        this.deviceId
                    )
                    ?.apply()
            }
            // This returns the field, not the local inside the if block.
            return deviceId
        }

    /**
     * faceCodeInfo转换为Map
     * @param faceCodeInfo faceCodeInfo
     * @return 字段名与字段值的Map，出错时为空Map
     */
    fun faceCodeInfoToMap(faceCodeInfo: FaceCodeInfo): Map<String, Any> {
        // Uses reflection over the declared fields of FaceCodeInfo, with field names as keys. A
        // null field value fails the cast to Any, and the catch then returns an empty map for the
        // whole object.
        try {
            val map = HashMap<String, Any>()
            // 获取faceCodeInfo类的所有字段
            val fields = FaceCodeInfo::class.java.declaredFields
            for (field in fields) {
                field.setAccessible(true) // 设置为可访问私有字段
                val key = field.getName()
                val value = field.get(faceCodeInfo) as Any // 获取字段值
                map[key] = value // 将字段名和值放入Map
            }
            return map
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyMap()
    }

    @JvmStatic
    fun getAppName(): String {
            try {
                // Same meta-data pattern as getChannel, with PERSONAL_APP_NAME and a fixed
                // app-name fallback.
                val appInfo = appContext.packageManager
                    .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                val value = appInfo.metaData.getString("PERSONAL_APP_NAME")
                if (!TextUtils.isEmpty(value)) {
                    return value
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return "画质怪物"
        }

    /**
     * 获取线上密钥
     */
    @JvmStatic
    fun getTaskSecret(): String {
            // Unlike getAppName, exceptions here are swallowed without printing. The fallback is
            // the same fixed text that getAppName uses.
            try {
                val appInfo = appContext.packageManager
                    .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                val value = appInfo.metaData.getString("TASK_SECRET")
                if (!TextUtils.isEmpty(value) && value != null) {
                    return value
                }
            } catch (e: java.lang.Exception) {
            }
            return "画质怪物"
        }

    /**
     * 节约获取displayMetrics
     */
    val displayMetrics2: DisplayMetrics
        get() = appContext.resources.displayMetrics

    /**
     * dp -> px
     */
    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().displayMetrics).roundToInt()

    @JvmStatic
    fun getVersionCode(): String {
            val packageManager = appContext.packageManager
            // longVersionCode on API 28 and above, versionCode below. A version code of 12 gives
            // "12". A missing package is not caught.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageManager.getPackageInfo(appContext.packageName, 0).longVersionCode.toString()
            } else {
                packageManager.getPackageInfo(appContext.packageName, 0).versionCode.toString()
            }
        }

    @JvmStatic
    fun getVersionName(): String = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName

    /**
     * 获取Context
     */
    @JvmStatic
    fun getContext(): Application = appContext

    @JvmStatic
    fun getColor2(colorId: Int): Int {
        return getResources().getColor(colorId)
    }

    @JvmStatic
    fun getResources(): Resources = appContext.resources

    /**
     * Float, as the ad slot sizes take it.
     */
    @JvmStatic
    fun getScreenWidth(): Float = appContext.resources.displayMetrics.widthPixels.toFloat()

    /**
     * These checks compare the manifest channel, not the device maker, with exact lowercase text.
     * A channel without meta-data reads as "official" and matches none of them.
     */
    @JvmStatic
    fun isHuawei(): Boolean {
            return "huawei" == getChannel()
        }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
            // With no active network, activeNetworkInfo is null and the result is false.
            return (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isAvailable
                ?: false
        }
    @JvmStatic
    fun isOppo(): Boolean {
            return "oppo" == getChannel()
        }
    @JvmStatic
    fun isVivo(): Boolean {
            return "vivo" == getChannel()
        }
    @JvmStatic
    fun isXiaomi(): Boolean {
            return "xiaomi" == getChannel()
        }
    @JvmStatic
    fun getScreenSize(): String {
            // Width first, e.g. "1080 * 2340", read from the current display metrics on each call.
            return "${displayMetrics2.widthPixels} * ${displayMetrics2.heightPixels}"
        }

    /**
     * True once every task has been answered: V2TaskFragment then stores "lockKey" in the "data"
     * preferences.
     */
    @JvmStatic
    fun isActivated(): Boolean =
        appContext.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("lockKey", false)

    /**
     * 在AppContext中调用
     */
    fun init(application: Application) {
        // Must be called before any member that reads appContext. Calling it again replaces the
        // stored Application.
        appContext = application
    }
}
