/*
 * Empty String callback that ignores its argument, null included, and returns Unit.
 */
package com.quatevel.qualitymonster.task.activity.adapter

internal object NoOpStringReceiver : (String?) -> Unit {
    override fun invoke(p1: String?) = Unit
}
