package com.quatevel.module_net.mvvm

/**
 * 页面状态事件， 通过委托/代理 懒加载
 */
class SingleLiveEventHolder {
    //loading 状态变更监听，只有需要使用的时候才进行初始化
    val lazyEvent: Lazy<SingleLiveEvent<Boolean>> = lazy { SingleLiveEvent() }
}
