package com.meltara.speech.voicereadsdk.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a child view of an adapter row: passes the row's current position to the adapter's
 * item click listener.
 */
public class ItemClickWrapper implements View.OnClickListener {

    public final BaseRecyclerAdapter2<?> adapter;
    public final BaseRecyclerAdapter2.ViewHolder holder;

    public ItemClickWrapper(BaseRecyclerAdapter2<?> adapter, BaseRecyclerAdapter2.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && adapter.listener != null) {
            adapter.listener.onItemClick(adapter, v, position);
        }
    }
}
