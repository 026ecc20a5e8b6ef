package config

import android.content.Context
import deviceinfo.AppUtils
import event.MoneyEvent
import org.greenrobot.eventbus.EventBus
import user.UserInfo
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Ad and reward settings of the app: the cash balance earned from reward ads (kept as
 * "userValue" in the "data" preferences, two decimals), the stored user, and the texts and ids
 * the voice-ad reward dialog is opened with.
 */
object AdConfigProvider {
    private const val KEY_USER_VALUE = "userValue"

    var userInfo: UserInfo? = null

    private var balance: BigDecimal? = null

    private val preferences
        get() = AppUtils.getContext().getSharedPreferences("data", Context.MODE_PRIVATE)

    /**
     * Loads the stored balance; called by the splash screen once the SDKs are set up.
     */
    @JvmStatic
    fun init() {
        balance = BigDecimal(preferences.getString(KEY_USER_VALUE, "0") ?: "0").setScale(2, RoundingMode.HALF_UP)
    }

    @JvmStatic
    fun getBalance(): BigDecimal {
        if (balance == null) init()
        return balance!!
    }

    /**
     * Adds value (negative to take off), stores the new balance and tells the screens that show it
     * (MoneyEvent).
     */
    @JvmStatic
    fun addBalance(value: BigDecimal) {
        val newBalance = getBalance().add(value).setScale(2, RoundingMode.HALF_UP)
        balance = newBalance
        preferences.edit().putString(KEY_USER_VALUE, newBalance.toPlainString()).apply()
        EventBus.getDefault().post(MoneyEvent())
    }

    @JvmStatic
    fun getMoney(): BigDecimal = getBalance()

    /**
     * A reward amount just earned: it is added to the balance.
     */
    @JvmStatic
    fun setMoney(value: BigDecimal) = addBalance(value)

    @JvmStatic
    fun getEarnedMoney(): BigDecimal = getBalance()

    /**
     * The balance as shown in the reward toasts ("恭喜你已经获得" + this + "元...").
     */
    @JvmStatic
    fun getToastPrefix(): String = getBalance().toPlainString()

    /**
     * The user the ads and the task wall are run for: the stored user, else this device.
     */
    @JvmStatic
    fun getUserId(): String = userInfo?.userId ?: AppUtils.getDeviceId().orEmpty()

    /**
     * Name the voice-ad SDK shows for the user.
     */
    @JvmStatic
    fun getUserName(): String = AppUtils.getAppName()

    // The voice-ad calls take (activity, user id, user name, ...); callers name the two by these.
    @JvmStatic fun getVoiceAdMediaId(): String = getUserId()
    @JvmStatic fun getAdAppId(): String = getUserId()
    @JvmStatic fun getAdAppKey(): String = getUserId()
    @JvmStatic fun getPrimaryAdId(): String = getUserId()
    @JvmStatic fun getPrimaryVoiceAdConfig(): String = getUserId()
    @JvmStatic fun getVoiceAdSlotId(): String = getUserName()
    @JvmStatic fun getVoiceAdUserId(): String = getUserName()
    @JvmStatic fun getAdSlotId(): String = getUserName()
    @JvmStatic fun getAdId(): String = getUserName()
    @JvmStatic fun getSecondaryAdId(): String = getUserName()
    @JvmStatic fun getSecondaryVoiceAdConfig(): String = getUserName()

    /**
     * The app's media id and ad slot on the voice-ad server (settings voice_ad_app_id and
     * voice_ad_resource_id): what the voice-ad SDK is initialised and loaded with.
     */
    @JvmStatic fun getVoiceAdAppId(): String = AppUtils.getContext().getString(com.quatevel.qualitymonster.R.string.voice_ad_app_id)
    @JvmStatic fun getVoiceAdResourceId(): String = AppUtils.getContext().getString(com.quatevel.qualitymonster.R.string.voice_ad_resource_id)

    /**
     * Title and message of the reward dialog shown before a voice ad.
     */
    @JvmStatic fun dialogTitle(): String = "现金奖励"
    @JvmStatic fun dialogContent(): String = "看完广告即可领取现金奖励，累计可提现"
    @JvmStatic fun getTitle(): String = dialogTitle()
    @JvmStatic fun getMessage(): String = dialogContent()
    @JvmStatic fun getDialogTitle(): String = dialogTitle()
    @JvmStatic fun getDialogMessage(): String = dialogContent()
    @JvmStatic fun withdrawRecords(): String = dialogTitle()
    @JvmStatic fun avocadoPrice(): String = dialogContent()
}
