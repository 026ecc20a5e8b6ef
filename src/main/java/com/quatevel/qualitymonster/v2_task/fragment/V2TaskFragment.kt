/*
 * Runs an answer quiz: a stack of tasks is loaded through the view model, and each task is shown
 * as a picture list with a text field for its answer. The current task is popped off that stack
 * into currentData, so the stack holds only the tasks still waiting. Each correct answer pops the
 * next task into the adapter. A correct answer with an empty stack instead activates through the
 * V1 view model, stores a lockKey flag and finishes the activity with RESULT_OK.
 */
package com.quatevel.qualitymonster.v2_task.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.shape.view.ShapeEditText
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.coin_center.fragment.ObserverDispatcher
import com.quatevel.qualitymonster.base.toast.showCenterToast
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskViewModel
import com.quatevel.qualitymonster.v2_task.V2TaskData
import com.quatevel.qualitymonster.v2_task.viewmodel.CurrentTaskV2Lambda
import com.quatevel.qualitymonster.v2_task.viewmodel.SampleTaskLoader
import com.quatevel.qualitymonster.v2_task.viewmodel.TaskListResponseHandler
import com.quatevel.qualitymonster.v2_task.viewmodel.V2TaskViewModel
import databinding.V2FragmentTaskLayoutBinding
import deviceinfo.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import task.picupload.TaskPicAdapter
import java.util.Stack

class V2TaskFragment : BaseFragment() {
    /**
     * Size of the loaded stack before its first task is popped.
     */
    private var totalSize: Int = 0

    private val viewModel by lazy { ViewModelProvider(this)[V2TaskViewModel::class.java] }
    private val viewModelV1 by lazy { ViewModelProvider(this)[TaskViewModel::class.java] }
    /**
     * Task on screen; already removed from the stack.
     */
    private var currentData: V2TaskData? = null
    private val viewBinding by lazy {
        V2FragmentTaskLayoutBinding.inflate(layoutInflater)
    }

    private fun checkAnswer() {
        val editValue: String = viewBinding.answerEdit.text.toString()
        if (TextUtils.isEmpty(editValue)) {
            showCenterToast("请输入当前任务的答案!!!")
            return
        }
        // Needs an exact match against one answerList element, with no trimming or case folding,
        // so "abc " does not match "abc".
        if (currentData?.answerList != null && currentData?.answerList!!.contains(
                editValue
            )
        ) {
            // An empty stack means the task on screen was the last one. For example, a stack of 3
            // is left with 2 after the first pop, so the third correct answer reaches this branch.
            if (viewModel.taskStackLiveData.value?.size == 0) {
                viewModelV1.activateTask(AppUtils.getTaskSecret())
                showCenterToast("恭喜你已经解锁全部游戏!")
                requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE)
                    .edit().putBoolean("lockKey", true).apply()
                // Waits 500 ms off the main thread so the toast can appear, then switches to Main
                // to set the result and finish.
                GlobalScope.launch {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }
            } else {
                val editImageView: ShapeEditText = viewBinding.answerEdit
                val inputMethodManager: InputMethodManager =
                    editImageView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard before the next task's pictures are shown.
                inputMethodManager.hideSoftInputFromWindow(editImageView.windowToken, 0)
                // The count is taken before the pop, so it includes the task about to be shown.
                showCenterToast(("回答正确,还有" + viewModel.taskStackLiveData.value?.size + "题,即可全部解锁"))
                // Pops the stack in place without setting a new value, so observers are not
                // notified.
                currentData = viewModel.taskStackLiveData.value?.pop()
                taskPicV2Adapter?.setData(currentData?.listPicData, currentData)
                viewBinding.answerEdit.setText("")
                viewBinding.taskPicList.scrollToPosition(0)
            }
        } else {
            showCenterToast("答案不对哦~快去完成任务,即可免费拥有\uD83D\uDE2F")
            viewBinding.answerEdit.setText("")
        }
    }

    override fun getChildData(): BaseViewModel<out NetMvvmBase>? {
        return viewModel
    }

    override fun initArgs(bundle: Bundle?) {

    }

    override fun initData() {
        loadTaskList()
        // The request is started before the observer is attached; a value posted earlier is still
        // delivered once observation starts.
        viewModel.taskStackLiveData.observe(this, ObserverDispatcher(this, 10))
    }

    fun onTaskStackLoaded(item: Stack<V2TaskData>?) {
        if (item == null) {
            return
        }
        // Set from the size before the pop, so the count includes the task about to be shown.
        taskPicV2Adapter?.totalCount = item.size
        totalSize = item.size
        currentData = item.pop()
        taskPicV2Adapter?.setData(currentData?.listPicData, currentData)
    }

    /**
     * Built on first access. If there is no context then, it stays null for the fragment's life
     * because lazy caches the result.
     */
    private val taskPicV2Adapter by lazy {
        context?.let { TaskPicAdapter(it) }
    }

    /**
     * 加载可领取任务列表
     * */
    private fun loadTaskList() {
        val model = viewModel
        val uuid = AppUtils.getChannel()
        val secret = AppUtils.getTaskSecret()
        // Passes the request lambda and the response handler separately, and routes failures to
        // SampleTaskLoader.
        model.launchDataWithLifecycle(
            { CurrentTaskV2Lambda(model, secret, uuid).invoke(this) }, TaskListResponseHandler(model),
            onError = SampleTaskLoader
        )
    }

    override fun initEvent() {
        bindPageBackClick()
        bindTextFont()
        bindSubmitAnswer()
        bindTaskPicLayout()

    }

    private fun bindTaskPicLayout() {
        viewBinding.taskPicList.layoutManager = LinearLayoutManager(context)
        viewBinding.taskPicList.adapter = taskPicV2Adapter
    }

    /**
     * Root of the binding, which is inflated lazily on first use.
     */
    override fun rootView(): View {
        return viewBinding.root
    }

    private fun bindPageBackClick(): Unit {
        viewBinding.backImage.setOnClickListener {
            activity?.finish()
        }
    }

    private fun bindSubmitAnswer(): Unit {
        viewBinding.submit.setOnClickListener {
            checkAnswer()
        }
    }

    private fun bindTextFont(): Unit {

    }

    companion object
}
