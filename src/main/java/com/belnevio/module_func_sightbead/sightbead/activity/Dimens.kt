package com.belnevio.module_func_sightbead.sightbead.activity

import deviceinfo.AppUtils

/** This many dp in pixels, rounded. */
val Int.dp: Int
    get() = AppUtils.dpToPx(this.toFloat())
