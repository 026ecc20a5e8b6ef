/*
 * Opens a popup of preset phrases when the phrases view is clicked. It reports the click, fills
 * the popup's adapter from the landing page's page content, and shows the popup at the bottom of
 * the room view. A picked phrase is posted as a comment through the room view.
 */
package com.meltara.speech.voicereadsdk.livevideo;

import android.view.Gravity;
import android.view.View;

import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.dialog.CommonWordsPopup;
import com.meltara.speech.voicereadsdk.util.ClickListener;

import java.util.List;

public class CommonWordsClickListener extends ClickListener {
    @Override
    public void onClick5(View view) {
        EventReporter.reportEvent("live_phrases_click");
        CommonWordsPopup popup = new CommonWordsPopup(outer.activity);
        popup.listener = word -> postCommonWord(outer, word);
        List<String> commonWords =
                outer.landingPageDetails.getAdvertTypeConfig().getPageContent().getCommonWords();
        // A null phrase list clears the adapter's existing data rather than assigning null.
        if (commonWords == null) {
            popup.adapter.data.clear();
        } else {
            popup.adapter.data = commonWords;
        }
        popup.adapter.notifyDataSetChanged();
        popup.showAtLocation(outer, Gravity.BOTTOM, 0, 0);
    }

    public final LiveRoomView outer;

    public CommonWordsClickListener(LiveRoomView outer) {
        this.outer = outer;
    }

    public static void postCommonWord(LiveRoomView outer, String index) {
        outer.postComment(index);
    }
}
