/*
 * Plays a PAG animation loaded from the assets folder and wires two taps when the dialog is
 * created. A tap on the animation goes to ClickRouterListener, which receives this dialog and code
 * 11. A tap on the first text closes the dialog.
 */
package com.quatevel.qualitymonster.home.dialog

import android.os.Bundle
import android.view.View
import com.quatevel.qualitymonster.base.BaseDialog
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.mvvm.response.AccountInfo
import app.binding.BoxDialogBinding

class BoxDialog(context: HomeActivity) : BaseDialog(context) {

    companion object {
        const val ZERO = 0
    }

    /**
     * This is inflated on first access, so the setContentView call in onCreate creates it unless
     * something reads binding earlier.
     */
    val binding: BoxDialogBinding by lazy {
        BoxDialogBinding.inflate(layoutInflater)
    }

    var shownOnce = false

    var accountInfo: AccountInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // All of this setup, including both click listeners, runs only when the animation is not
        // already playing.
        if (!binding.pagView.isPlaying) {
            binding.secondGroup.visibility = View.VISIBLE
            // 加载本地的pag文件（放在assets下）
            binding.pagView.path = "assets://pag_box_shake.pag"
            binding.pagView.repeatCount = -1
            binding.pagView.play()
            binding.pagView.setOnClickListener(ClickRouterListener(this, 11))
            binding.firstText.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun onQueryClick() {
        dismiss()
    }

}
