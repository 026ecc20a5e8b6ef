/*
 * Lists face codes passed in as JSON through the fragment arguments, with each row showing a name
 * and an image loaded with Glide. initArgs parses the list into faceCodeList, and the inner
 * adapter reads that list for both its count and each bind. Each row hands its item to a click
 * listener, and to a share listener along with a holder shared with the image load.
 * taskCompleteByNet checks the network and then asks the task view model for the device's
 * activation state. taskDialog opens the task screen.
 */
package com.quatevel.qualitymonster.home.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FaceCodeFragmentBinding
import app.binding.FaceCodeItemBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.adapter.ItemClickListener
import com.quatevel.qualitymonster.home.dialog.SequentialHintDialog
import com.quatevel.qualitymonster.home.dialog.ShareClickListener
import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskViewModel
import com.quatevel.qualitymonster.v2_task.activity.V2TaskActivity
import deviceinfo.AppUtils
import com.quatevel.qualitymonster.base.BaseViewHolder
import kotlin.jvm.internal.Ref

class FaceCodeFragment(private val fragmentBlock: () -> Unit = {}) : BaseFragment() {

    private val viewBinding: FaceCodeFragmentBinding by lazy {
        FaceCodeFragmentBinding.inflate(layoutInflater)
    }

    private val adapter: FaceCodeAdapter by lazy {
        FaceCodeAdapter()
    }
    // 定义跳转和对话框
    val taskDialog: SequentialHintDialog? by lazy {
        // Evaluated once, so if context is null on first access the dialog stays null for this
        // fragment; its callback starts V2TaskActivity only while an activity is attached.
        context?.let { SequentialHintDialog(it) {
                activity?.let { activity->
                    val intent = Intent(this.activity, V2TaskActivity::class.java)
                    activity.startActivity(intent)
                }
            } }
    }
    private val viewModelTask by lazy {
        ViewModelProvider(this).get(TaskViewModel::class.java)
    }

    // Null until arguments are parsed; while null, the adapter reports zero rows and binds
    // nothing.
    private var faceCodeList: List<FaceCodeInfo>? = null

    override fun initArgs(bundle: Bundle?) {
        initBundleData(bundle)
    }

    private fun initBundleData(bundle: Bundle?) {

        // Without arguments the list stays null and no rows are shown.
        if (bundle == null) return
        val json = bundle.getString("bundle_face_code_list")
        // TypeToken keeps the generic element type so Gson builds FaceCodeInfo objects rather than
        // maps; for example, a JSON array of two objects gives a list of size two.
        val type = object :TypeToken<List<FaceCodeInfo>>() {}.type
        faceCodeList = Gson().fromJson(json, type)
    }

    override fun rootView(): View {
        return viewBinding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initEvent() {
        viewBinding.rvList.layoutManager = LinearLayoutManager(activity)
        viewBinding.rvList.adapter = adapter
        // Rows are reloaded from whatever faceCodeList holds at this point.
        adapter.notifyDataSetChanged()
    }

    override fun initData() {

    }

    override fun getChildData(): BaseViewModel<*> {
        // Returns the task view model, created lazily and scoped to this fragment.
        return viewModelTask
    }

    inner class FaceCodeAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        inner class FaceCodeViewHolder(val binding: FaceCodeItemBinding) : BaseViewHolder<Any?>(binding) {
            /**
             * Glide target of this holder's last load, kept so a recycled holder can cancel it
             * before loading the next image.
             */
            private var codeTarget: BitmapTarget? = null

            override fun bind(data: Any?) {
                data as FaceCodeInfo
                binding.tvCodeName.text =data.modelName

                binding.llCode.setOnClickListener(ItemClickListener(1, this@FaceCodeFragment, data))

                // A fresh holder is made on every bind and shared by the image target and the
                // share listener, so the listener reads whatever the target stores for this bind
                // and not for an earlier item.
                val codeBitmap = Ref.ObjectRef<Bitmap?>()
                // Clearing the old request and image first stops a slower earlier load from
                // landing in this recycled view.
                codeTarget?.let { binding.ivCode.setImageDrawable(null); Glide.with(binding.ivCode).clear(it) }
                codeTarget = Glide.with(binding.ivCode)
                    .asBitmap()
                    .load(data.modelPicUrl)
                    .into(BitmapTarget(codeBitmap, this))

                binding.ivCode.setOnClickListener(
                    ShareClickListener(data, 1, this@FaceCodeFragment, codeBitmap)
                )

            }

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only builds FaceCodeViewHolder; when
            // faceCodeList is null nothing is bound.
            val faceCodeViewHolder = holder as FaceCodeViewHolder
            faceCodeList?.get(position)?.let { faceCodeViewHolder.bind(it) }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Inflated with attachToRoot false so that the RecyclerView adds the row itself.
            val viewBinding = FaceCodeItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_face_code, parent, false)
            )
            return FaceCodeViewHolder(viewBinding)
        }

        override fun getItemCount(): Int {
            return faceCodeList?.size ?: 0
        }
    }


    fun taskCompleteByNet(block: (Boolean) -> Unit) {

        // When offline, a toast is shown and block is never called.
        if (!AppUtils.isNetworkAvailable()) {
            showCenterToast("请检查你的网络哦~😯")
            return
        }

        viewModelTask.activationStateQueryBlock(
            AppUtils.getDeviceId(),
            {
                // 激活状态
                if (!AppGlobals.config.hasInStoreWithLocalOpen()) {
                    // When the config check fails, the caller gets false whatever the activation
                    // result was.
                    block.invoke(false)
                } else {
                    // Otherwise the activation result is forwarded unchanged.
                    block.invoke(it)
                }
            })

    }

    companion object

}
