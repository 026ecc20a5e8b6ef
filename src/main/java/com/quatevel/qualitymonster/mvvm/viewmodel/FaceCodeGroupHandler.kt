/*
 * Splits a face-code response into lists that share a modelTypeTitle and publishes that list of
 * groups on faceCodeGroups.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.module_net.response.CommonResponse
import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo

class FaceCodeGroupHandler(private val viewModel: FaceCodeViewModel):(CommonResponse<List<FaceCodeInfo>>)->Unit {
    override fun invoke(it: CommonResponse<List<FaceCodeInfo>>) {
        // A new list is built on each call, so each response replaces the earlier groups.
        val group by lazy(FaceCodeListFactory)
        // Group face codes by their model type title, keeping server order
        val typeListMap = it.data?.groupBy { faceCodeInfo ->
            faceCodeInfo.modelTypeTitle
        }
        // groupBy orders groups by each title's first appearance. Null data publishes an empty
        // list.
        typeListMap?.values?.forEach { faceCodeList ->
            group.add(faceCodeList)
        }
        viewModel.faceCodeGroups.value = group
    }
}
