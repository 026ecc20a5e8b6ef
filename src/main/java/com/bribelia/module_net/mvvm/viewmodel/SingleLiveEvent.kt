/*
 * MutableLiveData that delivers each set value at most once. setValue raises a pending flag, and
 * the wrapping observer forwards a value only if it manages to clear that flag. A re-attached
 * observer therefore gets no stale value, and with several observers only the first one notified
 * receives it.
 */
package com.bribelia.module_net.mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        // Set before dispatch, so the wrapper called inside super.setValue sees it.
        pending.set(true)
        super.setValue(t)
    }
}
