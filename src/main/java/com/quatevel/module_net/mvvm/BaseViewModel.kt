package com.quatevel.module_net.mvvm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.quatevel.module_net.response.CommonResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * BaseViewModel：持有[NetMvvmBase]网络访问实例与UI状态，在viewModelScope中发起请求。
 * 子类：
 * - 必须实现 [createResponse]，返回具体 [NetMvvmBase] 实现；
 * - 业务请求建议统一通过 [launchDataWithLifecycle] 发起。
 */
abstract class BaseViewModel<R : NetMvvmBase>(
    application: Application
) : AndroidViewModel(application) {
    /**
     * Created on first access only; holds the loading state that launchDataWithLifecycle marks
     * pending.
     */
    val uiStateLazy = lazy { SingleLiveEventHolder() }

    /**
     * Lazy so that createResponse, an abstract call, runs after the subclass is fully constructed.
     */
    val responseLazy = lazy { createResponse() }

    val response: R
        get() = responseLazy.value

    abstract fun createResponse(): R

    /**
     * 生命周期感知的数据请求。
     * block：suspend lambda，返回 CommonResponse<T>
     * success：成功回调
     * error：单独错误处理
     * complete：完成收尾
     */
    fun <T : Any> launchDataWithLifecycle(
        block: suspend CoroutineScope.() -> CommonResponse<T>,
        success: (T) -> Unit,
        isShowToast: Boolean = true,
        isShowLoading: Boolean = true,
        error: (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = NoOpAction,
    ) {
        // Pending is set before the coroutine starts; isShowLoading is also handed to the
        // continuation.
        if (isShowLoading) uiStateLazy.value.lazyEvent.value.pending(true)

        val continuation = LaunchOnlyResultContinuation(
            viewModel = this,
            block = block,
            success = success,
            error = error,
            isShowLoading = isShowLoading,
            complete = complete
        )
        // Runs in viewModelScope, so the request is cancelled when this ViewModel is cleared.
        viewModelScope.launch { continuation.invoke(this) }
    }
}
