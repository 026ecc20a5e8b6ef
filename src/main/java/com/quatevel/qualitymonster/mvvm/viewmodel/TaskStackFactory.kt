/*
 * Factory that creates a fresh, empty TaskData stack on each call, so no instance is shared.
 */
package com.quatevel.qualitymonster.mvvm.viewmodel

import com.quatevel.qualitymonster.mvvm.response.TaskData
import java.util.Stack

object TaskStackFactory : () -> Stack<TaskData>{
    override fun invoke(): Stack<TaskData> {
        return Stack()
    }
}
