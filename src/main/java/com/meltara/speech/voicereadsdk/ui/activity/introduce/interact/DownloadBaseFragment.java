/*
 * Shows a downloadable advert's icon, name and introduction, with a rotating download button.
 * onCreate reads the landing page details from the arguments. onViewCreated binds the views, then
 * attaches a progress presenter for the button to an install tracker obtained for the advert's id,
 * log id and package. The confirm action hands off to the media introduce activity for advert type
 * "1" and starts a download for any other type. The listener is removed again in onDestroyView.
 */
package com.meltara.speech.voicereadsdk.ui.activity.introduce.interact;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.landing2.DownloadProgressPresenter;
import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.ui.activity.introduce.SpeechVoiceMediaIntroduceActivity;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceVerticalTextSwitcher;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.DownloadStarter;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

public class DownloadBaseFragment extends InteractBaseFragment {

    public AppInstallTracker packageManager;
    private DownloadProgressPresenter onPackageListener;

    public LandingPageDetails landingPageDetails;
    public AdvertDistributeDetails advertDetails;

    public XlxVoiceVerticalTextSwitcher tvDownload;


    /**
     * Set only by a tap on the download button, and reported through isConfirmButtonClicked.
     */
    public boolean isConfirmButtonClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The arguments must hold extra_landing_page_details; a missing bundle or entry makes the
        // next line fail.
        landingPageDetails = args.getParcelable("extra_landing_page_details");
        advertDetails = landingPageDetails.getAdvertDetails();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first because initPackageManager passes tvDownload to the presenter,
        // which would otherwise receive null.
        initView(view);
        initPackageManager();
    }

    public void initView(View rootView) {

        ImageView ivIcon = rootView.findViewById(R.id.xlx_voice_iv_ad_icon);
        ImageLoader.getInstance().loadImage(getContext(), advertDetails.getIconUrl(), ivIcon);

        TextView tvName = rootView.findViewById(R.id.xlx_voice_tv_ad_name);
        tvName.setText(advertDetails.getAdName());

        TextView tvIntroduce = rootView.findViewById(R.id.xlx_voice_tv_ad_introduce);
        // Advert type "3" takes its introduction from the advert type config; any other type takes
        // it from the material config.
        boolean isOldAdvertType = TextUtils.equals(landingPageDetails.getAdvertDetails().getAdvertType(), "3");
        tvIntroduce.setText(isOldAdvertType ? landingPageDetails.getAdvertTypeConfig().getAdIntroduce() : landingPageDetails.getMaterialConfig().getPageIntroduce());

        tvDownload = rootView.findViewById(R.id.xlx_voice_tv_download);
        tvDownload.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                EventTracker.trackEvent("material_page_click", landingPageDetails);

                isConfirmButtonClicked = true;
                // A tap confirms with type 0, which always goes on to the download step for
                // adverts whose type is not "1".
                onConfirmButtonClick(0);
            }
        });

        tvDownload.setTextList(landingPageDetails.getMaterialConfig().getButtons());
        ViewUtils.applyAnimation(tvDownload, landingPageDetails.getMaterialConfig().getButtonEffects());
    }

    public void initPackageManager() {
        packageManager = AppInstallTracker.obtain(getContext(), advertDetails.getAdId(), advertDetails.getLogId(), advertDetails.getPackageName());
        onPackageListener = new DownloadProgressPresenter(tvDownload, landingPageDetails.getAdvertTypeConfig().getPageConfig());
        packageManager.addListener(onPackageListener);
    }


    @Override
    public boolean isConfirmButtonClicked() {
        return isConfirmButtonClicked;
    }

    @Override
    public void onConfirmButtonClick(int type) {

        if (TextUtils.equals(advertDetails.getAdvertType(), "1")) {
            ((SpeechVoiceMediaIntroduceActivity) getActivity()).performConfirm(false);
        } else {
            // Type 1 is ignored once the tracker reports finished, while type 0 is not. Example:
            // advert type "2" with type 1 and a finished tracker returns here, but with type 0
            // DownloadStarter.start runs.
            if (type == 1 && packageManager.isFinished()) {
                return;
            }

            DownloadStarter.start(getContext(), packageManager, landingPageDetails, "broadcast_download_click");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter so the tracker stops updating this view. It relies on
        // initPackageManager having run in onViewCreated.
        packageManager.removeListener(onPackageListener);
    }
}
