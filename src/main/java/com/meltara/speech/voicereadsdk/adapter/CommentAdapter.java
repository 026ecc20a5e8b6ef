/*
 * Adapter for the chat messages of a live room. items is a public mutable list that the owner
 * fills, and each bound row shows the message's nickname, a full-width colon, then its content.
 * The adapter sends no change notifications itself, so whoever edits items must call the matching
 * notify method.
 */
package com.meltara.speech.voicereadsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat of a live room: one row per message, nickname then content. The page adds to items
 * and announces the insert itself.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {

    public final Context context;
    /**
     * Never null; the reference is final, so callers change the list in place rather than replace
     * it.
     */
    public final List<LiveVideoDataInfo.ImListDTO> items = new ArrayList<>();

    public CommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than parent's, and with attach false because
        // RecyclerView adds the row view itself.
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.xlx_voice_item_live_video_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        LiveVideoDataInfo.ImListDTO message = items.get(position);
        // The full-width colon separates nickname from content. A null nickname is shown as the
        // text null by string concatenation.
        holder.nickname.setText(message.getNickname() + "：");
        holder.content.setText(message.getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CommentHolder extends RecyclerView.ViewHolder {

        public final TextView nickname;
        public final TextView content;

        public CommentHolder(View itemView) {
            super(itemView);
            nickname = itemView.findViewById(R.id.xlx_voice_tv_nickname);
            content = itemView.findViewById(R.id.xlx_voice_tv_content);
        }
    }
}
