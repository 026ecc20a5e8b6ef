/*
 * Shows a guide page of title, content, optional button text and any number of pictures, all built
 * from the SwipeUpGuideConfig passed in "extra_page_info". The confirm button finishes with
 * RESULT_OK, so the task page that opened it goes on. The close button finishes with no result
 * set. Both buttons leave through close, which plays the slide animation.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.multiple;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.resp.landing.SwipeUpGuideConfig;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.util.ClickListener;

/**
 * The swipe-up guide of a task ("extra_page_info", SwipeUpGuideConfig): how to do it, in text and
 * pictures. Its button closes it with OK (the task page goes on), the close button without.
 */
public class SpeechVoiceMultipleExternalGuideActivity extends BaseActivity2 {

    public SwipeUpGuideConfig guideConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_multiple_external_guide);
        // The config may be missing. The layout's own texts then stay in place, and both buttons
        // still work.
        guideConfig = getIntent().getParcelableExtra("extra_page_info");
        TextView titleView = findViewById(R.id.xlx_voice_tv_title);
        TextView contentView = findViewById(R.id.xlx_voice_tv_content);
        TextView confirmView = findViewById(R.id.xlx_voice_tv_confirm);
        LinearLayout imagesLayout = findViewById(R.id.xlx_voice_layout_container);
        if (guideConfig != null) {
            titleView.setText(Html.fromHtml(guideConfig.getTitle() == null ? "" : guideConfig.getTitle()));
            contentView.setText(Html.fromHtml(guideConfig.getContent() == null ? "" : guideConfig.getContent()));
            // The layout's default button text is replaced only by a non-empty one.
            if (!TextUtils.isEmpty(guideConfig.getButton())) {
                confirmView.setText(guideConfig.getButton());
            }
            if (guideConfig.getImages() != null) {
                for (String image : guideConfig.getImages()) {
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    // Each picture spans the full width. adjustViewBounds with a wrapped height
                    // keeps its aspect ratio, and the pictures stack in list order.
                    imagesLayout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    ImageLoader.getInstance().loadImage(this, image, imageView);
                }
            }
        }
        confirmView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The result is set before finishing, so the caller's onActivityResult sees
                // RESULT_OK.
                setResult(Activity.RESULT_OK);
                close();
            }
        });
        findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // No result is set here, so the caller receives the default canceled result and
                // does not continue.
                close();
            }
        });
    }

    public void close() {
        finish();
        // The exit animation is applied right after finish so that it replaces the default
        // transition.
        overridePendingTransition(R.anim.xlx_voice_in_from_down, R.anim.xlx_voice_out_to_up);
    }
}
