package app.dalreria.viewmodel

import util.ViewUtils
import repository.IKunTypeRepository
import lazy.Lazy
import android.app.Application
import androidx.lifecycle.t
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.ikun.mvvm.response.IKunTypeInfo

class IKunTypeViewModel(application: Application) : BaseViewModel(application) {


    /***
     * 获取ikun类型信息
     */
    val typeInfoLiveData: Lazy<t<MutableList<IKunTypeInfo>?>> =
        ViewUtils.createLazy { t() }


    /**
     * Each call builds a new IKunTypeRepository, which the base class sees only as NetMvvmBase.
     */
    override fun createResponse(): NetMvvmBase {
        return IKunTypeRepository()
    }

}
