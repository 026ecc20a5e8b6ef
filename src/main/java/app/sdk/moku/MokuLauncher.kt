/*
 * Fills one lazily created MokuOptions with the user and device identifiers plus fixed app
 * credentials, then hands it with the activity to MokuHelper.startSdk.
 */
package app.sdk.moku

import androidx.fragment.app.FragmentActivity
import com.zalsafen.moku.planet.entity.MokuOptions
import com.zalsafen.moku.planet.helper.MokuHelper

object MokuLauncher {
    private val optionsLazy = lazy {
        MokuOptions()
    }

    /**
     *启动SDK
     */
    fun start(activity: FragmentActivity, userId: String,oaid: String, imei: String) {
        // The delegate reads the shared Lazy, so every start call writes its keys into the same
        // single options instance, not a fresh one.
        val options by optionsLazy
        options.run {
            putString("userId", userId)//用户id
            putString("appId", "YOUR_APP_ID")//appId
            putString("appSecret", "YOUR_APP_SECRET")//appSecret
            putString("oaid", oaid)//oaid
            putString("imei", imei)//imei
            putInteger("cutInType",0)
        }

        MokuHelper.startSdk(
            activity,
            options
        )

    }
}
