package com.quatevel.qualitymonster.mvvm

import com.quatevel.qualitymonster.mvvm.viewmodel.OfficialAccountViewModel
import deviceinfo.AppUtils

/**
 * ViewModel 单例持有者
 * 
 * 负责维护应用级别的 ViewModel 单例，使用懒加载机制。
 */
object MainViewModelHolder {
    /**
     * ViewModel 实例
     * 
     * 加载方式：懒加载（lazy），首次访问时初始化
     */
    val viewModel: OfficialAccountViewModel by lazy {
        // AppUtils.getContext() must already be usable when this is first read.
        OfficialAccountViewModel(AppUtils.getContext())
    }
}
