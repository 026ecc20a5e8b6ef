/*
 * Ignores its string argument and passes code 999 to onAdError, if set.
 */
package com.quatevel.module_xlx

class AdErrorHandler(
    private val onAdError: ((Int) -> Unit)?,
):  (String) -> Unit {

    override fun invoke(p1: String) {
        onAdError?.invoke(999)
    }
}
