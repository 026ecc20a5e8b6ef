/*
 * Maps landing page details to the activity class that should open them, chosen from the advert
 * type string and flags in the advert and material config. resolveTypedActivity is the full
 * dispatch. Types it does not handle, and type "3" adverts that are not single-task, fall back to
 * resolveActivity. That method picks an introduce page when material exists and otherwise defers
 * to resolveDownloadActivity. Type strings are compared with TextUtils.equals, so a null type
 * matches no branch and ends in the default.
 */
package com.meltara.speech.voicereadsdk.landing2;

import android.app.Activity;
import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.cardmode.CardModeHelper;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;
import com.meltara.speech.voicereadsdk.ui.activity.introduce.SpeechVoiceCouponIntroduceActivity;
import com.meltara.speech.voicereadsdk.ui.activity.introduce.SpeechVoiceMediaIntroduceActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.download.SpeechVoiceDownloadLandingCardActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.download.SpeechVoiceDownloadLandingClockActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.download.SpeechVoiceDownloadLandingWebviewActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.exposure.SpeechVoiceLiveAdActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoV2Activity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.mall.SpeechVoiceTiktokMallIntroduceActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.SpeechVoiceDuplicatesExcludeQuestionLandingActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.SpeechVoiceMultipleExternalActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.SpeechVoiceMultiplePrimaryLandingActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.SpeechVoiceMultiplePrimarySingleActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperLandingActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperListActivity;
import com.meltara.speech.voicereadsdk.util.PreferenceHelper;

/**
 * 根据落地页视频信息类型路由到具体的页面
 */
public class LandingRouter {

    /**
     * A hasMaterial of 0 routes to a download landing page. Any other value picks the coupon
     * introduce page when materialType is 3, and the media introduce page for every other material
     * type.
     */
    public static Class<? extends Activity> resolveActivity(LandingPageDetails lpDetails) {
        return lpDetails.getMaterialConfig().getHasMaterial() == 0
                ? resolveDownloadActivity(lpDetails)
                : lpDetails.getMaterialConfig().getMaterialType() == 3
                ? SpeechVoiceCouponIntroduceActivity.class
                : SpeechVoiceMediaIntroduceActivity.class;
    }

    /**
     * Returns the card download page whenever no branch returns earlier. That includes type "0"
     * with a card mode that is neither clock nor webview, and any type other than "1", "3" or "0".
     */
    public static Class<? extends Activity> resolveDownloadActivity(LandingPageDetails lpDetails) {
        String advertType = lpDetails.getAdvertDetails().getAdvertType();
        // 网页
        if (TextUtils.equals("1", advertType)) {
            return SpeechWebLocationActivity.class;
        }
        else if (TextUtils.equals("3", advertType)) {
            // Type "3" chooses between two landing pages from the locally stored
            // "duplicates_exclude_question" flag, which reads as false when it was never written.
            return PreferenceHelper.getPreferences().getBoolean("duplicates_exclude_question", false)
                    ? SpeechVoiceDuplicatesExcludeQuestionLandingActivity.class
                    : SpeechVoiceMultiplePrimaryLandingActivity.class;
        }
        else if (TextUtils.equals("0", advertType)) {
            int pageCardMode = lpDetails.getMaterialConfig().getPageCardMode();
            // Clock mode is checked before webview mode, so a mode value that both helpers accept
            // opens the clock page.
            if (CardModeHelper.isClockMode(pageCardMode)) {
                return SpeechVoiceDownloadLandingClockActivity.class;
            }
            if (CardModeHelper.isWebviewMode(pageCardMode)) {
                return SpeechVoiceDownloadLandingWebviewActivity.class;
            }
        }
        return SpeechVoiceDownloadLandingCardActivity.class;
    }

    /**
     * 根据落地页视频信息类型路由到具体的页面
     */
    public static Class<? extends Activity> resolveTypedActivity(LandingPageDetails lpDetails) {
        AdvertDistributeDetails details = lpDetails.getAdvertDetails();
        String advertType = details.getAdvertType();
        // 电商平台
        if (TextUtils.equals("2", advertType)) {
            return SpeechVoiceTiktokMallIntroduceActivity.class;
        }
        else if (TextUtils.equals("8", advertType)) {
            // Type "8" opens the single-task page only for taskType 2; every other task type gets
            // the external page.
            if (details.getAdvertTypeData().getTaskType() == 2) {
                return SpeechVoiceMultiplePrimarySingleActivity.class;
            }
            return SpeechVoiceMultipleExternalActivity.class;
        }
        else if (TextUtils.equals("3", advertType)) {
            AdvertDistributeDetails advertDetails = lpDetails.getAdvertDetails();
            // Any one of the three flags is enough for the single-task page. Otherwise routing
            // goes through resolveActivity. With hasMaterial 0 that reaches
            // resolveDownloadActivity, where type "3" again selects a page by the stored
            // preference flag.
            if (advertDetails.getAdvertTypeData().getTaskType() == 2 ||
                    advertDetails.getAdvertTypeData().getIsExperience() == 1 ||
                    advertDetails.getAdvertTypeData().getReadNoReward() == 1)
                return SpeechVoiceMultiplePrimarySingleActivity.class;
            else
                return resolveActivity(lpDetails);
        }
        else if (TextUtils.equals("5", advertType)) {
            return SpeechVoiceLiveAdActivity.class;
        }
        // 直播广告
        else if (TextUtils.equals("7", advertType)) {
            return SpeechVoiceLiveVideoV2Activity.class;
        }
        else if (TextUtils.equals("9", advertType)) {
            return SpeechVoiceLiveVideoH5Activity.class;
        }
        else if (TextUtils.equals("15", advertType)) {
            // An isReadPlan of 1 opens the list page; any other value opens the single read
            // landing page.
            if (details.getAdvertTypeData().getIsReadPlan() == 1)
                return SpeechVoiceReadPaperListActivity.class;
            return SpeechVoiceReadPaperLandingActivity.class;
        }
        else {
            return resolveActivity(lpDetails);
        }
    }

}
