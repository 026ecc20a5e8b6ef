package com.meltara.speech.voicereadsdk.component.media.video;

import android.content.Context;
import android.view.SurfaceHolder;

import com.meltara.speech.voicereadsdk.player.ExoVideoPlayer;

/**
 * Creates the SDK's video players (ExoPlayer based) and releases them.
 */
public class VideoPlayerFactory {

    /** A new player, ready for a media url. */
    public static IVideoPlayer create(Context context) {
        IVideoPlayer player = new ExoVideoPlayer();
        player.init(context);
        return player;
    }

    /** Detaches the surface the player drew on, then releases the player; null is ignored. */
    public static void release(IVideoPlayer player, SurfaceHolder holder) {
        if (player == null) {
            return;
        }
        if (holder != null) {
            player.detachSurface(holder);
        }
        player.release();
    }
}
