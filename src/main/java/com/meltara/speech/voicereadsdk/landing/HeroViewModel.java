/*
 * Holds references to the views of an activity's layout so other code can read and update them
 * through public fields. The constructor stores the activity and at once calls bindViews, which
 * finds each view by resource id with findViewById. The activity's content view must therefore
 * already be set, or the lookups return null. The views for steps one to three are also grouped
 * into ordered lists of text views and check boxes.
 */
package com.meltara.speech.voicereadsdk.landing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.ui.widget.CircularProgressView;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceVerticalTextSwitcher;
import com.meltara.speech.voicereadsdk.ui.widget.XzVoiceRoundImageView;

import java.util.Arrays;
import java.util.List;

public class HeroViewModel {

    public TextView rewardCountText;
    public TextView rewardNameText;
    public TextView titleText;

    public ViewGroup tagLayout;
    public TextView appNameText;
    public TextView appIntroduceText;

    public TextView stepTitleText;

    public MotionLayout motionLayout;

    public XzVoiceRoundImageView iconImage;

    public ImageView pauseImage;

    /**
     * Holds the text views for steps one to three in that order, so index 0 is step one. The list
     * is built with Arrays.asList, so it has a fixed size and cannot grow or shrink.
     */
    public List<TextView> stepTextViews;

    public CircularProgressView progressView;

    /**
     * Holds the check boxes for steps one to three, in the same order and with the same fixed size
     * as stepTextViews.
     */
    public List<CheckedTextView> stepCheckBoxes;

    public ConstraintLayout stepLayout;
    public ViewGroup stepTipsLayout;
    public TextView stepActionText;
    public TextView stepNameText;
    public TextView stepDescText;
    public XlxVoiceVerticalTextSwitcher downloadButton;
    public ImageView gestureImage;

    public XlxVoiceVerticalTextSwitcher rewardPeopleSwitcher;
    public View tipLayout;

    public ViewGroup recommendLayout;
    public TextView recommendTitleText;
    public ViewGroup recommendImagesLayout;
    public TextView loadMoreText;


    public View swipeLayout;


    /**
     * Every lookup in bindViews goes through this activity, so it must be assigned before
     * bindViews runs; the constructor does this.
     */
    public Activity activity;

    public View stepNext2Button;


    /**
     * These are the same objects as the first two entries of stepCheckBoxes, kept as separate
     * fields for direct access.
     */
    public CheckedTextView step1CheckBox;
    public CheckedTextView step2CheckBox;




