/*
 * Provides the top bar for H5 ads. Its close button either returns to the previous screen with a
 * result or uses the base close behaviour, depending on whether sound control is on and the reward
 * is still unearned. findOrAddFragment reuses a fragment already in the container, or adds one
 * synchronously and derives its flags from whether a media listener is given. switchNotMediaMode
 * later turns the bar into a plain countdown without sound control.
 */
package com.meltara.speech.voicereadsdk.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;

public class H5AdvertTopMarkFragment extends TopMarkFragment {

    /**
     * An existing fragment keeps its old arguments, but the listener is replaced in both branches,
     * so passing null clears media callbacks.
     */
    public static H5AdvertTopMarkFragment findOrAddFragment(FragmentManager fm, int id, LandingPageDetails landingPageDetails, OnMediaControlListener mediaControlListener) {
        Fragment fragment = fm.findFragmentById(id);

        H5AdvertTopMarkFragment actualFragment;
        if (fragment instanceof H5AdvertTopMarkFragment) {
            actualFragment = (H5AdvertTopMarkFragment) fragment;
        } else {
            actualFragment = new H5AdvertTopMarkFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_landing_page_details", landingPageDetails);
            // A listener means sound control without auto countdown; no listener means auto
            // countdown without sound control.
            bundle.putBoolean("extra_has_sound_control", mediaControlListener != null);
            bundle.putBoolean("extra_auto_count_down", mediaControlListener == null);
            actualFragment.setArguments(bundle);

            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(id, actualFragment);
            // 提交事务
            transaction.commitNowAllowingStateLoss();
        }

        actualFragment.setOnMediaControlListener(mediaControlListener);

        return actualFragment;
    }

    private void gotoPreviousPage() {
        Intent data = new Intent();
        // applyIntent lets subclasses add extras to the result the previous screen receives.
        applyIntent(data);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
        // 不使用转场动画
        getActivity().overridePendingTransition(0, 0);
    }

    private boolean isCloseToPreviousPage() {
        // 有声音控制 && 没有获取奖励
        return hasSoundControl && !isGetReward;
    }

    @Override
    public void closeAd() {
        // 如果点击关闭按钮，符合回退到上一个页面的条件，那么就回退上一个页面
        if (isCloseToPreviousPage()) {
            gotoPreviousPage();
        } else {
            super.closeAd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 有声音控制时开启自动倒计时，并按监听器是否存在更新声音控制
        if (hasSoundControl) {
            // Whenever sound control is set, auto countdown is forced on, and sound control is
            // kept only if a listener is present at this point.
            isAutoCountDown = true;
            hasSoundControl = onMediaControlListener != null;
        }
    }

    public void switchNotMediaMode() {
        // The timer starts only when the reward is unearned and no timer exists yet, so repeated
        // calls never start a second countdown.
        if (!isGetReward && rewardCountDownTimer == null) {
            this.startRewardCountDownTimer();
        }
        isAutoCountDown = true;
        hasSoundControl = false;
        onMediaControlListener = null;
        // Hides the mute toggle and its divider, then makes sure the close button shows.
        cbMute.setVisibility(View.GONE);
        dividerClose.setVisibility(View.GONE);
        ensureCloseVisible();
    }
}
