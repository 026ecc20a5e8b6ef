/*
 * Gives the sight bead screen a fresh SightBeadRepository and one lazily created EnumState that
 * later reads reuse.
 */
package com.belnevio.module_func_sightbead.sightbead.mvvm

import android.app.Application
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import repository.SightBeadRepository

class SightBeadViewModel(application: Application) : BaseViewModel<SightBeadRepository>(application, 0) {

    override fun createRepository() = SightBeadRepository()

    val state by lazy { EnumState() }

}
