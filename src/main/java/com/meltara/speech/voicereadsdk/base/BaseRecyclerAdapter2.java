/*
 * Generic single-layout RecyclerView adapter: every row inflates layoutId, and subclasses fill it
 * in convert with the item at that position. ViewHolder caches child views by id and offers
 * chained setters for text, images and visibility. Child click handling is opt-in. Ids registered
 * with addChildClickViewIds get an ItemClickWrapper when a holder is created, but only if a
 * listener is set at that moment, so setOnItemClickListener and addChildClickViewIds must run
 * before rows are created.
 */
package com.meltara.speech.voicereadsdk.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.image.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseRecyclerAdapter2<D> extends RecyclerView.Adapter<BaseRecyclerAdapter2.ViewHolder> {


    /**
     * Used for every row; view types are not distinguished.
     */
    public int layoutId;

    /**
     * Never null after construction; a list passed to the constructor or to setData is kept by
     * reference, not copied.
     */
    public List<D> data;
    /**
     * Insertion-ordered and deduplicated, so adding the same id twice binds one click handler.
     */
    public LinkedHashSet<Integer> clickViewIds = new LinkedHashSet<>();

    /**
     * Read only in onCreateViewHolder, so changing it later does not affect holders already
     * created.
     */
    public OnItemClickListener listener;

    public BaseRecyclerAdapter2(int layoutId) {
        this.layoutId = layoutId;
        this.data = new ArrayList<D>();
    }

    public BaseRecyclerAdapter2(int layoutId, List<D> data) {
        this.layoutId = layoutId;
        this.data = data == null ? new ArrayList<D>() : data;
    }

    public abstract void convert(BaseRecyclerAdapter2.ViewHolder holder, D item);

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter2.ViewHolder holder, int position) {
        // position must lie within data; convert receives the item, not its position.
        convert(holder, data.get(position));
    }

    @Override
    public BaseRecyclerAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder = new ViewHolder(inflater.inflate(layoutId, parent, false));
        // Without a listener no click wrappers are attached, and holders created now never get
        // them.
        if (listener != null) {
            for (Integer clickViewId : clickViewIds) {
                View findView = holder.itemView.findViewById(clickViewId);
                // Ids that are not present in this layout are skipped.
                if (findView != null) {
                    findView.setOnClickListener(new ItemClickWrapper(this, holder));
                }
            }
        }
        return holder;
    }

    @SuppressWarnings("all")
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Maps view id to view, filled on the first getView for that id.
         */
        public SparseArray<View> views;

        public ViewHolder(View itemView) {
            super(itemView);
            views = new SparseArray<>();
        }

        public <V extends View> V getView(int viewId) {

            View view = views.get(viewId);
            // A miss is looked up and cached. A null result is cached too, but get returns null
            // for it again, so a missing id is searched on every call.
            if (view == null) {

                view = this.itemView.findViewById(viewId);
                views.put(viewId, view);
            }

            // Unchecked cast: if the caller's expected type does not match the view, a
            // ClassCastException surfaces at the call site.
            return (V) view;
        }

        public ViewHolder setText2(int viewId, CharSequence text) {

            // Fails if the id is missing from the row or is not a TextView.
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }

        public ViewHolder setImage(int viewId, String url) {
            ImageView view = getView(viewId);
            Context context = view.getContext();
            // Loading is delegated to the ImageLoader singleton with the view's own context.
            ImageLoader.getInstance().loadImage(context, url, view);
            return this;
        }

        public ViewHolder setGone(int viewId, boolean isGone) {
            // GONE removes the view from layout, unlike setVisible, which uses INVISIBLE and keeps
            // its space.
            getView(viewId).setVisibility(isGone ? View.GONE : View.VISIBLE);
            return this;
        }

        public ViewHolder setVisible(int viewId, boolean isVisible) {
            getView(viewId).setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }

        /** INVISIBLE (space kept) when isInvisible, else VISIBLE. */
        public ViewHolder setInvisible(int viewId, boolean isInvisible) {
            getView(viewId).setVisibility(isInvisible ? View.INVISIBLE : View.VISIBLE);
            return this;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<D> data) {
        if (data == null) {
            // A null list empties the current list in place, which also empties a list the caller
            // passed in earlier.
            this.data.clear();
        } else {
            this.data = data;
        }
        // Full refresh of every row, with no per-item change information.
        notifyDataSetChanged();
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int viewId : viewIds) {
            // Affects only holders created after this call.
            clickViewIds.add(viewId);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter2<?> adapter, View view, int position);
    }
}
