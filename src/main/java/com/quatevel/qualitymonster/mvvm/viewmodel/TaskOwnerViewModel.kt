/*
 * Exposes a lazily created LiveData for task-owner activation data and supplies a
 * TaskOwnerRepository through createResponse for network calls. Nothing in this class posts to
 * that LiveData.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import repository.TaskOwnerRepository
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.mvvm.response.TaskOwnerActivation

class TaskOwnerViewModel(application: Application) : BaseViewModel<NetMvvmBase>(application) {

    val taskOwnerLiveData by lazy {  MutableLiveData<TaskOwnerActivation>() }

    override fun createResponse(): NetMvvmBase = TaskOwnerRepository()
}
