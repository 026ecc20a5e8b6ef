/*
 * Shows a chosen avatar inside a container and saves the container's rendered pixels as a bitmap.
 * The fragment listens on the default EventBus between initData and onDestroyView. Each
 * ProfessionAvatarEvent that arrives on the main thread sets the displayed image and records its
 * uri. The buttons are handed to ProfessionClickListener with codes 0, 1 and 2. saveAvatarFromView
 * draws the container into a bitmap and passes it to saveProfessionAvatar on a coroutine, then
 * hides the loading state.
 */
package com.belnevio.module_func_sightbead.avatar_frame.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnevio.module_func_sightbead.databinding.FragmentRealProfesstionBinding
import com.bribelia.module_business_base.fragment.BaseFragment
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import event.ProfessionAvatarEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.showToast

class RealProfessionAvatarFragment : BaseFragment() {
    private val binding by lazy { FragmentRealProfesstionBinding.inflate(layoutInflater) }
    /**
     * Stays null until the first non-null event arrives, and afterwards holds the uri of the
     * latest one.
     */
    var avatarUri: Uri?=null
    override fun createViewModel(): BaseViewModel?= null

    override fun initView() {
    }
    override fun initData() {
        EventBus.getDefault().register(this)
    }

    override fun initListener() {
        binding.tvTutorial.text="使用教程：\n点击”相册选择预览 “选择心仪的头像。\n点击”保存职业头像 “去相册查看，即可在游戏中使用。"
        binding.btnAlbumPreview.setOnClickListener(ProfessionClickListener(this, 1))
        binding.btnSaveAvatar.setOnClickListener(ProfessionClickListener(this, 2))
        binding.btnClose.setOnClickListener(ProfessionClickListener(this, 0))
    }

    override fun initWindow() {
    }

    override fun createRootView(): ConstraintLayout =binding.root
    fun saveAvatarFromView() {
        val view: View = binding.avatarContainer
        // Bitmap.createBitmap throws when the width or height is zero, so the container must
        // already be laid out when this runs.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        activity?.apply {
            try {
                // The GlobalScope coroutine is not tied to the fragment's lifecycle, so the save
                // goes on even after the view is destroyed.
                GlobalScope.launch {
                   val result= saveProfessionAvatar(bitmap,this@apply,this@RealProfessionAvatarFragment);
                    if (!result){
                        showToast("职业头像保存成功，请重试。")
                    }
                    hideLoading()
                }
            } catch (e: java.lang.Exception) {
                showToast("职业头像保存成功，请重试。")
                hideLoading()
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProfessionAvatarEvent?) {
        // Null events are dropped, and the current image and uri are kept.
        if (event==null){
            return
        }
        binding.ivAvatar.setImageURI(event.uri)
        avatarUri=event.uri
    }
}
