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

    /** Page events; the module_business_base BaseActivity finishes on pageEvent. */
    val uiEvents = UiEvents()

    /**
     * Lazy so that createResponse, an abstract call, runs after the subclass is fully constructed.
     */
    val responseLazy = lazy { createResponse() }

    val response: R
        @JvmName("response") get() = responseLazy.value

    /** The same repository as [response], for callers that use the getter form. */
    fun getResponse(): R = response

    abstract fun createResponse(): R

    /**
     * 生命周期感知的数据请求。
     * request：suspend lambda，返回 CommonResponse<T>
     * success：成功回调，收到整个 CommonResponse
     * toast / dialog：是否提示 / 是否显示加载框
     * onError：单独错误处理
     * complete：完成收尾
     */
    fun <T> launchDataWithLifecycle(
        request: suspend CoroutineScope.() -> CommonResponse<T>,
        success: (CommonResponse<T>) -> Unit,
        toast: Boolean = true,
        dialog: Boolean = true,
        onError: (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = NoOpAction,
    ) {
        // The loading state is raised before the coroutine starts; dialog is also handed to the
        // continuation, which lowers it again.
        if (dialog) uiStateLazy.value.lazyEvent.value.postValue(true)

        // Runs in viewModelScope, so the request is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            launchOnlyResultContinuation(
                block = request,
                success = success,
                error = onError,
                isShowLoading = dialog,
                complete = complete
            )
        }
    }
}
