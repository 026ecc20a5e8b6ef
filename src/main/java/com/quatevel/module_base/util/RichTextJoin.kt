package com.quatevel.module_base.util

import util.ViewUtils

/** The runs joined into one styled text (ViewUtils.buildRichText). */
fun List<RichText>.jointTextAndImage(): CharSequence = ViewUtils.buildRichText(this)
