/*
 * Shows the image material as a list of posters in a RecyclerView while audio plays, and keeps the
 * host activity's subtitle and the visible poster in step with the play position. On each
 * countdown tick the player position is compared with the timeline of the info entry at
 * currentPage. When that time is reached, the entry's text is shown and the list either scrolls to
 * the next poster or preloads the next image. The audio strategy is fetched in onAttach, before
 * onViewCreated runs initView and then initMediaPlayer. Arriving from the landing page with a
 * player that can already play rebuilds subtitle, poster and currentPage from its position,
 * instead of setting the voice URL.
 */
package com.meltara.speech.voicereadsdk.ui.activity.introduce.meterial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.adapter.FullPosterItem;
import com.meltara.speech.voicereadsdk.bean.resp.AdAppIntroduceInfoList;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.component.media.audio.IAudioStrategy;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.player.ActivityHelper;
import com.meltara.speech.voicereadsdk.media.AudioPlayer;
import com.meltara.speech.voicereadsdk.ui.activity.introduce.SpeechVoiceMediaIntroduceActivity;
import com.meltara.speech.voicereadsdk.util.RecyclerViewHelper;
import com.meltara.speech.voicereadsdk.util.StringUtils;
import com.meltara.speech.voicereadsdk.cardmode.CardModeHelper;

import java.math.BigDecimal;
import java.util.List;

