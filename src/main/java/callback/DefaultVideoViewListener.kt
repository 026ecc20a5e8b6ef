package callback

import com.quatevel.qualitymonster.widget.Mp4VideoView

/**
 * The playback listener for a video nothing needs to react to: preparing and done are ignored.
 */
class DefaultVideoViewListener : Mp4VideoView.PlaybackListener {
    override fun onPrepareStart() {}

    override fun onPlaybackDone() {}
}

/** Java-style setter form of [Mp4VideoView.mp4VideoViewListener], as DeviceRatioChangeActivity calls it. */
fun Mp4VideoView.setMp4VideoViewListener(listener: Mp4VideoView.PlaybackListener?) {
    mp4VideoViewListener = listener
}
