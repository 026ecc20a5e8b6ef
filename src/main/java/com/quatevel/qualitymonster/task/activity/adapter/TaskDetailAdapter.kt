/*
 * Shows one row per PicUploadData in picList and sets up the task's action views on each row from
 * the single shared taskData. Each bind loads the picture with Glide. It then chooses which of
 * label, value and the three divider views are visible, and which click listener each gets. That
 * choice depends on whether the task has an install URL, a share-scheme package, a command, a web
 * URL and a package name. The listeners get the holder and this adapter and read taskData again
 * when clicked.
 */
package com.quatevel.qualitymonster.task.activity.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CounterItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.mvvm.ShareSchemeHandler
import com.quatevel.qualitymonster.mvvm.response.PicUploadData
import com.quatevel.qualitymonster.mvvm.response.TaskData
import com.quatevel.qualitymonster.task.activity.TaskDetailActivity
import java.util.regex.Pattern
import com.quatevel.qualitymonster.base.BaseViewHolder

class TaskDetailAdapter(context: TaskDetailActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context
    /**
     * picList holds the Lazy itself, not a delegated value, so callers reach the list through
     * picList.value, and nothing in this class adds to it.
     */
    val picList = lazy(PicListSupplier)
    /**
     * Rows read this only in bind, so rows already bound keep their old views until they are bound
     * again.
     */
    var taskData: TaskData? = null
    val loadingDialog by lazy(LoadingDialogFactory(this))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CounterItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_question_pic, parent, false)
        )
        return TaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds because onCreateViewHolder only returns TaskViewHolder.
        val curHolder = holder as BaseViewHolder<Any?>
        curHolder.bind(picList.value[position])
    }

    override fun getItemCount(): Int {
        return picList.value.size
    }

    inner class TaskViewHolder(val binding: CounterItemBinding) : BaseViewHolder<Any?>(binding) {
        override fun bind(item: Any?) {
            // Every item must be a PicUploadData, and anything else throws ClassCastException
            // here.
            val data = item as PicUploadData
            binding.label.visibility = View.VISIBLE
            Glide.with(binding.icon).load(data.picUrl).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.icon)

            // The copy listener with argument 0 is set on every bind, even in branches that later
            // hide dividerEnd.
            binding.dividerEnd.setOnClickListener(TaskCopyClickListener(0, this, this@TaskDetailAdapter))

            // The install-URL case comes first and takes priority, so the share-scheme and command
            // checks below are skipped.
            if (!taskData?.apkInstallUrl.isNullOrEmpty()) {
                binding.dividerTop.visibility = View.GONE
                binding.label.visibility = View.VISIBLE
                binding.dividerBottom.visibility = View.VISIBLE
                binding.dividerBottom.text = "官方正版画质"
                binding.dividerEnd.visibility = View.VISIBLE
                binding.dividerEnd.text = "(直通车安装,解锁)"
                binding.label.setOnClickListener(TaskActionClickListener(0, this, this@TaskDetailAdapter))
            } else {
                // For a share-scheme package, dividerBottom shows the command when there is one
                // and otherwise the fixed text.
                if (ShareSchemeHandler.isShareScheme(taskData?.taskAppPackageName)) {
                    binding.dividerBottom.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(taskData?.taskAppCommand)) {
                        binding.dividerBottom.text = taskData?.taskAppCommand
                    } else {
                        binding.dividerBottom.text = "官方正版画质"
                    }
                    binding.label.visibility = View.VISIBLE
                    binding.dividerTop.visibility = View.GONE
                    binding.label.setOnClickListener(TaskOpenClickListener(0, this, this@TaskDetailAdapter))
                    binding.value.visibility = View.GONE
                } else {
                    // Outside the two cases above, the command row appears only for a non-empty
                    // command, and a long press then copies it.
                    if (TextUtils.isEmpty(taskData?.taskAppCommand)) {
                        binding.dividerBottom.visibility = View.GONE
                        binding.dividerEnd.visibility = View.GONE
                        binding.dividerTop.visibility = View.GONE
                    } else {
                        binding.dividerBottom.visibility = View.VISIBLE
                        binding.dividerEnd.visibility = View.VISIBLE
                        binding.dividerBottom.text = taskData?.taskAppCommand
                        binding.dividerBottom.setOnLongClickListener(CommandCopyLongClickListener(this@TaskDetailAdapter, this))
                    }

                    // The label action depends on which of web URL and package are present:
                    // package only gives TaskActionClickListener 1, URL only gives
                    // TaskOpenClickListener 1, both give TaskActionClickListener 2, and neither
                    // hides label and value.
                    if (TextUtils.isEmpty(taskData?.taskWebUrl) && !TextUtils.isEmpty(taskData?.taskAppPackageName)) {
                        binding.dividerTop.visibility = View.GONE
                        binding.label.visibility = View.VISIBLE
                        binding.value.visibility = View.VISIBLE
                        binding.label.setOnClickListener(TaskActionClickListener(1, this, this@TaskDetailAdapter))
                    } else if (!TextUtils.isEmpty(taskData?.taskWebUrl) && TextUtils.isEmpty(taskData?.taskAppPackageName)) {
                        binding.dividerTop.visibility = View.GONE
                        binding.label.visibility = View.VISIBLE
                        binding.value.visibility = View.VISIBLE
                        binding.label.setOnClickListener(TaskOpenClickListener(1, this, this@TaskDetailAdapter))
                    } else if (!TextUtils.isEmpty(taskData?.taskWebUrl) && !TextUtils.isEmpty(taskData?.taskAppPackageName)) {
                        // The copy button is shown only when the web URL looks like a valid link
                        val taskWebUrl = taskData?.taskWebUrl
                        // The URL is already non-empty in this branch, so this only stops a
                        // whitespace-only value before the pattern runs.
                        val matches = if (taskWebUrl?.isEmpty() != true && taskWebUrl?.isBlank() != true) {
                            val pattern = Pattern.compile("(ht|f)tp(s?)\\:\\/\\/[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\'\\/\\\\&%\\+\\\$#_=]*)?")
                            pattern.matcher(taskWebUrl?.trim { it <= ' ' }).matches()
                        } else {
                            false
                        }
                        if (matches) {
                            binding.dividerTop.visibility = View.VISIBLE
                        } else {
                            binding.dividerTop.visibility = View.GONE
                        }
                        // The copy listener with argument 1 is attached even when dividerTop is
                        // hidden.
                        binding.dividerTop.setOnClickListener(TaskCopyClickListener(1, this, this@TaskDetailAdapter))
                        binding.label.setOnClickListener(TaskActionClickListener(2, this, this@TaskDetailAdapter))
                    } else {
                        binding.label.visibility = View.GONE
                        binding.value.visibility = View.GONE
                    }

                    // This one hard-coded package hides label and dividerEnd whatever was chosen
                    // above, but only outside the install-URL and share-scheme cases.
                    if ("tv.danmaku.bili" == taskData?.taskAppPackageName) {
                        binding.label.visibility = View.GONE
                        binding.dividerEnd.visibility = View.GONE
                    }
                }
            }
        }
    }
}
