/*
 * Keeps the guide page's radio-button indicator in step with the scrolling guide list, and stops
 * auto-scrolling when the user drags. When scrolling settles, the first visible list position is
 * mapped to an indicator index, that button is checked, and every indicator is asked to lay out
 * again. A drag cancels the activity's autoScroller.
 */
package com.meltara.speech.voicereadsdk.readpaper.listener;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperGuideFailureActivity;

public class PaperGuideScrollListener extends RecyclerView.OnScrollListener {
    public final SpeechVoiceReadPaperGuideFailureActivity activity;
    public final LinearLayoutManager layoutManager;
    public final RadioGroup radioGroup;

    public PaperGuideScrollListener(SpeechVoiceReadPaperGuideFailureActivity activity,
                                    LinearLayoutManager layoutManager, RadioGroup radioGroup) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.radioGroup = radioGroup;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {      // 空闲状态

            // 第一个可见的 item 位置
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            // 换算为指示器下标：首项对应最后一个，超出列表长度对应第一个，其余前移一位
            if (firstPosition == 0) {
                // With three guides, position 0 gives index 2, position 2 gives 1, position 3
                // gives 2, and position 4 or more gives 0.
                firstPosition = activity.guideList.size() - 1;
            } else if (firstPosition > activity.guideList.size()) {
                firstPosition = 0;
            } else {
                firstPosition = firstPosition - 1;
            }

            View child = radioGroup.getChildAt(firstPosition);
            // The mapped index must fall within the group's child count, or getChildAt yields no
            // indicator to check.
            radioGroup.check(child.getId());

            // 刷新各个指示器的布局
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).requestLayout();
            }
            radioGroup.requestLayout();

        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { // 拖动状态

            // 取消自动滚动
            activity.autoScroller.cancel();

        }
    }
}
