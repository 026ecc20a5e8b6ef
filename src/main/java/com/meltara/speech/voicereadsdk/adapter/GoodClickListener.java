package com.meltara.speech.voicereadsdk.adapter;

import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoGood;

/**
 * A good of the live goods list was tapped.
 */
public interface GoodClickListener {
    void onGoodClick(LiveVideoGood good);
}
