package com.meltara.speech.voicereadsdk.ui.activity.landing.mall;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.mall.MallGoodsActivityBase;

/**
 * The goods page after the mall video: the goods over the video's last frame (EXTRA_BACKGROUND_FILE),
 * the buy button and the replay button (MallGoodsActivityBase).
 */
public class SpeechVoiceMallGoodsActivity extends MallGoodsActivityBase {

    @Override
    public int getLayoutId() {
        return R.layout.xlx_voice_activity_mall_goods;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(backgroundFile)) {
            ((ImageView) findViewById(R.id.xlx_voice_iv_bg)).setImageBitmap(BitmapFactory.decodeFile(backgroundFile));
        }
    }
}
