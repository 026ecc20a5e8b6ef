/*
 * Int callback that ignores its argument and does nothing when invoked.
 */
package com.quatevel.qualitymonster.home.activity

object IntNoOpAction : (Int) -> Unit {
    override fun invoke(value: Int): Unit {
    }
}
