package com.quatevel.qualitymonster.base

/**
 * Callback that does nothing, passed where an SDK init wants an error callback.
 */
object UnitNoOpFunction : () -> Unit {
    override fun invoke() {
    }
}

/**
 * The same no-op, under the name the blog screen uses.
 */
val SplashNoOp: () -> Unit = UnitNoOpFunction
