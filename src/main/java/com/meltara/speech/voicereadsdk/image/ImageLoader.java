package com.meltara.speech.voicereadsdk.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads advert images (network urls and drawables) into views with Glide.
 */
public class ImageLoader {

    public static class Holder {
        public static final ImageLoader INSTANCE = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Does nothing for a page already finishing, where Glide would refuse the request.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a drawable resource, animated ones (gif) included.
     */
    public static void loadDrawable(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** A drawable resource (the quit dialog's title picture). */
    public void loadImage(Context context, int resId, ImageView imageView) {
        loadDrawable(context, resId, imageView);
    }

    /** Preloads an image into the cache (the next poster). */
    public void loadImage(Context context, String url) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Glide.with(context).load(url).preload();
    }
}
