/*
 * Wraps an observer so that it forwards a value only while its event's pending flag is set.
 */
package com.quatevel.module_net.mvvm

import androidx.lifecycle.Observer

/**
 * 新增观察者，对设置setValue默认版本进行监听
 * @param event SingleLiveEvent<T>
 * @property observer Observer<in T>
 */
class SingleLiveEventObserver<T>(
    private val event: SingleLiveEvent<T>,
    private val observer: Observer<in T>
) : Observer<T> {
    override fun onChanged(value: T) {
        // The atomic clear lets just one wrapper deliver each value.
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
