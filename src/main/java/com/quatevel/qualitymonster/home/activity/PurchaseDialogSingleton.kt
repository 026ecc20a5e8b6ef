package com.quatevel.qualitymonster.home.activity

/**
 * Invoking this object does nothing, so callers get a no-op action.
 */
object PurchaseDialogSingleton : () -> Unit {
    override fun invoke() {
    }
}
