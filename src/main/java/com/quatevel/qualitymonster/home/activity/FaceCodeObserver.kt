package com.quatevel.qualitymonster.home.activity

import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.quatevel.qualitymonster.home.fragment.MonsterBlogOnlineFragment
import com.quatevel.qualitymonster.home.fragment.TaskFragment
import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo
import java.util.Stack

/**
 * kind fixes both the target type and the value type: 0 takes FaceCodeDetailActivity with grouped
 * FaceCodeInfo lists, 1 takes MonsterBlogOnlineFragment with a list, and any other value takes
 * TaskFragment with a Stack<Int>.
 */
class FaceCodeObserver(val target:Any,val kind:Int):Observer<Any?>{

    override fun onChanged(value: Any?) {
        when(kind){
            0 -> {
                val activity = target as FaceCodeDetailActivity
                val list = value as List<List<FaceCodeInfo>>?
                activity.binding.tabLayout.removeAllTabs()
                if (list != null) {
                    // One tab per group that has a non-empty title
                    for (group in list) {
                        // group[0] throws on an empty group, so every group must hold at least one
                        // item.
                        if (group[0].modelTypeTitle != null) {
                            val modelTypeTitle = group[0].modelTypeTitle
                            if (modelTypeTitle != null && modelTypeTitle.isNotEmpty()) {
                                val tabLayout = activity.binding.tabLayout
                                val tab = activity.binding.tabLayout.newTab()
                                tab.text = group[0].modelTypeTitle
                                tabLayout.addTab(tab)
                            }
                        }
                    }
                }
                // The adapter gets the whole list, untitled groups included, or null. attach then
                // clears the tabs and rebuilds one per adapter page, titled by
                // TabTitleConfigurator.
                val adapter = FaceCodePagerAdapter(activity, list)
                activity.binding.viewPager.adapter = adapter
                TabLayoutMediator(
                    activity.binding.tabLayout,
                    activity.binding.viewPager,
                    true,
                    TabTitleConfigurator(0, list)
                ).attach()
            }

            1 -> {
                MonsterBlogOnlineFragment.updateAdapterList(target as MonsterBlogOnlineFragment, value as List<Any>)
            }

            else -> {
                TaskFragment.forwardStackResult(target as TaskFragment, value as Stack<Int>)
            }
        }
    }
}