public class ImageIntroduceFragment extends MediaIntroduceFragment {
    private RecyclerView rvAdPoster;
    private LinearLayoutManager layoutManager;
    private FullPosterItem adapter;
    /**
     * Index of the next info entry whose timeline has not yet been reached; onCountDown advances
     * it, playRepeat resets it to 0 and syncPlayPosition sets it.
     */
    private int currentPage = 0;
    /**
     * Set in onAttach and returned by getMediaPlayer, so every base-class call to getMediaPlayer
     * depends on onAttach having run first.
     */
    private IAudioStrategy audioStrategy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xlx_voice_fragment_introduce_meterial_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because initComponent can reach syncPlayPosition, which
        // scrolls rvAdPoster and so needs the adapter and layout manager built here.
        initView(view);
        initComponent();
    }

    private void initView(View rootView) {
        rvAdPoster = rootView.findViewById(R.id.xlx_voice_rv_ad_poster);
        RecyclerViewHelper.init(getContext(), rvAdPoster, null, false);
        // The cast assumes RecyclerViewHelper.init installed a LinearLayoutManager; its
        // findFirstVisibleItemPosition later picks the current poster.
        layoutManager = (LinearLayoutManager) rvAdPoster.getLayoutManager();
        boolean isCardMode = CardModeHelper.isCardMode(landingPageDetails.getMaterialConfig().getPageCardMode());
        adapter = new FullPosterItem(isCardMode);
        // The packet image URLs become adapter.dataList, which getBackgroundUrl and onCountDown
        // index into.
        adapter.setData(landingPageDetails.getMaterialConfig().getPacketImgList());
        rvAdPoster.setAdapter(adapter);

        List<AdAppIntroduceInfoList> infoDataList = landingPageDetails.getMaterialConfig().getInfoData();
        // Shows the first entry's text at once so the subtitle isn't blank before the first tick;
        // nothing is shown when there are no entries.
        if (!StringUtils.isEmpty(infoDataList)) {
            setAudioSubtitle(infoDataList.get(0).getText());
        }
    }

    /**
     * Writes the subtitle only when the host is SpeechVoiceMediaIntroduceActivity; under any other
     * activity the call does nothing.
     */
    private void setAudioSubtitle(String txt) {
        if (getActivity() instanceof SpeechVoiceMediaIntroduceActivity) {
            ((SpeechVoiceMediaIntroduceActivity)getActivity()).subtitleView.setText(txt);
        }
    }


    @Override
    public String getBackgroundUrl() {
        // The URL comes from the poster at the first visible position, so the background follows
        // the list as it scrolls.
        return adapter.dataList.get(Math.min(layoutManager.findFirstVisibleItemPosition(), adapter.dataList.size()));
    }

    @Override
    public void onCountDown(long millis) {
        super.onCountDown(millis);

        List<AdAppIntroduceInfoList> infoDataList = landingPageDetails.getMaterialConfig().getInfoData();
        // Entries are handled strictly in order; once currentPage passes the last entry, later
        // ticks change nothing until playRepeat resets it.
        if (currentPage < infoDataList.size()) {
            AdAppIntroduceInfoList nextInfo = infoDataList.get(currentPage);
            // Timelines are seconds turned into milliseconds; for example 2.5 becomes 2500. The
            // check uses the player's own position, not millis, which also includes earlier loops.
            BigDecimal bdSwitchTime = new BigDecimal(nextInfo.getTimeLine()).multiply(BigDecimal.valueOf(1000));
            if (BigDecimal.valueOf(getMediaPlayer().getCurrentPosition()).compareTo(bdSwitchTime) >= 0) {
                setAudioSubtitle(nextInfo.getText());

                int nextPosition = layoutManager.findFirstVisibleItemPosition();
                // Entry 0 never scrolls, matching syncPlayPosition, which ignores a switch flag on
                // entry 0. A later switch entry scrolls one past the first visible poster, while
                // other entries only preload the next poster's image.
                if (nextInfo.isSwitchImg() && currentPage > 0) {
                    rvAdPoster.smoothScrollToPosition(nextPosition + 1);
                } else {
                    nextPosition = nextPosition + 1;

                    if (nextPosition < adapter.dataList.size()) {
                        ImageLoader.getInstance().loadImage(
                                getContext(), adapter.dataList.get(nextPosition)
                        );
                    }
                }

                // One entry is handled per tick, so if the position has passed several timelines,
                // the rest catch up on the following ticks.
                currentPage++;
            }
        }
    }

    private void initComponent() {
        initMediaPlayer();
    }

    /**
     * Stores the details and the landing flag under the keys that MediaIntroduceFragment.onCreate
     * reads back.
     */
    public static ImageIntroduceFragment newInstance(LandingPageDetails landingPageDetails, boolean isFromLanding) {
        ImageIntroduceFragment fragment = new ImageIntroduceFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_landing_page_details", landingPageDetails);
        args.putBoolean(EXTRA_FROM_LANDING, isFromLanding);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores subtitle, poster and currentPage for a player that is already mid-play. Example:
     * timelines 0, 3, 6 with a switch on entries 1 and 2 at position 4000 ms stop at entry 2,
     * show entry 1, scroll to poster 1 and set currentPage to 2. If no entry is still ahead,
     * nothing changes.
     */
    private void syncPlayPosition() {
        List<AdAppIntroduceInfoList> infoDataList = landingPageDetails.getMaterialConfig().getInfoData();
        BigDecimal currentTime = BigDecimal.valueOf(getMediaPlayer().getCurrentPosition());
        int switchPosition = 0;

        for (int i = 0; i < infoDataList.size(); i++) {
            AdAppIntroduceInfoList infoList = infoDataList.get(i);

            BigDecimal bdSwitchTime = new BigDecimal(infoList.getTimeLine()).multiply(BigDecimal.valueOf(1000));

            if (currentTime.compareTo(bdSwitchTime) < 0) {
                rvAdPoster.scrollToPosition(switchPosition);
                setAudioSubtitle(infoDataList.get(Math.max(i - 1, 0)).getText());
                this.currentPage = i;
                break;
            }
            // Entry 0 is never counted, so switchPosition equals the number of switch entries
            // after the first that are already behind the current time.
            if (i != 0 && infoList.isSwitchImg()) {
                switchPosition++;
            }
        }
    }

    @Override
    public void playRepeat(int playIndex) {
        super.playRepeat(playIndex);
        // When the audio loops, subtitle tracking and the poster list both start again from the
        // beginning.
        this.currentPage = 0;
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void reattachMediaPlayer() {
        super.reattachMediaPlayer();
        // A newly attached player may already be mid-play, so subtitle, poster and currentPage are
        // rebuilt from its position.
        syncPlayPosition();
    }

    @Override
    public AudioPlayer getMediaPlayer() {
        return audioStrategy;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fetched here because onAttach runs before onCreateView and onViewCreated, where
        // initMediaPlayer and the base class first call getMediaPlayer.
        audioStrategy = ActivityHelper.getAudioStrategy(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initMediaPlayer() {
        super.initMediaPlayer();
        // From the landing page, a player that can already play is kept and synced to; otherwise
        // the material's voice URL is set on it.
        if (isFromLanding && audioStrategy.canPlay()) {
            syncPlayPosition();
        } else {
            audioStrategy.setMediaUrl(landingPageDetails.getMaterialConfig().getVoiceUrl());
        }
    }
}
