package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.view.View
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.toast.ToastUtil
import com.quatevel.qualitymonster.mvvm.viewmodel.ActivateCompleteHandler
import com.quatevel.qualitymonster.mvvm.viewmodel.ActivateResultHandler
import com.quatevel.qualitymonster.mvvm.viewmodel.cardActivateCoroutine
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskOwnerViewModel

class CardNumPurchaseActionListener(val activity: CardNumPurchaseActivity,val kind:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                // v!! throws if the click arrives with a null view.
                BaseActivity.pulseView(activity, v!!)
                // The pulse and the tvFreeName animation start before the screen switches.
                CardNumPurchaseActivity.animateView(activity.binding.tvFreeName, false, 300L)
                activity.startActivity(Intent(activity,CardNumAdActivity::class.java))
                // finish runs after startActivity, so this screen leaves the back stack while
                // CardNumAdActivity opens.
                activity.finish()
            }
            else ->{
                // The text is used as typed, untrimmed, so input of only spaces passes the empty
                // check.
                val cardNum = activity.binding.etCardNum.text.toString()
                if (cardNum.isEmpty()){
                    ToastUtil.showCenterToast("请输入卡密在激活哦。")
                }else{
                    val viewModel: TaskOwnerViewModel = activity.viewModel
                    if (cardNum.isEmpty()){
                        ToastUtil.showCenterToast("请输入激活卡密")
                    }else{
                        // cardNum is non-empty here.
                        viewModel.launchDataWithLifecycle(
                            { viewModel.cardActivateCoroutine(cardNum) },
                            ActivateResultHandler(viewModel),
                            true,
                            true,
                            ActivateCompleteHandler)
                    }
                }
            }
        }
    }
}
