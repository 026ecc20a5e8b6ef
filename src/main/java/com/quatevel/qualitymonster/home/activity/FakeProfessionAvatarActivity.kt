/*
 * Hosts FakeProfessionAvatarFragment in a single container. The binding only confirms that the
 * container exists, and initView adds the fragment once. Activity results with request code 11 are
 * forwarded over the default EventBus as an ImagePickedEvent.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import app.binding.LayoutBinding
import event.ImagePickedEvent
import org.greenrobot.eventbus.EventBus
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.home.fragment.fake.FakeProfessionAvatarFragment

/**
 * 假职业头像页面
 */
class FakeProfessionAvatarActivity : BaseActivity() {
    /**
     * Throws if the container child is missing, so initView can rely on R.id.container being
     * present.
     */
    private val viewBinding: LayoutBinding by lazy {
        val view = layoutInflater.inflate(2131427363, null, false)
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.container) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.container)
            )
        }
        LayoutBinding(view as ConstraintLayout)
    }

    // Lazy 初始化 Fragment
    private val fragment by lazy { FakeProfessionAvatarFragment() }

    override fun initView() {
        // 只在未添加Fragment时执行事务
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            // After recreation the fragment manager restores the fragment it already holds, and
            // the null check keeps a second copy from being added on top.
            supportFragmentManager.commit {
                add(R.id.container, fragment)
            }
        }
    }

    override fun createContentView(): View? {
        return viewBinding.root
    }

    override fun initData() {}

    override fun onActivityResult(requestCode: kotlin.Int, resultCode: kotlin.Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11) {
            // Posts for any result code. A null intent yields an event with a null Uri.
            EventBus.getDefault().post(ImagePickedEvent(data?.data))
        }
    }
}
