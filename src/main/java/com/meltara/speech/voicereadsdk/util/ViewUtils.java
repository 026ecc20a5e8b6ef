/*
 * View helpers for the SDK's screens: reward text with a leading icon, margin setters, attention
 * animations, toasts, a screen-shape test, underlining, view snapshots and download-progress
 * styling. Each method acts only on the view or context it is given. The one exception is
 * applyAnimation, which stores its Disposable in a view tag, so a second call on the same view
 * does nothing while that tag is set. Progress and reset are handed to ProgressButtonHelper.
 */
package com.meltara.speech.voicereadsdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.anim.AnimationHelper;
import com.meltara.speech.voicereadsdk.anim.DisposeOnDetachListener;
import com.meltara.speech.voicereadsdk.span.IconSpan;

public class ViewUtils {
    /**
     * Parses the text as HTML behind a non-breaking space and puts the reward icon in front, so
     * "Get <b>5</b>" becomes icon, space, "Get", bold "5". The icon is drawn at its intrinsic
     * size. If the drawable cannot be loaded, only the parsed text is returned.
     */
    public static CharSequence buildRewardText(Context context, CharSequence charSequence) {
        Spanned spanned = Html.fromHtml("&nbsp;" + ((Object) charSequence));
        SpannableStringBuilder append = new SpannableStringBuilder();
        Object lock = ResourceLoader.Holder.LOCK;
        Drawable drawable = ResourceLoader.Holder.INSTANCE.getDrawable(context, R.drawable.xlx_voice_open_reward_icon);
        CharSequence icon;
        if (drawable == null) {
            icon = "";
        } else {
            // single-space text carrying the icon span
            SpannableString iconText = new SpannableString(" ");
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 1.0f),
                    (int) (drawable.getIntrinsicHeight() * 1.0f));
            iconText.setSpan(new IconSpan(drawable), 0, 1, 17);
            icon = iconText;
        }
        append.append(icon);
        append.append(spanned);
        return append;
    }

    public static void setTopMarginWithStatusBar(final android.view.View child, final int marginTop) {
        // Adds the status bar height to the margin, so a 16 px margin under a 72 px status bar
        // becomes 88 px.
        setTopMargin(child, ThemeHelper.getStatusBarHeight(child.getContext()) + marginTop);
    }

    public static void setTopMargin(android.view.View child, final int marginTop) {
        // Views without margin layout params, including views with no params yet, are left
        // unchanged; setLayoutParams is what makes the new margin take effect.
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParams;
        margin.topMargin = marginTop;
        child.setLayoutParams(layoutParams);
    }

    public static void applyAnimation(View view, int type) {
        // A stored Disposable means the view is already animated, so the call returns. Unknown
        // types store nothing, so a later call can still animate the view.
        if (view.getTag(R.id.xlx_voice_tag_animation_disposable) != null) {
            return;
        }
        AnimationHelper.Disposable disposable = null;
        // Type 1 runs a scale pulse of 800 ms between 0.95 and 1.05. Type 2 attaches
        // AnimationHelper's animation and disposes it when the view detaches.
        if (type == 1) {
            disposable = AnimationHelper.startScaleAnimation(view, 800L, 0.95f, 1.05f);
        }
        if (type == 2) {
            disposable = new AnimationHelper.Disposable();
            AnimationHelper.attachAnimation(view, disposable);
            view.addOnAttachStateChangeListener(new DisposeOnDetachListener(disposable));
        }
        if (disposable != null) {
            view.setTag(R.id.xlx_voice_tag_animation_disposable, disposable);
        }
    }

    public static void showCustomToast(Context context, String charSequence) {
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(17, 0, 0);
        // Inflated with no parent because the toast takes the view through setView.
        View inflate = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.xlx_voice_toast_custom, null);
        ((TextView) inflate.findViewById(R.id.xlx_voice_tv_content)).setText(charSequence);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * True when height over width exceeds 2: 2400 x 1080 gives about 2.22 and true, 1920 x 1080
     * about 1.78 and false. Uses getMetrics, not the real display size that
     * DeviceInfo.getScreenHeight reads.
     */
    public static boolean isTallScreen(Activity activity) {
        String oaid = DeviceInfo.oaid;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return (displayMetrics.heightPixels * 1.0f) / displayMetrics.widthPixels > 2.0f;
    }

    public static void setUnderline(@NonNull TextView textView) {
        // setFlags replaces every paint flag, so antialiasing is switched back on right after; any
        // other flag set before, such as strike-through, is cleared.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    public static void setStartMargin(android.view.View child, final int marginLeft) {
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParams;
        margin.leftMargin = marginLeft;
        // Both the left and the start margin are set so the value holds whichever one the layout
        // resolves.
        margin.setMarginStart(marginLeft);
        child.setLayoutParams(layoutParams);
    }


    /**
     * Draws the view into a new ARGB_8888 bitmap and returns it, or null for a null view, then
     * restores the drawing-cache flags. The drawing cache only decides the size. With a usable
     * cache the current size is used; otherwise the view is measured unconstrained and laid out at
     * its measured size first, which changes its bounds. A zero width or height makes createBitmap
     * throw.
     */
    public static Bitmap getViewBitmap(View view) {
        if (view == null) {
            return null;
        }

        boolean drawingCacheEnabled = view.isDrawingCacheEnabled();
        boolean drawingCacheQuality = view.willNotCacheDrawing();
        view.setDrawingCacheEnabled(true);
        view.setWillNotCacheDrawing(false);

        Bitmap bitmap;
        Canvas canvas;
        Bitmap bitmapCache = view.getDrawingCache();
        if (bitmapCache == null || bitmapCache.isRecycled()) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.buildDrawingCache();
            bitmapCache = view.getDrawingCache();

            if (bitmapCache == null || bitmapCache.isRecycled()) {
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
            } else {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
            }
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        view.draw(canvas);

        view.setWillNotCacheDrawing(drawingCacheQuality);
        view.setDrawingCacheEnabled(drawingCacheEnabled);

        return bitmap;
    }

    /** A download button back to its own background after showing progress. */
    public static void resetView(View view) {
        com.meltara.speech.voicereadsdk.progress.ProgressButtonHelper.clearProgress(view);
    }

    /** A download button as a progress bar (0..100): grey track, red done part. */
    public static void updateProgress(View view, int progress) {
        com.meltara.speech.voicereadsdk.progress.ProgressButtonHelper.setProgress(view, progress,
                0xFFCCCCCC, 0xFFFF6D6D, 0xFFFF3F6C);
    }

    /** The look of a secondary text button: underlined. */
    public static void applyTextStyle(TextView textView) {
        setUnderline(textView);
    }
}
