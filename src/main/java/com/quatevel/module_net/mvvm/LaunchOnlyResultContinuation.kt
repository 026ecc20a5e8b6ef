package com.quatevel.module_net.mvvm

import com.quatevel.module_net.response.CommonResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 发送请求数据，直接获取数据
 *
 * @param block       请求体方法
 * @param success     成功回调
 * @param error       失败回调
 * @param complete    完成回调（无论成功失败都会调用）
 * @param isShowLoading   是否显示加载框
 */
internal suspend fun <T> BaseViewModel<*>.launchOnlyResultContinuation(
    block: suspend CoroutineScope.() -> CommonResponse<T>,// 请求数据
    success: (CommonResponse<T>) -> Unit,//请求成功
    error: (ResponseThrowable) -> Unit,//请求失败
    isShowLoading: Boolean,//是否显示加载框
    complete: () -> Unit//请求完成
) {
    //在新的协程作用域中处理请求
    coroutineScope {
        //把请求体方法传递进来
        handleException(
            {
                //请求成功
                executeResponse(it) { t -> success(t) }
            },
            {
                //在IO线程执行请求
                withContext(Dispatchers.IO) {
                    // The request runs on the IO dispatcher. withContext suspends the caller and
                    // hands back the block's response, so the network call never runs on the
                    // caller's thread.
                    block()
                }
            },
            { e ->
                //捕获失败
                error(e)
            },
            {
                //执行请求完成
                if (isShowLoading) uiStateLazy.value.lazyEvent.value.postValue(false)
                // postValue may be called from any thread. Reading lazyEvent.value creates the
                // event on first use.
                complete()
            }
        )
    }
}
