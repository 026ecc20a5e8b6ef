package com.quatevel.qualitymonster.home.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.CtlToastUtils
import com.quatevel.qualitymonster.v2_task.activity.V2TaskActivity
import deviceinfo.AppUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import utils.ViewUtils

class HomeFragment : BaseFragment() {

    // 超高清+120帧配置结果回调
    private class Uhd120Callback(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            // The block checks success again, so nothing below runs on failure, however
            // realCheckLogic invokes it.
            fragment.realCheckLogic("超高清+120帧配置成功", success) {
                if (success) {
                    // 检查 Android 版本并执行相应代码
                    if (Build.VERSION.SDK_INT >= 29) {
                        // From SDK 29 up the config is not written here; androidManagerPermission
                        // takes over instead.
                        fragment.androidManagerPermission()
                    } else {
                        // 执行协程
                        GlobalScope.launch(block = Uhd120ConfigCoroutine(fragment))
                    }
                }
            }
        }
    }

    private class ShowViewCallback(private val fragment: HomeFragment) : (View?) -> Unit {
        override fun invoke(view: View?) {
            if (view != null) {
                fragment.viewBinding.contentContainer.setVisibility(View.VISIBLE)
                // A non-null view shows the container at once and swaps its content 50 ms later.
                // Null clears and hides it immediately.
                fragment.viewBinding.contentContainer.postDelayed({ replaceContent(fragment, view) }, 50)
            } else {
                fragment.viewBinding.contentContainer.removeAllViews()
                fragment.viewBinding.contentContainer.setVisibility(View.GONE)
            }
        }

        /**
         * Clearing first keeps the container at a single child.
         */
        private fun replaceContent(fragment: HomeFragment, view: View) {
            fragment.viewBinding.contentContainer.removeAllViews()
            fragment.viewBinding.contentContainer.addView(view)
        }
    }

    /**
     * Sets open_local_state in the "data" preferences; apply() writes to disk asynchronously.
     */
    private object SaveLocalStateAction : () -> Unit {
        override fun invoke() {
            // 保存标志
            AppUtils.getContext().getSharedPreferences("data", Context.MODE_PRIVATE).edit().apply {
                putBoolean("open_local_state", true)
                apply()
            }
        }
    }


    /**
     * When hasInStoreWithLocalOpen() is false, block only ever receives false, whatever value
     * comes in.
     */
    private class InStoreGate(val block: (Boolean) -> Unit) : (Boolean) -> Unit {
        override fun invoke(enabled: Boolean) {
            if (!AppGlobals.config.hasInStoreWithLocalOpen()) {
                block.invoke(false)  // Always false when gate is off
            } else {
                block.invoke(enabled)
            }  // Pass-through only when gate is on
        }
    }

    /**
     * A no-op for callers that need a () -> Unit.
     */
    private object EmptyAction: () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * Same flow as Uhd120Callback, but below SDK 29 it writes the config in an inline coroutine.
     */
    private class Uhd120Callback2(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            fragment.realCheckLogic("超高清+120帧配置成功", success) {
                if (success) {
                    // 检查 Android 版本并执行相应代码
                    if (Build.VERSION.SDK_INT >= 29) {
                        fragment.androidManagerPermission()
                    } else {
                        // 执行协程
                        GlobalScope.launch {
                            val activity = fragment.activity
                            // Writes quality/UHD120.ini against the activity's root view. The
                            // result lambda only chooses which toast to show.
                            ViewUtils.writeConfig(activity, "quality/UHD120.ini", ViewUtils.getRootView(activity), { success ->
                                if (success) {
                                    CtlToastUtils.showCenterToast("配置成功,请重启")
                                } else {
                                    CtlToastUtils.showCenterToast("你的机型正在积极适配中~\uD83D\uDE1D")
                                }
                            }, false)
                        }
                    }
                }
            }
        }
    }

    private class OpenTaskAction(private val fragment: HomeFragment) : () -> Unit {
        override fun invoke() {
            // Nothing starts if the fragment has no activity at this point.
            fragment.activity?.startActivity(Intent(fragment.activity, V2TaskActivity::class.java))
        }
    }
}
