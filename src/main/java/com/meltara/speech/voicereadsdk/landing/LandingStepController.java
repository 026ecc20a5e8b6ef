/*
 * Drives the three-step download guide at the bottom of a multiple-step landing page. updateStep
 * is the entry point. It maps the step, ticks the checkboxes, colours the labels, decides whether
 * the action button shows, fills the texts from the guide list, and repositions the tips box and
 * its arrow through a ConstraintSet. Download state comes from the activity's AppInstallTracker.
 * The animator factories are called by transition code to shake the arrows and pulse a step.
 */
package com.meltara.speech.voicereadsdk.landing;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintSet;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.DownloadH5Config;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.PageContent;
import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingActivity;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class LandingStepController {
    public MultipleLandingActivity activity;
    public HeroViewModel views;
    public LandingPageDetails pageDetails;
    public final AppInstallTracker tracker;

    /**
     * 是否无引导步骤1
     */
    public boolean skipFirstStep;

    /**
     * The page details and the tracker are read from the activity once, so both must be set before
     * this runs. updateStep still reads the download method from activity.pageDetails.
     */
    public LandingStepController(MultipleLandingActivity activity, HeroViewModel views) {
        this.activity = activity;
        this.views = views;
        this.pageDetails = activity.pageDetails;
        tracker = activity.installTracker;
    }

    public Runnable pendingTask;

    public void updateStep(int step) {
        // With skipFirstStep set, updateStep(1) behaves exactly like updateStep(0), so the guide
        // stays on its first layout.
        if (skipFirstStep && step == 1) {
            step = 0;
        }

        this.currentStep = step;

        // 根据 step 处理下载引导步骤
        for (int i = 0; i < views.stepCheckBoxes.size(); i++) {
            ((Checkable) views.stepCheckBoxes.get(i)).setChecked(step > i);
            // Box i is checked when step > i, so step 2 checks boxes 0 and 1. Label 0 also turns
            // yellow once the download has completed, even at step 0.
            views.stepTextViews.get(i).setTextColor(Color.parseColor(step > i || (i == 0 && tracker.isDownloadCompleted()) ? "#FFE034" : "#FFFFFF"));
        }

        views.stepCheckBoxes.get(1).setSelected(step == 1);

        // 检查底部操作按钮的展示状态
        if (step == 1) {
            setButtonVisible(true);
        } else if (step == 0) {
            // At step 0, download method 2 always shows the button and highlights step one. Other
            // methods show the button only after the download completes, and then set progress to
            // 100.
            if (activity.pageDetails.getDownloadMethod() == 2) {
                setButtonVisible(true);
                // 纯跳转H5激活模式
                DownloadH5Config downloadH5Config = pageDetails.getAdvertTypeConfig().getDownloadH5Config();
                views.stepActionText.setText(downloadH5Config != null ? downloadH5Config.getBtnOpen() : "打开页面下载安装");
                views.stepCheckBoxes.get(0).setSelected(true);
                views.stepTextViews.get(0).setTextColor(Color.parseColor("#FFE034"));

            } else if (tracker.isDownloadCompleted()) {
                setButtonVisible(true);

                views.progressView.setProgress(100);


            } else {
                setButtonVisible(false);
            }
        } else {
            setButtonVisible(false);
        }

        // Steps above 2 reuse the last layout. For example, step 3 takes guide entry, colours and
        // background at index 2.
        int step1 = Math.min(2, step);

        // 更新底部引导文案
        List<PageContent.GuideListDTO> guideList = pageDetails.getAdvertTypeConfig().getPageContent().getGuideList();
        // If the guide list is too short, the texts keep their earlier values. Under method 2 at
        // step 0, the H5 button text set above is kept.
        if (step1 < guideList.size()) {
            PageContent.GuideListDTO guide = guideList.get(step1);
            views.stepDescText.setText(joinDescription(guide.getContent(), guide.getGuideTip()));
            views.stepNameText.setText(guide.getStepName());
            if (!(step == 0 && activity.pageDetails.getDownloadMethod() == 2)) {
                views.stepActionText.setText(guide.getButton());
            }
        }

        // 第二步高亮显示
        views.stepNameText.setTextColor(Color.parseColor(step1 == 1 ? "#FF7800" : "#FFFFFF"));
        views.stepNameText.setTypeface(null, step1 == 1 ? Typeface.BOLD : Typeface.NORMAL);
        views.stepDescText.setTextColor(Color.parseColor(step1 == 1 ? "#333333" : "#FFFFFF"));

        ConstraintSet end = new ConstraintSet();
        end.clone(views.stepLayout);
        end.clear(R.id.xlx_voice_layout_step_tips, ConstraintSet.START);
        end.clear(R.id.xlx_voice_layout_step_tips, ConstraintSet.END);
        // When step one is skipped, the box is pinned to the parent start by the xlx_voice_dp_36
        // offset. Otherwise step 0 aligns its start with box 1, step 2 aligns its end with box 3,
        // and step 1 does both, spanning the row.
        if (skipFirstStep && step1 == 0) {

            // 调整布局
            end.connect(R.id.xlx_voice_layout_step_tips,
                    ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,
                    activity.getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_36));  //距离父布局起始边多少像素
            end.applyTo(views.stepLayout);
        } else {

            // 在第一步和第二步时，提示区域起始边与第一个选择框对齐
            if (step1 == 0 || step1 == 1) {
                end.connect(R.id.xlx_voice_layout_step_tips, ConstraintSet.START, R.id.xlx_voice_cb_step1, ConstraintSet.START);
            }
            // 在第二步和第三步时，提示区域末端与第三个选择框对齐
            if (step1 == 1 || step1 == 2) {
                end.connect(R.id.xlx_voice_layout_step_tips, ConstraintSet.END, R.id.xlx_voice_cb_step3, ConstraintSet.END);
            }
        }

        // 切换底部引导步骤背景
        views.stepTipsLayout.setBackgroundResource(stepBackgrounds.get(step1));

        end.clear(R.id.xlx_voice_iv_step_tips, ConstraintSet.START);
        end.clear(R.id.xlx_voice_iv_step_tips, ConstraintSet.END);

        // The arrow sits past the box's end at steps 0 and 1 and before its start at step 2, with
        // the xlx_voice_dp_6 gap.
        end.connect(R.id.xlx_voice_iv_step_tips,
                step1 == 0 || step1 == 1 ? ConstraintSet.START : ConstraintSet.END,
                R.id.xlx_voice_layout_step_tips,
                step1 == 0 || step1 == 1 ? ConstraintSet.END : ConstraintSet.START,
                activity.getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_6));
        end.applyTo(views.stepLayout);
    }


    public void setButtonVisible(boolean visible) {
        views.stepActionText.setVisibility(visible ? View.VISIBLE : View.GONE);
        views.stepTipsLayout.setEnabled(visible);
    }


    /**
     * Appends guideTip on a new line when present, then turns every newline into <br/> so that
     * Html.fromHtml keeps the breaks. For example, "Tap A" and "Wait" become "Tap A<br/>Wait".
     */
    public CharSequence joinDescription(String content, String guideTip) {

        StringBuilder builder = new StringBuilder(content);
        if (!TextUtils.isEmpty(guideTip)) {
            builder.append("\n").append(guideTip);
        }

        return Html.fromHtml(builder.toString().replace("\n", "<br/>"));
    }

    public List<Integer> stepBackgrounds = Arrays.asList(R.drawable.xlx_voice_landing_multiple_reward_step_tips1,
            R.drawable.xlx_voice_landing_multiple_reward_step_tips2,
            R.drawable.xlx_voice_landing_multiple_reward_step_tips3);

    public int currentStep;

    /**
     * Group 2 takes the digits before the first number-preceded 秒, so "等待15秒后再3秒" yields 15. The
     * (.|\n) parts let the text span lines.
     */
    public final Pattern secondPattern = Pattern.compile("^(.|\\n)*?(\\d+)秒(.|\\n)*$");

    public final Animator createShakeAnimator(int targetViewId) {
        ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(views.activity.findViewById(targetViewId),
                "translationX", 0f, 20f, 0f, 20f, 0f);
        shakeAnimator.setDuration(500);
        return shakeAnimator;
    }

    public final Animator createScaleAnimator(int position) {
        // Scales the label and checkbox at position from 1x to 1.2x and back over 800 ms.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // 同时缩放引导名和选择框
                views.stepTextViews.get(position).setScaleY(value);
                views.stepTextViews.get(position).setScaleX(value);
                views.stepCheckBoxes.get(position).setScaleY(value);
                views.stepCheckBoxes.get(position).setScaleX(value);
            }
        });
        scaleAnimator.setDuration(800);
        return scaleAnimator;
    }


    /**
     * Follows the guide steps (LandingTipController): the step shown, its tip text, and resets.
     */
    public interface StepListener {
        void onTipText(String tipText);

        void onStepChanged(int newStep);

        void reset();

        void hideTip();
    }
}
