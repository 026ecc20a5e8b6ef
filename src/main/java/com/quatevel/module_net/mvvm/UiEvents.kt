package com.quatevel.module_net.mvvm

/**
 * Page events of a view model: any value set on pageEvent closes the page that observes it (the
 * module_business_base BaseActivity does).
 */
class UiEvents {
    val pageEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
}
