/*
 * Base AndroidViewModel that lazily builds a repository through the subclass's createRepository
 * and a LoadingChange holder. It also offers launchRequest, which runs a suspend call in
 * viewModelScope. launchRequest raises the loading flag, hands the result to success or a
 * ResponseThrowable to error, and lowers the flag when the block ends.
 */
package com.bribelia.module_net.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.bribelia.module_net.mvvm.exception.ResponseThrowable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.lang.reflect.ParameterizedType

import model.BaseTaskModel

abstract class BaseViewModel<R : BaseTaskModel>(application: Application, val requestType: Int?) : AndroidViewModel(application) {

    private val loadingState: Lazy<LoadingChange> = lazy { LoadingChange() }


    /**
     * Built on the first getRepository call, not in the constructor, so createRepository runs
     * after subclass properties are initialised.
     */
    private val repository: Lazy<BaseTaskModel> = lazy { createRepository() }


    abstract fun createRepository(): BaseTaskModel

    /** A new instance of the subclass's type argument R, for createRepository. */
    protected fun newRepository(): BaseTaskModel =
        ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>).newInstance() as BaseTaskModel

    fun getRepository(): BaseTaskModel {
        return repository.value
    }

    fun getLoading(): LoadingChange = loadingState.value


    companion object {
        /**
         * 启动协程
         */
        fun <T> BaseViewModel<*>.launchRequest(
                block: suspend () -> T,
                success: suspend (T) -> Unit,
                showLoading: Boolean = true,
                error: suspend (ResponseThrowable) -> Unit = { },
        ) {
            val onComplete: () -> Unit = { }
            if (showLoading) {
                // postValue delivers the flag on the main thread, even when launchRequest is
                // called from another thread.
                this.getLoading().showLoading.postValue(true)
            }
            val request: suspend CoroutineScope.() -> Unit = {
                try {
                    // Only ResponseThrowable is caught, including one thrown by success itself.
                    // Any other exception escapes the coroutine.
                    success(block())
                } catch (e: ResponseThrowable) {
                    error(e)
                } finally {
                    // Runs after success, error or cancellation of the block, so a running request
                    // always posts false.
                    if (showLoading) {
                        getLoading().showLoading.postValue(false)
                    }
                    onComplete()
                }
            }
            // The job belongs to viewModelScope and is cancelled when the ViewModel is cleared.
            viewModelScope.launch { request() }
        }
    }
}
