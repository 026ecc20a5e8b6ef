/*
 * Keeps the generic type Stack of TaskData at runtime so Gson can rebuild a stack from JSON.
 */
package com.quatevel.qualitymonster.task.activity;

import com.google.gson.reflect.TypeToken;
import com.quatevel.qualitymonster.mvvm.response.TaskData;

import java.util.Stack;

public final class TaskDataStackTypeToken extends TypeToken<Stack<TaskData>> {
}
