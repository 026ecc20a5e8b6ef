/*
 * Plays one MP4 on a TextureView through a lazily created MediaPlayer. preparePlayback stores the
 * options and installs SurfaceListener. When the texture becomes available, the listener wraps it
 * in a Surface and, on a new thread, resets the player, sets its source and prepares it, then
 * starts and loops according to the stored options. When the texture is destroyed, the Surface is
 * released and the player reset. PlaybackListener hears onPrepareStart before setup, and
 * onPlaybackDone after preparation, on failure, or when the player is already playing.
 */
package com.quatevel.qualitymonster.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup

class Mp4VideoView : TextureView {
    private var videoUrl: String? = null

    private val mediaPlayer by lazy { MediaPlayer() }

    private val textureListener by lazy { SurfaceListener(this) }

    private var surface: Surface? = null

    /**
     * These flags are nullable: a null looping falls back to true, while a null adjustSizeToVideo
     * or autoPlay counts as false.
     */
    private var looping: Boolean? = true
    private var adjustSizeToVideo: Boolean? = true
    private var autoPlay: Boolean? = true
    var mp4VideoViewListener: PlaybackListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Must run before the texture becomes available, because the listener installed here is only
     * told about availability that happens later.
     */
    fun preparePlayback(looping: Boolean?, adjustSize: Boolean?, autoPlay: Boolean?) {
        if (mediaPlayer.isPlaying) {
            mp4VideoViewListener?.onPlaybackDone()
            return
        }

        if(mediaPlayer.isPlaying){
            mp4VideoViewListener?.onPlaybackDone()
        } else {
            try {
                this.autoPlay = autoPlay
                mp4VideoViewListener?.onPrepareStart()

                videoUrl = "http://www.video-cdn.example/app_box/video/padbili.mp4"
                this.looping = looping
                this.adjustSizeToVideo = adjustSize

                // A null or empty URL reports onPlaybackDone at once and installs no surface
                // listener.
                if (TextUtils.isEmpty(videoUrl)) {
                    mp4VideoViewListener?.onPlaybackDone()
                } else {
                    surfaceTextureListener = textureListener
                }
            } catch (e: Exception) {
                mp4VideoViewListener?.onPlaybackDone()
                e.printStackTrace()
            }
        }
    }

    /**
     * Valid only after the prepared callback has run, because MediaPlayer.start needs a prepared
     * player.
     */
    fun play() {
        mediaPlayer.start()
    }

    fun stop2() {
        mediaPlayer.stop()
    }

    interface PlaybackListener {
        fun onPrepareStart()
        fun onPlaybackDone()
    }

    class SurfaceListener(private val view: Mp4VideoView): TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            val surface1 = Surface(surface)
            view.surface = surface1
            // Setting a network data source can block, so the setup runs off the main thread.
            Thread {
                view.videoUrl?.run {
                    try {
                        view.mediaPlayer.reset()
                        view.mediaPlayer.setDataSource(this)
                        view.mediaPlayer.setSurface(view.surface)
                        // When adjustSizeToVideo is true, the view is resized to the video's pixel
                        // size, for example 1280 by 720.
                        view.mediaPlayer.setOnVideoSizeChangedListener { _, width, height ->
                            if (view.adjustSizeToVideo == true) {
                                val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                                layoutParams.height = height
                                layoutParams.width = width
                                view.layoutParams = layoutParams
                            }
                        }
                        view.mediaPlayer.prepareAsync()
                        // The callback reports onPlaybackDone after optionally starting, so
                        // listeners hear it whether or not autoPlay is on.
                        view.mediaPlayer.setOnPreparedListener { _: MediaPlayer? ->
                            if (view.autoPlay == true) {
                                view.mediaPlayer.start()
                            }
                            view.mediaPlayer.isLooping = view.looping ?: true
                            view.mp4VideoViewListener?.onPlaybackDone()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        view.mp4VideoViewListener?.onPlaybackDone()
                    }
                }
            }.start()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            // no-op
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            view.mediaPlayer.reset()
            view.surface?.release()
            view.surface = null
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            // no-op
        }
    }
}
