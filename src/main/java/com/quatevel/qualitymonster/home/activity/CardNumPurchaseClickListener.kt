package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.quatevel.qualitymonster.base.AppGlobals

class CardNumPurchaseClickListener(val activity: CardNumPurchaseActivity, val kind:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind){
            0 ->{
                activity.finish()
            }
            else ->{
                // The configured purchase link is used only when appRedPackageInfo and
                // cardPurchaseLink are both non-null. Otherwise the fixed shop address is used.
                val cardShoppingLink = AppGlobals.appRedPackageInfo?.cardPurchaseLink?:"http://shop.example/?classify_id=799"
                // A failed open, such as no browser installed, is logged and the click is ignored.
                try {
                    val uri = Uri.parse(cardShoppingLink)
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
