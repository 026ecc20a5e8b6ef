package com.meltara.speech.voicereadsdk.ui.activity.introduce.interact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;

/**
 * The action part under a material: the app card with its download button (DownloadBaseFragment,
 * this layout) or the material's web page (WebViewFragment). The page tells it the user (type 0)
 * or the end of the material (type 1) confirmed.
 */
public abstract class InteractBaseFragment extends Fragment {

    /**
     * The fragment in container id, else a new one: the web page when the material has a page url,
     * else the app card.
     */
    public static InteractBaseFragment obtainFragment(FragmentManager fm, int id, LandingPageDetails landingPageDetails) {
        Fragment fragment = fm.findFragmentById(id);
        if (fragment instanceof InteractBaseFragment) {
            return (InteractBaseFragment) fragment;
        }
        InteractBaseFragment interact;
        if (landingPageDetails.getMaterialConfig() != null
                && !android.text.TextUtils.isEmpty(landingPageDetails.getMaterialConfig().getPageUrl())) {
            interact = WebViewFragment.newInstance(landingPageDetails);
        } else {
            interact = new DownloadBaseFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_landing_page_details", landingPageDetails);
            interact.setArguments(bundle);
        }
        fm.beginTransaction().add(id, interact).commitNowAllowingStateLoss();
        return interact;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xlx_voice_fragment_introduce_interact_download, container, false);
    }

    public abstract boolean isConfirmButtonClicked();

    /** type 0: the user's tap; 1: the material ended (only acts when nothing is done yet). */
    public abstract void onConfirmButtonClick(int type);
}
