/*
 * Full-screen loading dialog that can't be closed by back press or outside touch; it shows an
 * animated refresh drawable.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.image.ImageLoader;

public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The layout is inflated with no parent, so MATCH_PARENT (-1) params are passed explicitly
        // to make it fill the window.
        setContentView(LayoutInflater.from(context).inflate(R.layout.xlx_voice_dialog_loading, null), new ViewGroup.LayoutParams(-1, -1));
        ImageView imageView = (ImageView) findViewById(R.id.xlx_voice_loading_img);
        TextView textView = (TextView) findViewById(R.id.xlx_voice_loading_text);
        ImageLoader.loadDrawable(context, R.drawable.xlx_voice_refresh_animation, imageView);
    }
}
