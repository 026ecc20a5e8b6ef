/*
 * Holds a lazily created live list of IKunTypeInfo that observers can watch, and supplies an
 * IKunTypeRepository as the NetMvvmBase the base view model asks for.
 */
package app.dalreria.viewmodel

import repository.IKunTypeRepository
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.ikun.mvvm.response.IKunTypeInfo

class IKunTypeViewModel(application: Application) : BaseViewModel<NetMvvmBase>(application) {


    /***
     * 获取ikun类型信息
     */
    val typeInfoLiveData: MutableLiveData<MutableList<IKunTypeInfo>?> by lazy { MutableLiveData() }


    /**
     * Builds a new IKunTypeRepository on every call, returned as NetMvvmBase.
     */
    override fun createResponse(): NetMvvmBase {
        return IKunTypeRepository()
    }

}
