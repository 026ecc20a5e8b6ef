/*
 * Holds the state for the card activation screen as two lazily created LiveData streams, and
 * builds a fresh CardActivateModel as its repository.
 */
package com.belnevio.module_func_task.card_sell.mvvm.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bribelia.module_net.mvvm.viewmodel.DragonBaseViewModel

import model.CardActivateModel

class CardActivateViewModel constructor(
    application: Application
) : DragonBaseViewModel<CardActivateModel>(application) {
    override fun createRepository(): CardActivateModel {
        return CardActivateModel()
    }

    val notificationText: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Holds the activation outcome text for observers.
     */
    val activationResult: MutableLiveData<String> by lazy { MutableLiveData<String>() }
}
