/*
 * Creates a new empty ArrayList that FaceCodeGroupHandler uses as its lazy group list.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo

object FaceCodeListFactory:()->MutableList<List<FaceCodeInfo>> {
    override fun invoke(): MutableList<List<FaceCodeInfo>> {
        return ArrayList()
    }
}
