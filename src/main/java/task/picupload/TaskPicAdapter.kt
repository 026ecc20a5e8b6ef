/*
 * Shows a task's uploaded pictures in a RecyclerView, with one card per picture. setData stores
 * the task and refills the shared list in ascending saveTime order, then redraws every row.
 * onCreateViewHolder checks that each required child view exists and wraps them in a
 * PicItemBinding. PicViewHolder.bind fills a card from its picture and from task-wide fields held
 * on the adapter. The holder and ActionClickListener both read task and context from the adapter,
 * so task text, labels and buttons only appear after setData has run.
 */
package task.picupload

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PicItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.view.ShapeTextView
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import com.quatevel.qualitymonster.home.adapter.ItemClickListener
import com.quatevel.qualitymonster.v2_task.V2PicUploadData
import com.quatevel.qualitymonster.v2_task.V2TaskData
import util.ViewUtils
import com.quatevel.qualitymonster.base.BaseViewHolder

class TaskPicAdapter(internal val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_TYPE = 0
    }

    /**
     * 序号显示中的总数
     */
    internal var totalCount: Int? = null

    /**
     * 上传图片列表
     */
    private val picList: Lazy<MutableList<V2PicUploadData>> = lazy { ArrayList<V2PicUploadData>() }
    /**
     * The task whose fields every card shows. setData replaces it, and PicViewHolder and
     * ActionClickListener read it; it is null until setData runs.
     */
    internal var task: V2TaskData? = null

    /**
     * Clears and refills the existing list instead of replacing it, and a null list leaves it
     * empty. A full refresh follows because any row may have changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun setData(list: List<V2PicUploadData>?, task: V2TaskData?) {
        this.task = task
        val lazy = picList
        lazy.value.clear()
        if (list != null) {
            list.forEach(lazy.value::add)
        }
        val value = lazy.value
        val size = value.size
        // A list of zero or one items is already in order. sortWith is stable, so saveTime values
        // 30, 10, 20 become 10, 20, 30, and equal times keep their input order.
        if (size > 1) {
            value.sortWith(SaveTimeComparator)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return picList.value.size
    }

    /**
     * Every holder comes from onCreateViewHolder as a PicViewHolder, and it is bound to the
     * picture at this position in the sorted list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any?>).bind(picList.value[position])
    }

    /**
     * viewType is ignored because there is only one kind of row. A missing child throws
     * NullPointerException naming the resource, so a layout mismatch fails when the row is created
     * and not later at bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131427453, parent, false)
        // 缺少必需的子控件时按资源名报错
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // These five image views are only checked for presence and are not kept in the binding.
        ViewUtils.findChildViewById(2131231107, view) as AppCompatImageView? ?: missingView(2131231107)
        ViewUtils.findChildViewById(2131231110, view) as AppCompatImageView? ?: missingView(2131231110)
        ViewUtils.findChildViewById(2131231111, view) as AppCompatImageView? ?: missingView(2131231111)
        ViewUtils.findChildViewById(2131231139, view) as AppCompatImageView? ?: missingView(2131231139)
        ViewUtils.findChildViewById(2131231140, view) as AppCompatImageView? ?: missingView(2131231140)
        val picImage = ViewUtils.findChildViewById(2131231163, view) as ShapeableImageView?
            ?: missingView(2131231163)
        val copySecretLayout = ViewUtils.findChildViewById(2131231581, view) as ShapeTextView?
            ?: missingView(2131231581)
        val heartenTitleText = ViewUtils.findChildViewById(2131231633, view) as AppCompatTextView?
            ?: missingView(2131231633)
        val heartenDescText = ViewUtils.findChildViewById(2131231634, view) as AppCompatTextView?
            ?: missingView(2131231634)
        val orderText = ViewUtils.findChildViewById(2131231637, view) as AppCompatTextView?
            ?: missingView(2131231637)
        val appButton = ViewUtils.findChildViewById(2131231661, view) as ShapeTextView?
            ?: missingView(2131231661)
        val webButton = ViewUtils.findChildViewById(2131231662, view) as ShapeTextView?
            ?: missingView(2131231662)
        val picDescText = ViewUtils.findChildViewById(2131231669, view) as ShapeTextView?
            ?: missingView(2131231669)
        val videoCourseView = ViewUtils.findChildViewById(2131231741, view) as ShapeTextView?
            ?: missingView(2131231741)
        // The root view must be a ConstraintLayout for this cast to succeed.
        val binding = PicItemBinding(
            view as ConstraintLayout,
            picImage,
            copySecretLayout,
            heartenTitleText,
            heartenDescText,
            orderText,
            appButton,
            webButton,
            picDescText,
            videoCourseView,
        )
        return PicViewHolder(binding)
    }

    /**
     * 图片条目
     */
    inner class PicViewHolder(internal val binding: PicItemBinding) : BaseViewHolder<Any?>(binding) {

        override fun bind(obj: Any?) {
            val data = obj as V2PicUploadData
            val binding = binding
            val adapter = this@TaskPicAdapter
            // For example, taskOrderShow 3 and totalCount 5 give "3/5". A null task or a null
            // count prints as "null".
            binding.orderText.text = "${adapter.task?.taskOrderShow}/${adapter.totalCount}"
            // TextUtils.isEmpty treats null as empty, so a missing task or description falls back
            // to the fixed cheer text.
            val orderExplanationText = if (TextUtils.isEmpty(adapter.task?.taskHeartenDesc))
                "加油马上就解锁了哦~" else "${adapter.task?.taskHeartenDesc}"
            binding.heartenTitleText.text = orderExplanationText
            val orderExplanationDescText = if (TextUtils.isEmpty(adapter.task?.taskHeartenDesc))
                "加油马上就解锁了哦~" else "${adapter.task?.taskHeartenDesc}"
            binding.heartenDescText.text = orderExplanationDescText
            val picDescList = data.listPicDesc
            val picDescText = binding.picDescText
            if (picDescList.isNullOrEmpty()) {
                picDescText.visibility = View.GONE
            } else {
                // Only the first entry decides visibility, so an empty first line hides the view
                // even when later lines have text.
                picDescText.visibility = if (TextUtils.isEmpty(picDescList[0])) View.GONE else View.VISIBLE
                // Lines are joined with a newline between them and none after the last: ["a", "b"]
                // gives "a\nb".
                val buffer by lazy(SpannableBuilderSupplier)
                picDescList.forEachIndexed { index, s ->
                    if (index == picDescList.size - 1) {
                        buffer.append(s)
                    } else {
                        buffer.append(s).append("\n")
                    }
                }
                picDescText.text = buffer
            }
            val picImage = binding.picImage
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // Caches both the source and the decoded image on disk, and shows the same drawable
            // while loading and on error.
            Glide.with(picImage).load(data.picUrl).apply(requestOptions)
                .placeholder(2131034866)
                .error(2131034866)
                .into(picImage)
            // About 100 ms after each bind, the task's secret key goes to the clipboard without a
            // toast.
            picImage.postDelayed({ copySecretKey(false) }, 100)
            picImage.setOnClickListener(ClickRouterListener(data, 22))
            // The app button and the video view share ActionClickListener: action 0 opens or
            // downloads the app, and 1 opens the video course. Each bind sets new listeners, which
            // replace those from the holder's previous item because a view keeps only one click
            // listener.
            val appButtonClickListener = ActionClickListener(this, adapter, 0)
            val appButton = binding.appButton
            appButton.setOnClickListener(appButtonClickListener)
            val webButtonClickListener = ItemClickListener(3, this, adapter)
            val webButton = binding.webButton
            webButton.setOnClickListener(webButtonClickListener)
            // Each action view shows only when its task field is non-empty. No package hides the
            // app button, no web URL hides the web button, no secret key hides the copy view and
            // no video URL hides the video view.
            val appPackage = adapter.task?.taskAppPackageName
            appButton.visibility = if (TextUtils.isEmpty(appPackage)) View.GONE else View.VISIBLE
            val taskWebUrl = adapter.task?.taskWebUrl
            webButton.visibility = if (TextUtils.isEmpty(taskWebUrl)) View.GONE else View.VISIBLE
            val taskCopySecretKey = adapter.task?.taskCopySecretKey
            val copySecret = binding.copySecretLayout
            copySecret.visibility = if (TextUtils.isEmpty(taskCopySecretKey)) View.GONE else View.VISIBLE
            val taskVideoCourseUrl = adapter.task?.taskVideoCourseUrl
            val videoView = binding.videoCourseView
            videoView.visibility = if (TextUtils.isEmpty(taskVideoCourseUrl)) View.GONE else View.VISIBLE
            val appButtonDesc = adapter.task?.taskAppButtonDesc
            // A null or empty description falls back to a fixed label. Otherwise the task's text
            // is shown as it is.
            val appButtonDefaultText = appButtonDesc.isNullOrEmpty()
            val appText = if (appButtonDefaultText) "打开APP" else "${adapter.task?.taskAppButtonDesc}"
            appButton.text = appText
            val taskWebButtonDesc = adapter.task?.taskWebButtonDesc
            val webButtonDefaultText = taskWebButtonDesc.isNullOrEmpty()
            val webText = if (webButtonDefaultText) "打开链接" else "${adapter.task?.taskWebButtonDesc}"
            webButton.text = webText
            val copySecretClickListener = ClickRouterListener(this, 21)
            copySecret.setOnClickListener(copySecretClickListener)
            val videoClickListener = ActionClickListener(this, adapter, 1)
            videoView.setOnClickListener(videoClickListener)
        }

        /**
         *  复制秘钥
         */
        internal fun copySecretKey(isToast: Boolean?) {
            // Returns early, with no toast, when the task has no key. Copy errors are caught on
            // their own so that the toast can still follow. Only true shows the toast; false and
            // null stay silent.
            val adapter = this@TaskPicAdapter
            try {
                if (TextUtils.isEmpty(adapter.task?.taskCopySecretKey)) return
                val clipboardManager = adapter.context
                val text = adapter.task?.taskCopySecretKey
                // Here clipboardManager holds the adapter's context. Without a context nothing is
                // copied, but a requested toast still shows.
                if (clipboardManager != null) {
                    try {
                        val systemService = clipboardManager.getSystemService(Context.CLIPBOARD_SERVICE)
                        val manager = systemService as ClipboardManager
                        // The clip has a null label and holds the key as plain text.
                        val clipData = ClipData.newPlainText(null, text)
                        manager.setPrimaryClip(clipData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (isToast == true) {
                    showCenterToast("秘钥口令复制成功,快去使用吧~")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 时间排序
     */
    private data object SaveTimeComparator : Comparator<V2PicUploadData> {

        /**
         * Sorts in ascending saveTime order, and compareValues puts a null before any non-null
         * value.
         */
        override fun compare(o1: V2PicUploadData, o2: V2PicUploadData): Int {
            val time1 = o1.saveTime
            val time2 = o2.saveTime
            return compareValues(time1, time2)
        }

    }

}