    /**
     * Each lookup reuses resId and assigns the result to a field of the view's type.
     * findViewById's generic result is cast at the assignment, so a view of another class under
     * one of these ids throws ClassCastException here. An id that is not in the layout leaves its
     * field null.
     */
    public final void bindViews() {
        int resId = R.id.xlx_voice_tv_reward_count;
        rewardCountText = activity.findViewById(resId);
        resId = R.id.xlx_voice_tv_reward_name;
        rewardNameText = activity.findViewById(resId);
        resId = R.id.xlx_voice_tv_pending;
        TextView pendingText = activity.findViewById(resId);

        resId = R.id.xlx_voice_tv_title;
        titleText = activity.findViewById(resId);

        resId = R.id.xlx_voice_layout_tag;
        tagLayout = activity.findViewById(resId);

        resId = R.id.xlx_voice_tv_app_name;
        appNameText = activity.findViewById(resId);
        resId = R.id.xlx_voice_tv_app_introduce;
        appIntroduceText = activity.findViewById(resId);

        resId = R.id.xlx_voice_layout_app_introduce;
        activity.findViewById(resId);

        resId = R.id.xlx_voice_tv_step_title;
        stepTitleText = activity.findViewById(resId);
        resId = R.id.xlx_voice_iv_step_tips;
        ImageView stepTipsImage = activity.findViewById(resId);
        resId = R.id.xlx_voice_scroll_view;
        // The MotionLayout is looked up under the scroll-view id, so the layout must declare a
        // MotionLayout, or a subclass of it, with that id.
        motionLayout = activity.findViewById(resId);

        resId = R.id.xlx_voice_iv_icon;
        iconImage = activity.findViewById(resId);

        resId = R.id.xlx_voice_iv_pause;
        pauseImage = activity.findViewById(resId);

        resId = R.id.xlx_voice_tv_step1;
        TextView step1 = activity.findViewById(resId);
        resId = R.id.xlx_voice_tv_step2;
        TextView step2 = activity.findViewById(resId);
        resId = R.id.xlx_voice_tv_step3;
        TextView step3 = activity.findViewById(resId);
        stepTextViews = Arrays.asList(step1, step2, step3);

        resId = R.id.xlx_voice_progress;
        progressView = activity.findViewById(resId);

        resId = R.id.xlx_voice_cb_step1;
        step1CheckBox = activity.findViewById(resId);
        resId = R.id.xlx_voice_cb_step2;
        step2CheckBox = activity.findViewById(resId);
        resId = R.id.xlx_voice_cb_step3;
        CheckedTextView step3CheckBox = activity.findViewById(resId);
        // step3CheckBox is reachable only through this list, at index 2.
        stepCheckBoxes = Arrays.asList(step1CheckBox, step2CheckBox, step3CheckBox);

        resId = R.id.xlx_voice_layout_step;
        stepLayout =  activity.findViewById(resId);
        resId = R.id.xlx_voice_layout_step_tips;
        stepTipsLayout = activity.findViewById(resId);
        resId = R.id.xlx_voice_tv_step_action;
        stepActionText = activity.findViewById(resId);
        resId = R.id.xlx_voice_tv_step_name;
        stepNameText = activity.findViewById(resId);
        resId = R.id.xlx_voice_tv_step_desc;
        stepDescText = activity.findViewById(resId);
        resId = R.id.xlx_voice_download_button;
        downloadButton = activity.findViewById(resId);
        resId = R.id.xlx_voice_iv_gesture;
        gestureImage = activity.findViewById(resId);

        resId = R.id.xlx_voice_iv_step_next1;
        activity.findViewById(resId);
        resId = R.id.xlx_voice_iv_step_next2;
        stepNext2Button = activity.findViewById(resId);

        resId = R.id.xlx_voice_tv_reward_people;
        rewardPeopleSwitcher = activity.findViewById(resId);
        resId = R.id.xlx_voice_layout_tip;
        tipLayout = activity.findViewById(resId);

        resId = R.id.xlx_voice_layout_tip1;
        ViewGroup tipLayout1 = activity.findViewById(resId);
        resId = R.id.xlx_voice_tv_tip1;
        TextView tip1Text = activity.findViewById(resId);
        resId = R.id.xlx_voice_layout_tip2;
        ViewGroup tipLayout2 = activity.findViewById(resId);
        resId = R.id.xlx_voice_tv_tip2;
        TextView tip2Text = activity.findViewById(resId);

        resId = R.id.xlx_voice_layout_recommend;
        recommendLayout = activity.findViewById(resId);
        resId = R.id.xlx_voice_tv_recommend;
        recommendTitleText = activity.findViewById(resId);
        resId = R.id.xlx_voice_layout_recommend_images;
        recommendImagesLayout = activity.findViewById(resId);
        resId = R.id.xlx_voice_tv_load_more;
        loadMoreText = activity.findViewById(resId);

        resId = R.id.xlx_voice_layout_swipe;
        swipeLayout = activity.findViewById(resId);


        resId = R.id.xlx_voice_container_top;
        ViewGroup containerTopLayout = activity.findViewById(resId);


    }

    /**
     * Views are bound in the constructor, so create this only after the activity's setContentView.
     * Calling bindViews again repeats every lookup and replaces the fields.
     */
    public HeroViewModel(Activity activity) {
        this.activity = activity;
        bindViews();
    }
}
