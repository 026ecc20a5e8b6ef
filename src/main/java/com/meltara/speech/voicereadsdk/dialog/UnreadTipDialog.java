/*
 * Builds a tip dialog listing every article as a row, styling rows whose flag is 0 in red, framing
 * each run of consecutive such rows with a box, and moving a gesture icon to the first of them.
 * The constructor turns the 1-based numbers in unreadTasks into a flag array where listed entries
 * become 1, then feeds it to the row builder, run finder, box placer and icon placer in that
 * order. onCreate removes the dim and runs a short repeating animation through two helper
 * listeners.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class UnreadTipDialog extends BaseDialog {

    public final float itemWidth;
    public final float itemHeight;
    public final float itemSpacing;
    public final float boxPadding;
    public final float baseMargin;

    public LinearLayout taskContainer;
    public TextView gotoWechatText;
    public RelativeLayout containerLayout;
    public ImageView gestureIcon;

    public UnreadTipDialog(Context context, int totalCount, int readCount, List<Integer> unreadTasks) {
        super(context, R.style.xlx_voice_dialog);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.xlx_voice_dialog_read_paper_unread_tip);

        taskContainer = findViewById(R.id.xlx_voice_task_container);
        gotoWechatText = findViewById(R.id.xlx_voice_tv_goto_wechat);
        containerLayout = findViewById(R.id.xlx_voice_layout_container);
        gestureIcon = findViewById(R.id.xlx_voice_iv_gesture);

        TextView tvTitle = findViewById(R.id.xlx_voice_tv_title);
        // The red count is totalCount minus readCount, e.g. 5 and 2 give 3.
        tvTitle.setText(Html.fromHtml(String.format("您还有<font color='#FF1717'>%d篇</font>未阅读", totalCount - readCount)));

        Resources resources = getContext().getResources();
        itemWidth = resources.getDimension(R.dimen.xlx_voice_dp_204);
        itemHeight = resources.getDimension(R.dimen.xlx_voice_dp_35);
        itemSpacing = resources.getDimension(R.dimen.xlx_voice_dp_8);
        boxPadding = resources.getDimension(R.dimen.xlx_voice_dp_12);
        baseMargin = resources.getDimension(R.dimen.xlx_voice_dp_18);

        // Example: totalCount 5 and unreadTasks [1, 2, 4] give [1, 1, 0, 1, 0]; numbers outside
        // 1..totalCount are skipped, so they cannot index past the array.
        int[] tasks = new int[totalCount];
        for (Integer unreadTask : unreadTasks) {
            if (unreadTask - 1 >= 0 && unreadTask -1 < totalCount) {
                tasks[unreadTask - 1] = 1;
            }
        }
        addPageItems(totalCount, tasks);
        View anchorView = findViewById(R.id.xlx_voice_layout_not_read);
        // Boxes are inserted right after this index so they follow the anchor in its parent's
        // child order.
        int index = ((ViewGroup) anchorView.getParent()).indexOfChild(anchorView);
        for (Rect rect : unreadRanges(tasks)) {
            addUnreadBox(rect, totalCount, index);
        }
        positionGestureIcon(tasks);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the window's dim amount to 0 so the screen behind stays undimmed.
        getWindow().getAttributes().dimAmount = 0f;

        // Counts 0 to 4 over one second and plays three times in all, as repeatCount 2 adds two
        // replays.
        ValueAnimator objectAnimator = ValueAnimator.ofInt(0, 4);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(2);
        objectAnimator.addUpdateListener(new UnreadTipAnimUpdateListener(this));
        objectAnimator.addListener(new UnreadTipAnimListener(this));
        objectAnimator.start();
    }

    /**
     * 获取未阅读的区间
     */
    public final List<Rect> unreadRanges(int[] viewed) {
        List<Rect> result = new ArrayList<>();
        Rect rect = new Rect();

        for (int i = 0; i < viewed.length; i++) {
            if (viewed[i] == 0 && (i - 1 < 0 || viewed[i - 1] != 0)) {
                rect.top = i;
            }

            if (viewed[i] == 0 && (i + 1 > viewed.length - 1 || viewed[i + 1] != 0)) {
                rect.bottom = i;
                result.add(rect);
                rect = new Rect();
            }
        }

        return result;
    }

    public final void addPageItems(int totalCount, int[] viewed) {
        for (int index = 0; index < totalCount; index++) {
            View pageItemView = getLayoutInflater().inflate(R.layout.xlx_voice_item_read_paper_unread, taskContainer, false);
            TextView tvItemTitle = pageItemView.findViewById(R.id.xlx_voice_tv_title);
            ImageView ivItemIcon = pageItemView.findViewById(R.id.xlx_voice_iv_status);

            tvItemTitle.setText(String.format("点我阅读第%d篇", index + 1));

            if (viewed[index] == 0) {
                pageItemView.setBackgroundResource(R.drawable.xlx_voice_bg_fff3f3_r6);
                ivItemIcon.setImageResource(R.drawable.xlx_voice_ic_read_paper_uncomplete);
                tvItemTitle.setTextColor(Color.parseColor("#FF4A58"));
                tvItemTitle.setTypeface(null, Typeface.BOLD);
            }

            taskContainer.addView(pageItemView);
        }
    }

    public final void addUnreadBox(Rect rect, int totalCount, int notReadIndex) {
        View boxView = new View(getContext());
        // For a run of n rows, height is n rows plus n-1 gaps plus padding: a run 2..3 spans 2
        // rows and 1 gap.
        float boxHeight = itemHeight * (rect.bottom - rect.top + 1) + itemSpacing * (rect.bottom - rect.top) + boxPadding;
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams((int) itemWidth, (int) boxHeight);
        boxParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.xlx_voice_layout_not_read);
        // Lifts the box above the bottom of the not-read layout by one row plus gap for each item
        // after the run, plus baseMargin: with totalCount 5 and bottom 2, that is two row-steps.
        boxParams.setMargins(0, 0, 0, (int) ((itemSpacing + itemHeight) * (totalCount - 1  - rect.bottom) + baseMargin));
        boxParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        boxView.setBackgroundResource(R.drawable.xlx_voice_bg_read_paper_unread_box);
        containerLayout.addView(boxView, notReadIndex + 1, boxParams);
    }

    public final void positionGestureIcon(int[] viewed) {
        // Stays 0 when no flag is 0, so the icon then sits at the first row.
        int firstNotView = 0;
        for (int i = 0; i < viewed.length; i++) {
            if (viewed[i] == 0) {
                firstNotView = i;
                break;
            }
        }
        float margin = getContext().getResources().getDimension(R.dimen.xlx_voice_dp_126);
        // Top margin is the dp_126 base plus one row-step per earlier row, e.g. index 2 adds two
        // item heights and two spacings.
        ViewUtils.setTopMargin(gestureIcon, (int) (margin + (itemHeight + itemSpacing) * firstNotView));
    }
}
