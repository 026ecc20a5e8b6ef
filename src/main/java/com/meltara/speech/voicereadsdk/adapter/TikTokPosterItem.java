/*
 * Binds poster image URLs into recycler rows with one fixed item layout, loading each URL into the
 * row's poster ImageView through ImageLoader.
 */
package com.meltara.speech.voicereadsdk.adapter;

import android.widget.ImageView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseRecyclerAdapter2;
import com.meltara.speech.voicereadsdk.image.ImageLoader;

public class TikTokPosterItem extends BaseRecyclerAdapter2 {

    public TikTokPosterItem() {
        super(R.layout.xlx_voice_tiktok_poster_item);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        // Each item must be a String URL; any other type fails this cast with a
        // ClassCastException.
        String url = (String) item;
        ImageView posterView = (ImageView) holder.getView(R.id.xlx_voice_detail_ad_poster);
        ImageLoader.getInstance().loadImage(posterView.getContext(), url, posterView);
    }
}
