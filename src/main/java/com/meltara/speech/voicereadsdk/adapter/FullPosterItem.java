/*
 * Binds a list of poster image URLs into recycler rows, picking one of two item layouts from the
 * constructor flag and loading each URL into the row's poster ImageView through ImageLoader.
 */
package com.meltara.speech.voicereadsdk.adapter;

import android.widget.ImageView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseRecyclerAdapter2;
import com.meltara.speech.voicereadsdk.image.ImageLoader;

public class FullPosterItem extends BaseRecyclerAdapter2 {

    public FullPosterItem(boolean isFullScreenVideo) {
        super(isFullScreenVideo ? R.layout.xlx_voice_picture_full_poster_item :
                R.layout.xlx_voice_picture_full_poster_item2);
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        String url = (String) item;
        ImageView posterView = (ImageView) holder.getView(R.id.xlx_voice_detail_ad_poster);
        ImageLoader.getInstance().loadImage(posterView.getContext(), url, posterView);
    }

    /** The poster urls (the same list as data). */
    public java.util.List<String> dataList = new java.util.ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void setData(java.util.List data) {
        super.setData(data);
        // Mirrors the base adapter's data field once it has been set, so dataList and data refer
        // to the same list object.
        dataList = this.data;
    }
}
