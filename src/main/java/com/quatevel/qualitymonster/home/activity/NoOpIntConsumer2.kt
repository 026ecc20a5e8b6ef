/*
 * Int callback that ignores its argument, for parameters that demand a function.
 */
package com.quatevel.qualitymonster.home.activity

object NoOpIntConsumer2 : Function1<Int, Unit> {
    override fun invoke(any: Int) {}
}
