package com.quatevel.qualitymonster.base.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.widget.LoadingDialog

/**
 * Base of the app's screens. onCreate sets the view from createContentView, then runs initData
 * before initView, so extras read in initData are ready when the views are set up.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created on first use, with this activity as its context.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Told whether every permission asked through permissionLauncher was granted.
     */
    var storagePermissionListener: ResultCallback? = null

    /**
     * Registered as a property initializer, because AndroidX requires registration before the
     * activity reaches CREATED.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // One denial is enough to report false.
            storagePermissionListener?.onResult(permissions.values.all { it })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createContentView()?.let { setContentView(it) }
        initData()
        initView()
    }

    abstract fun createContentView(): View?

    abstract fun initView()

    abstract fun initData()

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    fun hideLoading() = dismissLoading()

    /**
     * Puts the fragment over the activity's content.
     */
    fun showFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * True only when every permission in the array is granted.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Shrinks the view to 0.8 and back once (or forever when repeat is true), like
     * BaseFragment.viewScaleAnim.
     */
    fun viewScaleAnim(targetView: View, repeat: Boolean? = false, duration: Long? = 300) {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.8f, 1.0f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.8f, 1.0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(targetView, scaleX, scaleY)
        animator.duration = duration ?: 300
        animator.interpolator = LinearInterpolator()
        if (repeat == true) {
            animator.repeatCount = ObjectAnimator.INFINITE
        }
        animator.start()
    }

    fun interface ResultCallback {
        fun onResult(isGranted: Boolean)
    }

    companion object {
        /**
         * One 300 ms press pulse on a clicked view.
         */
        @JvmStatic
        fun pulseView(activity: BaseActivity, v: View) {
            activity.viewScaleAnim(v)
        }

        @JvmStatic
        fun performClickFeedback(activity: BaseActivity, v: View) = pulseView(activity, v)
    }
}
