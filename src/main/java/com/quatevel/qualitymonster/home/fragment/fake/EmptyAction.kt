/*
 * Zero-argument callback that does nothing when invoked.
 */
package com.quatevel.qualitymonster.home.fragment.fake

object EmptyAction : () -> Unit {
    override fun invoke() {
        // 空实现，不执行任何操作
    }
}
