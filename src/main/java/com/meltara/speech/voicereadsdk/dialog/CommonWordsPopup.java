/*
 * Builds a full-width, 400dp-tall popup listing four fixed chat phrases; tapping one closes the
 * popup and hands the phrase text to listener. A page-view event is reported as soon as the popup
 * is constructed, a quit event when the close icon is tapped, and a send event carrying the phrase
 * when an item is chosen.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseRecyclerAdapter2;
import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.DensityUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CommonWordsPopup extends PopupWindow {

    public PhraseAdapter adapter;

    /**
     * Optional; if it is null when an item is tapped, the popup still closes but no send event is
     * reported and nothing is forwarded.
     */
    public PhraseSelectListener listener;

    public CommonWordsPopup(Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.xlx_voice_popup_live_video_common_words, null);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(DensityUtils.dp2px(400.0F));
        setContentView(contentView);

        EventReporter.reportEvent("phrases_page_view");

        RecyclerView phraseListView = contentView.findViewById(R.id.xlx_voice_rv_common_words);

        contentView.findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                EventReporter.reportEvent("phrases_quit_click");
                dismiss();
            }
        });

        adapter = new PhraseAdapter();
        phraseListView.setAdapter(adapter);

        // The phrases are fixed here, so every popup offers the same four in this order.
        List<String> data = Arrays.asList(
                "主播你敢说，中国人不骗中国人吗？",
                "有没有用过的老铁说下情况？",
                "主播真棒！",
                "主播能演示下吗？"
        );

        adapter.setData(data);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter2<?> adapter, View view, int position) {
                // Dismissal comes first, so the popup closes even without a listener; the phrase
                // is read from the adapter's data at the tapped position.
                dismiss();
                if (listener != null) {
                    EventReporter.reportEventWithParams("phrases_send_click", Collections.singletonMap("content", adapter.data.get(position).toString()));
                    listener.onPhraseSelected(adapter.data.get(position).toString());
                }
            }
        });
    }

    public interface PhraseSelectListener {
        void onPhraseSelected(String phrase);
    }

    public class PhraseAdapter extends BaseRecyclerAdapter2 {
        public PhraseAdapter() {
            super(R.layout.xlx_voice_layout_live_video_common_words);
            addChildClickViewIds(new int[]{R.id.xlx_voice_tv_send});
        }

        @Override
        public void convert(BaseRecyclerAdapter2.ViewHolder holder, Object o) {
            // Every item is one of the strings set above, so the cast holds; only the word text is
            // bound per row.
            String s = (String) o;
            holder.setText2(R.id.xlx_voice_tv_word, s);
        }
    }
}
