/*
 * Delivers each value set on this LiveData at most once: setValue raises a shared pending flag and
 * observe wraps each observer, so the first wrapper that clears the flag forwards the value and
 * the others skip it.
 */
package com.quatevel.module_net.mvvm

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 本地事件回调
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    // 是否刚setValue的标识符
    val pending = AtomicBoolean(false)

    /**
     * 实现单一事件的订阅
     * @param owner LifecycleOwner
     * @param observer Observer<in T>
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (hasActiveObservers()) Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        // 观察的时候使用SingleLiveEventObserver包装
        super.observe(owner, SingleLiveEventObserver(this, observer))
    }

    /**
     * 对setValue源方法进行改造，正常执行setValue方法，只是设置了一个标识符
     * @param value T?
     */
    override fun setValue(value: T?) {
        // Set before super.setValue, because its synchronous dispatch checks the flag.
        pending.set(true)
        super.setValue(value)
    }
}
