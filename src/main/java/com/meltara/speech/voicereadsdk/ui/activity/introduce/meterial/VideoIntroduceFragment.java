/*
 * Plays the material's video in a SurfaceView sized by an aspect-ratio frame and hands that player
 * to MediaIntroduceFragment as its media player. The player is created in onViewCreated, attached
 * to the frame and surface and given the video url before initMediaPlayer runs. onDestroyView
 * releases it together with the same surface holder, so each new view gets a fresh player.
 */
package com.meltara.speech.voicereadsdk.ui.activity.introduce.meterial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayerFactory;
import com.meltara.speech.voicereadsdk.media.AudioPlayer;
import com.meltara.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;

/**
 * Video material (material type 1): the material's video, kept to its aspect ratio, with the
 * play controls and progress of MediaIntroduceFragment.
 */
public class VideoIntroduceFragment extends MediaIntroduceFragment {

    /**
     * Valid only between onViewCreated and onDestroyView; getMediaPlayer returns null before it is
     * created.
     */
    public IVideoPlayer videoPlayer;
    public SurfaceView surfaceView;

    /**
     * The argument keys must match what MediaIntroduceFragment.onCreate reads back.
     */
    public static VideoIntroduceFragment newInstance(LandingPageDetails landingPageDetails, boolean isFromLanding) {
        VideoIntroduceFragment fragment = new VideoIntroduceFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_landing_page_details", landingPageDetails);
        args.putBoolean(EXTRA_FROM_LANDING, isFromLanding);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xlx_voice_fragment_introduce_meterial_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AspectRatioFrameLayout ratioLayout = view.findViewById(R.id.xlx_voice_ratio_frame);
        surfaceView = view.findViewById(R.id.xlx_voice_surface_view);
        // The player must exist before initMediaPlayer, because the parent reaches it through
        // getMediaPlayer.
        videoPlayer = VideoPlayerFactory.create(getContext());
        videoPlayer.attachRatioFrameLayout(ratioLayout);
        videoPlayer.attachSurface(surfaceView.getHolder());
        // The material config must be present here; a video material is expected to carry its
        // video url.
        videoPlayer.setMediaUrl(landingPageDetails.getMaterialConfig().getVideoUrl());
        initMediaPlayer();
    }

    @Override
    public String getBackgroundUrl() {
        // The advert's icon is used as the video's background.
        return advertDetails.getIconUrl();
    }

    @Override
    public AudioPlayer getMediaPlayer() {
        return videoPlayer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after super, using the surface holder the player was attached to.
        VideoPlayerFactory.release(videoPlayer, surfaceView.getHolder());
    }
}
