/*
 * Requests go through a FaceCodeRepository, and the grouped face codes are published on
 * faceCodeGroups, which is also reachable as facData.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import android.app.Application
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import repository.FaceCodeRepository

class FaceCodeViewModel(application: Application) :BaseViewModel<NetMvvmBase>(application){
    /**
     * FaceCodeDetailRequest casts response to FaceCodeRepository, so this must keep returning one.
     */
    override fun createResponse(): NetMvvmBase {
        return FaceCodeRepository()
    }

    val faceCodeGroups by lazy(FaceCodeLiveDataFactory)

    /** faceCodeGroups under the name FaceCodeDetailActivity observes. */
    val facData get() = faceCodeGroups

}
