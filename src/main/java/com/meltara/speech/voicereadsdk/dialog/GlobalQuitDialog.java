/*
 * Configurable quit dialog. bindConfig() fills in a title, a title image, a rotating confirm
 * button, two give-up links and a content line whose first marked segment is coloured, enlarged
 * and underlined. The constructor blocks closing by back press or outside touch, so only the
 * buttons close the dialog. Both give-up links call cancelListener, which by ButtonDialog's
 * default calls ReloadScope's close, while the confirm switcher calls confirmListener. Each
 * handler dismisses first and skips a null listener.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.landing.GlobalQuitDialogConfig;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceUnderlineTextView;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceVerticalTextSwitcher;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GlobalQuitDialog extends ButtonDialog {

    // Matches the <font class='under-line'> segment of the content and captures its text
    public static final Pattern UNDERLINE_PATTERN = Pattern.compile("<font[^>]*?class='under-line'[^>]*?>(.*?)</font>");

    public TextView titleText;

    public XlxVoiceUnderlineTextView contentText;

    public ImageView titleImage;

    public XlxVoiceVerticalTextSwitcher confirmSwitcher;

    public TextView giveUpTopText;

    public TextView giveUpBottomText;

    public ViewGroup easilyRecommendLayout;

    public CheckBox easilyRecommendCheckBox;

    public class GiveUpTopClickListener extends ClickListener {
        public GiveUpTopClickListener() {
        }

        @Override
        public void onViewClick(View view) {
            GlobalQuitDialog.this.dismiss();
            DialogInterface.OnClickListener onClickListener = ((ButtonDialog) GlobalQuitDialog.this).cancelListener;
            if (onClickListener != null) {
                onClickListener.onClick(GlobalQuitDialog.this, view.getId());
            }
        }
    }

    public class GiveUpBottomClickListener extends ClickListener {
        public GiveUpBottomClickListener() {
        }

        @Override
        public void onViewClick(View view) {
            GlobalQuitDialog.this.dismiss();
            DialogInterface.OnClickListener onClickListener = ((ButtonDialog) GlobalQuitDialog.this).cancelListener;
            if (onClickListener != null) {
                onClickListener.onClick(GlobalQuitDialog.this, view.getId());
            }
        }
    }

    public class ConfirmClickListener extends ClickListener {
        public ConfirmClickListener() {
        }

        @Override
        public void onViewClick(View view) {
            GlobalQuitDialog.this.dismiss();
            DialogInterface.OnClickListener onClickListener = ((ButtonDialog) GlobalQuitDialog.this).confirmListener;
            if (onClickListener != null) {
                onClickListener.onClick(GlobalQuitDialog.this, view.getId());
            }
        }
    }

    public GlobalQuitDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.xlx_voice_dialog_global_quit);
        this.titleText = (TextView) findViewById(R.id.xlx_voice_tv_title);
        this.contentText = (XlxVoiceUnderlineTextView) findViewById(R.id.xlx_voice_tv_content);
        this.confirmSwitcher = (XlxVoiceVerticalTextSwitcher) findViewById(R.id.xlx_voice_tv_confirm);
        this.titleImage = (ImageView) findViewById(R.id.xlx_voice_iv_title);
        TextView textView = (TextView) findViewById(R.id.xlx_voice_tv_give_up_top);
        this.giveUpTopText = textView;
        ViewUtils.setUnderline(textView);
        TextView textView2 = (TextView) findViewById(R.id.xlx_voice_tv_give_up_bottom);
        this.giveUpBottomText = textView2;
        ViewUtils.setUnderline(textView2);
        TextView textView3 = (TextView) findViewById(R.id.xlx_voice_tv_easily_recommend);
        ViewUtils.setUnderline(textView3);
        this.easilyRecommendLayout = (ViewGroup) findViewById(R.id.xlx_voice_layout_easily_recommend);
        this.easilyRecommendCheckBox = (CheckBox) findViewById(R.id.xlx_voice_cb_easily_recommend);
        this.giveUpTopText.setOnClickListener(new GiveUpTopClickListener());
        this.giveUpBottomText.setOnClickListener(new GiveUpBottomClickListener());
        this.confirmSwitcher.setOnClickListener(new ConfirmClickListener());
    }

    /**
     * The config and the reward are used without null checks. ${rewardName} is replaced with the
     * reward info before the pattern search, so a marked segment may contain that text.
     */
    public void bindConfig(GlobalQuitDialogConfig globalQuitDialogConfig, AdReward adReward) {
        CharSequence text;
        this.titleText.setText(Html.fromHtml(globalQuitDialogConfig.getTitle()));
        this.giveUpTopText.setText(globalQuitDialogConfig.getExitButton());
        this.giveUpBottomText.setText(globalQuitDialogConfig.getExitButton());
        this.confirmSwitcher.setTextList(globalQuitDialogConfig.getButton());
        String replace = globalQuitDialogConfig.getContent().replace("${rewardName}", adReward.getRewardInfo());
        Matcher matcher = UNDERLINE_PATTERN.matcher(replace);
        // Only the first match is styled. Example: with reward info 10 coins, the content Get
        // ${rewardName} <font class='under-line'>now</font>! starts with Get 10 coins and a space,
        // 13 chars, so indexOf is 13. The text becomes that prefix, then now coloured #FF3F6C at
        // 1.24 times size, then !, and the underline runs from 13 to 16.
        if (matcher.find()) {
            String group = matcher.group();
            String group2 = matcher.group(1);
            int indexOf = replace.indexOf(group);
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
            // The prefix and suffix are appended as raw text, not parsed as HTML. This keeps
            // offsets in replace equal to offsets in the built text, so the underline range stays
            // aligned.
            spannableStringBuilder2.append(replace.substring(0, indexOf));
            SpannableString spannableString = new SpannableString(group2);
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge doesn't take on
            // the colour or size.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3F6C")), 0, spannableString.length(), 33);
            spannableString.setSpan(new RelativeSizeSpan(1.24f), 0, spannableString.length(), 33);
            spannableStringBuilder2.append(spannableString);
            this.contentText.setUnderLinePoint(new XlxVoiceUnderlineTextView.UnderlinePoint(indexOf, group2.length() + indexOf));
            spannableStringBuilder2.append(replace.substring(group.length() + indexOf));
            text = spannableStringBuilder2;
        } else {
            // With no marked segment, the whole content goes through Html.fromHtml and no
            // underline point is set.
            text = Html.fromHtml(replace);
        }
        this.contentText.setText(text);
        // The title image is loaded into titleImage by the shared ImageLoader, from the picture
        // given in the config.
        ImageLoader.getInstance().loadImage(getContext(), globalQuitDialogConfig.getTitlePic(), this.titleImage);
    }
}
