/*
 * Builds a LoadingDialog on the adapter's context, and the adapter's lazy delegate calls it once,
 * on first use.
 */
package com.quatevel.qualitymonster.task.activity.adapter

import com.quatevel.qualitymonster.widget.LoadingDialog

internal class LoadingDialogFactory(
    private val adapter: TaskDetailAdapter
) : () -> LoadingDialog {
    override fun invoke() = LoadingDialog(adapter.context)
}
