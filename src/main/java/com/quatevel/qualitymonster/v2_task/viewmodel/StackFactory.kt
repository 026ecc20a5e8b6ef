/*
 * Returns a new empty Stack of V2TaskData on each call; TaskListResponseHandler passes it to lazy.
 */
package com.quatevel.qualitymonster.v2_task.viewmodel

import com.quatevel.qualitymonster.v2_task.V2TaskData
import java.util.Stack

object StackFactory : ()-> Stack<V2TaskData> {
    override operator fun invoke(): Stack<V2TaskData> = Stack<V2TaskData>()
}
