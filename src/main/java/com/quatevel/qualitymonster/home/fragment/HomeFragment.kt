package com.quatevel.qualitymonster.home.fragment

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.fragment.app.Fragment
import utils.ViewUtils
import com.quatevel.qualitymonster.base.toast.showCenterToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {

    fun androidManagerPermission() {
        try {
            // On R and newer without all-files access, the settings screen opens and the method
            // returns without a toast. Below R, or once access is granted, it shows the restart
            // toast and copies no file itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // 提示用户授权
                specialPermission()
                return
            } else {
                // Launched on Main so the toast runs on the main thread whatever thread calls
                // this.
                GlobalScope.launch(Dispatchers.Main) {
                    showCenterToast("配置成功,请重启")
                }
            }
        } catch (e: Exception) {
            // Any failure is only printed, so the user sees no message.
            println(e.message)
        }
    }

    private fun specialPermission() {
        try {
            val intent =
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            // If no activity handles this intent, startActivity throws. The catch then asks the
            // user to grant file management by hand.
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            showCenterToast("打开设置项失败,如有配置失败,请手动授权文件管理")
        }
    }

    /**
     * Logs the key and result. Only on success does it toast the key and run the action. On
     * failure the action never runs, and the adaptation toast is shown instead.
     */
    fun realCheckLogic(key: String, isSuccess: Boolean, action: () -> Unit) {
        println("log"+key+"="+isSuccess);
        if (isSuccess){
            showCenterToast(key)
            action.invoke()
        }else
        {
showCenterToast("你的机型正在积极适配中~😝")
        }
    }

    
    /**
     * Action that does nothing, for callers of realCheckLogic that need no follow-up step.
     */
    object NoopAction : () -> Unit {
        override fun invoke() {
            // 不执行任何操作
        }
    }

    // Callback implementations
    class AllUnlockCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(activate: Boolean) {

           fragment.realCheckLogic("😝画质解锁成功", activate)
            {
                if (activate) {
                    // Below Q the config is copied straight into the target dir. Q and newer go
                    // through the all-files permission flow instead, which copies nothing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // The file copy runs on Default, off the main thread.
                        GlobalScope.launch(Dispatchers.Default) {
                            ViewUtils.copyConfigFile(
                                fragment.activity,
                                "quality/AllUnlocking.ini",
                                ViewUtils.getTargetDir(fragment.activity),
                                { success ->
                                    if (success) {
                                        showCenterToast("配置成功,请重启")
                                    } else {
                                       showCenterToast("你的机型正在积极适配中~😝")
                                    }
                                },false
                            )
                        }
                    } else {
                        fragment.androidManagerPermission()
                    }

                }

            }
        }
    }

    /**
     * Same steps and config file as AllUnlockCallback.
     */
    class AllUnlockPermissionCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(activate: Boolean) {
            fragment.realCheckLogic("😝画质解锁成功", activate)
            {
                if (activate) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        GlobalScope.launch(Dispatchers.Default) {
                            ViewUtils.copyConfigFile(
                                fragment.activity,
                                "quality/AllUnlocking.ini",
                                ViewUtils.getTargetDir(fragment.activity),
                                { success ->
                                    if (success) {
                                        showCenterToast("配置成功,请重启")
                                    } else {
                                        showCenterToast("你的机型正在积极适配中~😝")
                                    }
                                },false
                            )
                        }
                    } else {
                        fragment.androidManagerPermission()
                    }

                }

            }
        }
    }

    /**
     * Same flow as AllUnlockCallback, but it copies AntiAliasing120.ini.
     */
    class AntiAliasCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(activate: Boolean) {
            fragment.realCheckLogic("抗锯齿+120帧配置成功", activate)
            {
                if (activate) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        GlobalScope.launch(Dispatchers.Default) {
                            ViewUtils.copyConfigFile(
                                fragment.activity,
                                "quality/AntiAliasing120.ini",
                                ViewUtils.getTargetDir(fragment.activity),
                                { success ->
                                    if (success) {
                                        showCenterToast("配置成功,请重启")
                                    } else {
                                        showCenterToast("你的机型正在积极适配中~😝")
                                    }
                                },false
                            )
                        }
                    } else {
                        fragment.androidManagerPermission()
                    }

                }

            }
        }
    }

    /**
     * Same steps and config file as AntiAliasCallback.
     */
    class AntiAliasPermissionCallback(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(activate: Boolean) {
            fragment.realCheckLogic("抗锯齿+120帧配置成功", activate)
            {
                if (activate) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        GlobalScope.launch(Dispatchers.Default) {
                            ViewUtils.copyConfigFile(
                                fragment.activity,
                                "quality/AntiAliasing120.ini",
                                ViewUtils.getTargetDir(fragment.activity),
                                { success ->
                                    if (success) {
                                        showCenterToast("配置成功,请重启")
                                    } else {
                                        showCenterToast("你的机型正在积极适配中~😝")
                                    }
                                },false
                            )
                        }
                    } else {
                        fragment.androidManagerPermission()
                    }

                }

            }
        }
    }

    
}
