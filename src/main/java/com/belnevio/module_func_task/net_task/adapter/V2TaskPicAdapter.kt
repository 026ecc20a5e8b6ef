/*
 * Shows one task's picture steps in a RecyclerView, one row per uploaded picture entry. setData
 * replaces the list, sorts it by order and redraws every row. Each row combines its own picture
 * and description lines with fields from the adapter-wide taskData and totalCount, so those must
 * be set before rows bind. An action button is shown only when the matching task field is
 * non-empty. Binding a row also copies the task's key to the clipboard without a toast, while the
 * copy button does the same with a toast.
 */
package com.belnevio.module_func_task.net_task.adapter

import app.AppState

import ui.ViewHelper

import util.DensityUtil

import toast.ToastUtils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Context.CLIPBOARD_SERVICE
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belnevio.module_func_task.R
import com.belnevio.module_func_task.databinding.ItemTaskDetailV2Binding
import com.belnevio.module_func_task.net_task.mvvm.response.V2PicUploadData
import com.belnevio.module_func_task.net_task.mvvm.response.V2TaskData
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.bribelia.module_business_base.adapter.BaseViewHolder

class V2TaskPicAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every row and read at bind time, so a change shows only after rows rebind.
     */
    var taskData: V2TaskData? = null
    /**
     * Assigned from outside; the step label prints it through a string template, so a null value
     * appears as the text null.
     */
    var totalCount: Int? = null
    /**
     * Owned by the adapter; setData copies entries in, so the caller's list object is not kept.
     */
    val picList: MutableList<V2PicUploadData> by lazy { arrayListOf() }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: MutableList<V2PicUploadData>?, data: V2TaskData?) {
        this.taskData = data
        picList.clear()
        list?.let {
            picList.addAll(list)
        }
        if (picList.size > 1) {
            picList.sortBy {
                it.order
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return picList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates V2TaskViewHolder, so this cast matches every holder
        // it receives.
        val baseViewHolder = holder as BaseViewHolder<V2PicUploadData>
        val picDataItem = picList[position]
        baseViewHolder.bind(picDataItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTaskDetailV2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return V2TaskViewHolder(binding)
    }

    /**
     * Inner so each row can read the adapter's taskData, totalCount and context.
     */
    inner class V2TaskViewHolder(val binding: ItemTaskDetailV2Binding) :
        BaseViewHolder<V2PicUploadData>(binding.root) {

        /**
         * Styling and the asset font are applied once per holder, not on every bind.
         */
        init {
            ViewHelper.style(binding.heartenTitle)
            ViewHelper.style(binding.heartenDesc)
            binding.orderText.typeface = Typeface.createFromAsset(
                AppState.appContext().assets,
                "fonts/din.otf"
            )
            ViewHelper.style(binding.picDescView)
            ViewHelper.style(binding.appButton)
            ViewHelper.style(binding.webButton)
            ViewHelper.style(binding.copyButton)
            ViewHelper.style(binding.courseButton)
        }

        /**
         * Step label joins the task's order and totalCount, for example 2 and 5 give "2/5".
         */
        @SuppressLint("SetTextI18n")
        override fun bind(data: V2PicUploadData) {
            // step
            binding.orderText.text = "${taskData?.taskOrderShow}/$totalCount"

            // desc
            binding.heartenTitle.text =
                if (TextUtils.isEmpty(taskData?.taskHeartenDesc)) "加油马上就解锁了哦~" else taskData?.taskHeartenDesc.toString()
            binding.heartenDesc.text =
                if (TextUtils.isEmpty(taskData?.taskHeartenDesc)) "加油马上就解锁了哦~" else taskData?.taskHeartenDesc.toString()

            // list image desc
            val descList = data.listPicDesc
            val descView = binding.picDescView

            // Visibility depends only on the first entry, yet all entries are joined into the
            // text; for example ["", "b"] hides the view while its text becomes "\nb".
            if (descList.isNullOrEmpty()) {
                descView.visibility = GONE
            } else {
                if (TextUtils.isEmpty(descList[0])) {
                    descView.visibility = GONE
                } else {
                    descView.visibility = VISIBLE
                }
                val spannable: SpannableStringBuilder by lazy { SpannableStringBuilder() }
                // Lines are joined with newlines and no trailing one, for example ["a", "b"] gives
                // "a\nb".
                for ((index, value) in descList.withIndex()) {
                    if (index == descList.size - 1) {
                        spannable.append(value)
                    } else {
                        spannable.append(value)
                        spannable.append("\n")
                    }
                }
                descView.text = spannable
            }

            // image
            val image = binding.picture
            // Rounds all image corners by 9 dp, with a new shape model built on each bind.
            val shapePathModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, DensityUtil.dp(9f))
                .build()
            image.shapeAppearanceModel = shapePathModel
            // DiskCacheStrategy.ALL caches both source and transformed images; the same drawable
            // serves as placeholder and error image.
            Glide.with(context)
                .load(data.picUrl)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .placeholder(R.drawable.placeholder_help_dialog_pic_adapter_item)
                .error(R.drawable.placeholder_help_dialog_pic_adapter_item)
                .into(image)
            // 100 ms after each bind, the key is copied silently; this repeats whenever any row
            // binds.
            image.postDelayed({
                copySecretKey(false)
            }, 100)

            image.setOnClickListener {

            }

            // app button
            val appClick = View.OnClickListener {

            }
            val appButton = binding.appButton
            appButton.setOnClickListener(appClick)

            // web button
            val webClick = View.OnClickListener {

            }
            val webButton = binding.webButton
            webButton.setOnClickListener(webClick)

            // TextUtils.isEmpty treats null as empty, so a missing package name, URL, key or
            // course URL hides its button.
            if (TextUtils.isEmpty(taskData?.taskAppPackageName)) {
                appButton.visibility = GONE
            } else {
                appButton.visibility = VISIBLE
            }

            if (TextUtils.isEmpty(taskData?.taskWebUrl)) {
                webButton.visibility = GONE
            } else {
                webButton.visibility = VISIBLE
            }

            // copy button
            val copyButton = binding.copyButton
            if (TextUtils.isEmpty(taskData?.taskCopySecretKey)) {
                copyButton.visibility = GONE
            } else {
                copyButton.visibility = VISIBLE
            }

            // video course button
            val courseButton = binding.courseButton
            if (TextUtils.isEmpty(taskData?.taskVideoCourseUrl)) {
                courseButton.visibility = GONE
            } else {
                courseButton.visibility = VISIBLE
            }

            // Button labels fall back to fixed text when the task gives none.
            appButton.text = if (taskData?.taskAppButtonDesc.isNullOrEmpty()) {
                "打开APP"
            } else {
                taskData?.taskAppButtonDesc.toString()
            }

            webButton.text = if (taskData?.taskWebButtonDesc.isNullOrEmpty()) {
                "打开链接"
            } else {
                taskData?.taskWebButtonDesc.toString()
            }

            // A manual copy passes true, so the confirmation toast is shown.
            copyButton.setOnClickListener {
                copySecretKey(true)
            }

            courseButton.setOnClickListener {

            }

        }

        // Copies the task's secret key to the clipboard; shows a toast only when asked to
        fun copySecretKey(safe: Boolean?) {
            try {
                // Returns before any copy or toast when the task has no key.
                if (TextUtils.isEmpty(taskData?.taskCopySecretKey)) return
                val context = context
                val secretKey = taskData?.taskCopySecretKey
                if (context != null) {
                    try {
                        // The inner catch keeps a clipboard failure from reaching the toast, so
                        // the toast still appears if copying throws.
                        val manager = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        manager.setPrimaryClip(ClipData.newPlainText(null, secretKey))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Only true shows the toast; false or null copies silently.
                if (safe == true) ToastUtils.showToast("秘钥口令复制成功,快去使用吧~")
            } catch (e: Exception) {
                // The outer catch also covers failures from showing the toast.
                e.printStackTrace()
            }
        }

    }
}
