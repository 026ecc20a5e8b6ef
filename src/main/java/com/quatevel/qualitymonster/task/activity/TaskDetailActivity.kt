/*
 * Shows one task's detail screen: a list of uploaded pictures fed through TaskDetailAdapter, an
 * action button, and an ad container filled by TtAdHelper. initData starts the full-screen video
 * ad load first. It then takes the task stack from the "currentTask" intent extra, or asks
 * TaskViewModel to load it by task key when that stack is empty. updateTaskDetail refills the
 * picture list from outside, and onDestroy drops the taskStack observer and the shared ad
 * reference.
 */
package com.quatevel.qualitymonster.task.activity

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.TaskDetailBinding
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.coin_center.fragment.ObserverDispatcher
import com.quatevel.qualitymonster.home.activity.ActivityClickListener
import com.quatevel.qualitymonster.mvvm.AppStoreChannelManager
import com.quatevel.qualitymonster.mvvm.response.PicUploadData
import com.quatevel.qualitymonster.mvvm.response.TaskData
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskViewModel
import com.quatevel.qualitymonster.task.activity.adapter.PicUploadSaveTimeComparator
import com.quatevel.qualitymonster.task.activity.adapter.TaskDetailAdapter
import java.util.Stack

class TaskDetailActivity : BaseActivity() {

    companion object{
        private const val DEFAULT_POSITION = 0
    }

    val binding by lazy {
        TaskDetailBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(TaskViewModel::class.java)
    }

    private val adapter by lazy {
        TaskDetailAdapter(this)
    }

    var currentTask:TaskData? = null

    /** Tasks left in the stack when the current one was taken (the N of "i/N"). */
    var loadState: Int = 0


    override fun createContentView(): View {
        return binding.root
    }

    override fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        binding.button.setOnClickListener(ActivityClickListener(this,17))
    }

    /**
     * Reuses the adapter's list in place. It clears the list and appends the given pictures, so a
     * null list leaves it empty. It sorts with PicUploadSaveTimeComparator only when two or more
     * items remain, then redraws every row with notifyDataSetChanged.
     */
    fun updateTaskDetail(list:List<PicUploadData>?,taskData:TaskData?) {
        adapter.taskData = taskData
        adapter.picList.value.clear()
        list?.let {
            adapter.picList.value.addAll(list)
        }
        adapter.picList.value.apply {
            if (size> 1){
                sortWith(PicUploadSaveTimeComparator())
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        TtAdHelper.loadFullScreenVideoAd(
            {

            },
            this,
            false,
            {
                // A delivered view makes the container visible and replaces its contents 200 ms
                // later. A null view, or the following callback, empties and hides the container
                // instead.
                if (it != null) {
                    binding.container.visibility = View.VISIBLE
                    binding.container.postDelayed({
                        binding.container.removeAllViews()
                        binding.container.addView(it)
                    },200)
                } else {
                    binding.container.removeAllViews()
                    binding.container.visibility = View.GONE
                }
            },
            {
                binding.container.removeAllViews()
                binding.container.visibility = View.GONE
            },
            null,
            true,
        )
        // Lazy, so the empty fallback stack is built only when the extra is missing, unreadable or
        // parses to null.
        val taskStackData = lazy {
            Stack< TaskData>()
        }
        val currentTaskJson = intent.getStringExtra("currentTask")
        // Malformed JSON is caught and logged. Gson returns null for an empty string, and that
        // also falls through the elvis to the empty stack.
        val taskStackList = currentTaskJson?.let {
            try {
                val type = TaskDataStackTypeToken().type
                Gson().fromJson<Stack<TaskData>>(currentTaskJson, type)
            } catch (e:Exception){
                e.printStackTrace()
                taskStackData.value
            }
        } ?: taskStackData.value
        viewModel.taskStack.observe(this, ObserverDispatcher(this,9))
        // With no stack from the intent, the view model loads the current task for getTaskKey.
        // Otherwise the parsed stack is pushed straight into taskStack, and the cast needs
        // taskStack to be a MutableLiveData.
        if(taskStackList.isEmpty()){
            val taskKey = getTaskKey()
            viewModel.loadCurrentTask(taskKey,false) {}
        } else {
            (viewModel.taskStack as MutableLiveData<Stack<TaskData>>).value = taskStackList
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (viewModel.taskStack.hasObservers()){
            viewModel.taskStack.removeObservers(this)
        }
        // Clears the ad reference held on the shared TtAdHelper object when this screen is
        // destroyed.
        if (TtAdHelper.fullScreenAd != null){
            TtAdHelper.fullScreenAd = null
        }
    }

    override fun onPause() {
        super.onPause()
        // The page end here and the page start in onResume use the same page name string, so the
        // two calls must stay paired and identical.
        MobclickAgent.onPageEnd("任务详情页面")
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("任务详情页面")
    }

    fun getTaskKey(): String {
        // Falls back to AppStoreChannelManager's app store key when the intent has no "taskKey"
        // extra.
        return intent.getStringExtra("taskKey") ?: AppStoreChannelManager.getAppStoreKey()
    }
}
