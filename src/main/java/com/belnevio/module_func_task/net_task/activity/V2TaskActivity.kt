/*
 * Hosts a single V2TaskFragment in an edge-to-edge activity with no view model. The fragment is
 * built lazily by TaskHelper(2) and added in initData.
 */
package com.belnevio.module_func_task.net_task.activity

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnevio.module_func_task.databinding.ActivityTaskDetailV2Binding
import com.belnevio.module_func_task.helper.TaskHelper
import com.belnevio.module_func_task.net_task.fragment.V2TaskFragment
import com.bribelia.module_business_base.activity.BaseActivity
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel

class V2TaskActivity : BaseActivity() {
    /**
     * Built on first access, which is the addFragment call in initData, so the TaskHelper
     * initializer runs at most once per activity instance.
     */
    private val fragment: V2TaskFragment by lazy(TaskHelper(2))

    private val binding: ActivityTaskDetailV2Binding by lazy {
        ActivityTaskDetailV2Binding.inflate(
            LayoutInflater.from(this)
        )
    }

    override fun createCustomContentView(): ConstraintLayout {
        return binding.root
    }

    override fun createViewModel(): BaseViewModel? {
        return null
    }

    override fun initViews() {
    }

    override fun initData() {
        // the first parameter keeps its default value
        setEdgeToEdge(lightStatusBar = false, lightNavigationBar = false)
        applyStatusBarStyle(false)
        setContentFitsSystemWindows(false)
        // Adding the fragment here is what forces the lazy fragment to be created.
        addFragment(fragment)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
