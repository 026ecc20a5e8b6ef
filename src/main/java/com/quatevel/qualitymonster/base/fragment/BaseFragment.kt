/*
 * An abstract Fragment base that fixes the order of subclass setup hooks, wraps runtime-permission
 * requests in Activity Result launchers and controls a shared loading dialog. It also runs a
 * storage-access flow that writes a bundled asset as UserCustom.ini into a folder the user picks.
 * initArgs runs at attach, rootView supplies the view, then initData and initEvent run once the
 * view exists. Both permission launchers report to one stored callback field, so only the most
 * recent request's callback hears the answer. The storage flow starts in androidManagerPermission
 * with request code 6666 and ends in onActivityResult, which keeps the grant, replaces the file
 * and copies the asset into it.
 */
package com.quatevel.qualitymonster.base.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.quatevel.qualitymonster.R
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.lifecycle.LifeHolder
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.activity.AboutActivity
import com.quatevel.qualitymonster.widget.LoadingDialog
import deviceinfo.AppUtils
import util.ViewUtils
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InputStream

abstract class BaseFragment : Fragment() {
    /**
     * Built once, on first use; if context is null at that moment, the cached value stays null and
     * every loading show or hide call does nothing afterwards.
     */
    private val monsterLoading by lazy {
        context?.let {
            LoadingDialog(it)
        }
    }
    /**
     * Added as a lifecycle observer in onCreate and removed in onDestroy.
     */
    private val lifeHolder by lazy { LifeHolder() }
    private var requestPermissionResult: PermissionResultCallback? = null
    /**
     * Registered during field initialization, because Activity Result launchers must be registered
     * before the fragment reaches CREATED; the answer goes to whichever callback was stored last.
     */
    private val singlePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        requestPermissionResult?.onResult(isGranted)
    }
    /**
     * Stops at the first denied entry, so {A: true, B: false} reports false. An empty map skips
     * the loop and reports true.
     */
    private val multiplePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
        for (permission in permissions) {
            if (!permission.value) {
                // 只要有一个权限被拒绝，则回调 PermissionResultCallback#onResult 返回值为 false
                requestPermissionResult?.onResult(false)
                return@registerForActivityResult
            }
        }
        // 全部授予权限
        requestPermissionResult?.onResult(true)
    }
    /**
     * Assigned in onAttach, before initArgs runs.
     */
    var baseContext: Context? = null

    /**
     * Read again on every childViewModel access, so the subclass's current answer (possibly null)
     * is used each time.
     */
    abstract fun getChildData(): BaseViewModel<out NetMvvmBase>?

    private val childViewModel: BaseViewModel<out NetMvvmBase>?
        get() = getChildData()

    // 请求android/data
    @TargetApi(Build.VERSION_CODES.O)
    private fun requestAccessAndroidData(mainContext: Activity) {
        try {
            val initUri = "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata".toUri()
            val safIntent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
            safIntent.putExtra("android.provider.extra.INITIAL_URI", initUri)
            safIntent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            )
            // Started on the host activity, so the result is delivered to the activity's
            // onActivityResult, not this fragment's.
            mainContext.startActivityForResult(safIntent, 6666)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    open fun androidManagerPermission() {
        // Below Android 10 the method returns without opening the folder picker.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        activity?.let { mainContext ->
            try {
                val baseVersionGame = false
                // On API 32 and above the picker opens in a deeper preset folder; below that it
                // opens in the parent folder. With baseVersionGame false, the second deeper path
                // is chosen.
                val initUri = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    if (baseVersionGame) {
                        "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata%2Fcom.tencent.ig"
                    } else {
                        "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata%2Fcom.tencent.tmgp.pubgmhd"
                    }
                } else {
                    "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata"
                }).toUri()
                val safIntent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                safIntent.putExtra("android.provider.extra.INITIAL_URI", initUri)
                // The persistable grant flag is what later allows onActivityResult to call
                // takePersistableUriPermission.
                safIntent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                )
                // Started from the fragment, so code 6666 returns to this fragment's
                // onActivityResult.
                startActivityForResult(safIntent, 6666)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true for a null or empty array and false at the first permission not granted.
     * requireActivity throws if the fragment is detached, and a null element throws on the !!
     * check.
     */
    open fun checkPermissionAllGranted(context: Context?, permissions: Array<out String?>?): Boolean {
        permissions?.let {
            for (i in it.indices) {
                if (ContextCompat.checkSelfPermission(requireActivity(), it[i]!!) != PackageManager.PERMISSION_GRANTED) {
                    // 只要有一个权限没有被授予, 则直接返回 false
                    return false
                }
            }
        }
        return true
    }

    fun enterGame() {
        showCenterToast("正在进入游戏...")
        // The coroutine is not tied to this fragment, and activity is read on the main thread
        // after the 300 ms delay, not when enterGame is called.
        GlobalScope.launch(Dispatchers.Default) {
            delay(300L)
            withContext(Dispatchers.Main) {
                val testMode = false
                ViewUtils.launchGame(activity, testMode)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val REQUEST_CODE_SAF = 6666 // 自定义的请求码，用于识别SAF请求

        // Cancelled pickers and other request codes are handled only by the super call.
        if (requestCode == REQUEST_CODE_SAF && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                val flags =
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                // Persisting the grant keeps access to the chosen tree after the app restarts;
                // only read and write are requested here.
                activity?.contentResolver?.takePersistableUriPermission(uri!!, flags)
                val documentFile =
                    context?.let { DocumentFile.fromTreeUri(it, uri!!) }
                // fromTreeUri is skipped when context is null, and the whole write is then
                // skipped.
                if (documentFile != null && documentFile.exists()) {
                    val userCustomFile =
                        documentFile.findFile("UserCustom.ini")
                    if (userCustomFile != null && userCustomFile.exists()) {
                        // An existing copy is deleted first so that createFile can use the exact
                        // name.
                        userCustomFile.delete()
                    }
                    val createdFile =
                        documentFile.createFile("*/*", "UserCustom.ini")
                    if (createdFile != null && createdFile.exists()) {
                        try {
                            // The asset quality/UHD120.ini is the source of the new file's
                            // contents.
                            val data: InputStream? =
                                activity?.assets?.open("quality/UHD120.ini")
                            // use closes both streams even if copying throws, and it accepts the
                            // null streams these calls can return.
                            data.use {
                                val fos =
                                    activity?.contentResolver?.openOutputStream(createdFile.uri)
                                fos.use {
                                    val buffer = ByteArray(1024)
                                    var len: Int
                                    data?.let {
                                        // Copies in 1024-byte chunks; a 2500-byte asset is read as
                                        // 1024, 1024 and 452 bytes, and the fourth read returns -1
                                        // to end the loop.
                                        while (data.read(buffer).also { len = it } != -1) {
                                            fos?.write(buffer, 0, len)
                                        }
                                        fos?.flush()
                                    }
                                }
                            }
                            // Any exception from opening or copying skips this toast and is
                            // printed instead.
                            showCenterToast("配置成功,请重启~\uD83D\uDE1D")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseContext = context
        // Runs before onCreate and before any view exists, so argument parsing must not touch
        // views.
        initArgs(arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifeHolder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The subclass builds the view itself; the inflater and container are not passed to it.
        return rootView()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifeHolder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before initEvent, and both run with the view already created.
        initData()
        initEvent()
    }

    /**
     * Returning false leaves the key event unhandled, as DialogInterface.OnKeyListener expects;
     * subclasses override this to consume keys.
     */
    open fun onVchatLoadingKeyListener(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    fun requestMultiplePermissions(listPermission: Array<String>, permissionCallback: PermissionResultCallback) {
        // Replaces any earlier stored callback, so a request made while another is pending takes
        // over its answer.
        requestPermissionResult = permissionCallback
        multiplePermissionLauncher.launch(listPermission)
    }

    fun requestSinglePermission(permission: String, result: PermissionResultCallback) {
        requestPermissionResult = result
        singlePermissionLauncher.launch(permission)
    }

    // show loading
    open fun vchatLoadingShow() {
        monsterLoading?.apply {
            show()
        }
    }

    @SuppressLint("Recycle")
    fun viewScaleAnim(targetView: View, repeat: Boolean? = false, duration: Long? = 300 ) {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X,1.0f,0.8f,1.0f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y,1.0f,0.8f,1.0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(targetView,scaleX,scaleY)
        animator.duration = duration ?: 300
        animator.interpolator = LinearInterpolator()
        if(repeat == true){
            animator.repeatCount = ObjectAnimator.INFINITE
        }
        animator.start()
    }

    open fun vchatLoadingShow(s: String?) {
        monsterLoading?.apply {
            show()
            // The dialog is shown first, then its tip text is set in white.
            showTip(AppUtils.getColor2(R.color.white), s)
        }
    }

    // Setup and config neccessary variables before initializing UI
    abstract fun initArgs(bundle: Bundle?)

    // Set up the data for UI
    abstract fun initData()

    // Set up event listeners
    abstract fun initEvent()

    // UI only for each fragment specific
    abstract fun rootView(): View?

    // hide loading
    open fun vchatLoadingHide() {
        // Does nothing when the lazily built dialog is null.
        monsterLoading?.hide()
    }

    /**
     * Declared as a fun interface so that callers can pass a lambda.
     */
    fun interface PermissionResultCallback {
        fun onResult(isAllGranted: Boolean)
    }

    fun enterAbout() {
        startActivity(Intent(activity, AboutActivity::class.java))
    }
}
