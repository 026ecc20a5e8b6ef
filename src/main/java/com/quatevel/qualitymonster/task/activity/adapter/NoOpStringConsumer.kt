/*
 * String callback that accepts any value, null included, and does nothing.
 */
package com.quatevel.qualitymonster.task.activity.adapter

internal object NoOpStringConsumer : (String?) -> Unit {
    override fun invoke(p1: String?) = Unit
}
