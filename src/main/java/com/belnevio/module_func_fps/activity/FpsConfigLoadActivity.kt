/*
 * Takes a routed FpsConfigInfo, makes sure storage access is granted, then opens the game that
 * matches its gameType and closes itself when that game hands back a result. onCreate injects the
 * routed fields before reading them. If configPath is null or empty, it shows a toast and
 * finishes. Otherwise it launches at once, or first shows a prompt dialog and then requests
 * permission. launchGame checks that the target package has an activity that resolves for its
 * launch intent, then passes resultLauncher to GameLauncher. Every denial, cancel, missing install
 * or unsupported type ends in finish().
 */
package com.belnevio.module_func_fps.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.belnevio.module_func_fps.databinding.FpsActivityConfigLoadBinding
import com.bribelia.module_business_base.bean.FpsConfigInfo
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.bribelia.module_business_base.dialog.PromptDialogs
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.therouter.router.Route
import game.GameLauncher
import game.GameType

@Route(path = "/dragon/func_fps_config_load_page")
class FpsConfigLoadActivity : AppCompatActivity() {

    /**
     * Set by TheRouter.inject in onCreate. It is null before that call and stays null when no
     * parser returns a value.
     */
    @Autowired @JvmField
    var fpsConfigInfo: FpsConfigInfo?=null

    private val binding: FpsActivityConfigLoadBinding by lazy { FpsActivityConfigLoadBinding.inflate(layoutInflater) }


    /**
     * 需要进行检测的权限数组
     */
    private val storagePermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(Permission.MANAGE_EXTERNAL_STORAGE) else arrayOf(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Whatever result arrives, the callback only closes this
     * page.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        setContentView(binding.root)

        // The safe call folds both cases into one check. For example, if fpsConfigInfo is null,
        // then null?.configPath is null, isNullOrEmpty() is true, and the page finishes. An empty
        // configPath takes the same path.
        if (fpsConfigInfo?.configPath.isNullOrEmpty()) {
            finish()
            // finish() does not leave the method, so the return below is what keeps the permission
            // check and launch from running.
            showCenterToast("配置文件丢失")
            return
        }
        // On API 30 and above, the array holds only MANAGE_EXTERNAL_STORAGE. Below that it holds
        // read and write external storage. The same array is used for both the check and the
        // request.
        if (XXPermissions.isGranted(this, storagePermissions)) {
            launchGame()
        } else {
            // 缺少权限，进入权限申请流程
            requestStoragePermission()
        }
    }

    // ========== 权限申请部分 ==========
    private fun requestStoragePermission() {
        // The confirm callback starts the runtime request. The cancel callback closes the page
        // exactly as a denial does.
        PromptDialogs.show(
            supportFragmentManager,
            "温馨提示",
            "请求相册媒体权限，用于写入/下载/保存/修改/删除图片、视频、文件。",
            "确认",
            "取消",
            {
                XXPermissions.with(this).permission(storagePermissions)
                    .request(object : OnPermissionCallback {
                        // The all flag is not consulted, so any call to onGranted goes on to
                        // launchGame.
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            launchGame()

                        }

                        // The never flag (permanent denial) is not consulted; it is handled the
                        // same as an ordinary denial.
                        override fun onDenied(
                            permissions: MutableList<String>,
                            never: Boolean,
                        ) {
                            finish()
                            showCenterToast("权限被拒绝")

                        }
                    })
            },
            {
                finish()
                showCenterToast("权限被拒绝")




            })


    }

    fun launchGame() {
        // Runs only when fpsConfigInfo is non-null. onCreate has already returned earlier for a
        // null value.
        fpsConfigInfo?.also {

            // Each supported type repeats the same install check against its own package name.
            // Only the package and the toast text differ.
            when (it.gameType) {
                GameType.GAME_FOR_PEACE -> {
                    //打开和平精英
                    var isInstalled=false
                    try {
                        // Returns null when the package is missing or has no launch intent. The !!
                        // then throws, the catch leaves isInstalled false, and an empty query
                        // result also counts as not installed.
                        val intent=packageManager.getLaunchIntentForPackage("com.tencent.tmgp.pubgmhd")
                        packageManager.queryIntentActivities(intent!!,PackageManager.MATCH_DEFAULT_ONLY).also {
                            if(it.size<=0){
                                isInstalled=false
                            }else{
                                isInstalled=true
                            }
                        }
                    }catch (e:Exception){
                        isInstalled=false
                    }

                    if(!isInstalled){
                        showCenterToast("请先下载和平精英")
                        finish()
                    }else{
                        //打开对应游戏
                        GameLauncher.launch(GameType.GAME_FOR_PEACE, resultLauncher)
                    }

                }

                // Same install check as above, for the second supported package.
                GameType.GAME_FOR_PEACE_INTERNATIONAL -> {
                    //打开和平精英国际版
                    var isInstalled=false
                    try {
                        val intent=packageManager.getLaunchIntentForPackage("com.tencent.ig")
                        packageManager.queryIntentActivities(intent!!,PackageManager.MATCH_DEFAULT_ONLY).also {
                            if(it.size<=0){
                                isInstalled=false
                            }else{
                                isInstalled=true
                            }
                        }
                    }catch (e:Exception){
                        isInstalled=false
                    }

                    if(!isInstalled){
                        showCenterToast("请先下载和平精英国际版")
                        finish()
                    }else{
                        //打开对应游戏
                        GameLauncher.launch(GameType.GAME_FOR_PEACE_INTERNATIONAL, resultLauncher)

                    }
                }

                // Same install check as above, for the third supported package.
                GameType.GAME_FOR_ARENA_BREAKOUT -> {
                    //打开暗区突围
                    var isInstalled=false
                    try {
                        val intent=packageManager.getLaunchIntentForPackage("com.tencent.mf.uam")
                        packageManager.queryIntentActivities(intent!!,PackageManager.MATCH_DEFAULT_ONLY).also {
                            if(it.size<=0){
                                isInstalled=false
                            }else{
                                isInstalled=true
                            }
                        }
                    }catch (e:Exception){
                        isInstalled=false
                    }


                    if(!isInstalled){
                        showCenterToast("请先下载暗区突围")
                        finish()
                    }else{
                        //打开对应游戏
                        GameLauncher.launch(GameType.GAME_FOR_ARENA_BREAKOUT, resultLauncher)

                    }
                }

                else -> {
                    // Any gameType other than the three handled above is reported as unsupported,
                    // and the page closes.
                    showCenterToast("暂不支持当前游戏")
                    finish()

                }
            }
        }
    }


}
