package com.quatevel.qualitymonster.base

import android.app.Dialog
import android.content.Context
import com.quatevel.qualitymonster.R

/**
 * A dialog with a transparent, untitled window; subclasses set their own content view.
 */
open class BaseDialog(context: Context) : Dialog(context, R.style.bbc_Translucent_Dialog)
