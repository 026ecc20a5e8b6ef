package util

import android.view.View
import com.quatevel.module_base.util.RichText

// Top-level forms of ViewUtils members, as some screens import them.

fun findChildViewById(id: Int, rootView: View): View? = ViewUtils.findChildViewById(id, rootView)

/** The runs joined into one styled text (ViewUtils.buildRichText). */
fun List<RichText>.toSpannedText(): CharSequence = ViewUtils.buildRichText(this)

fun List<RichText>.asRichText(): CharSequence = ViewUtils.buildRichText(this)
