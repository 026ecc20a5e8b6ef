/*
 * Creates the empty MutableLiveData behind faceCodeGroups. It holds no value until
 * FaceCodeGroupHandler sets one.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo

object FaceCodeLiveDataFactory:()->MutableLiveData<List<List<FaceCodeInfo>>> {
    override fun invoke(): MutableLiveData<List<List<FaceCodeInfo>>> {
        return MutableLiveData()
    }
}
