package com.quatevel.qualitymonster.home.adapter

/**
 * Takes an Int and ignores it; passed to ApkDownloadCallback below.
 */
object IndexHandler : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
