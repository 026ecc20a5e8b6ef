/*
 * Shows live-video goods in a RecyclerView with three row styles chosen by position and list size:
 * a full first row when there are at most two goods, a buy-button first row otherwise, and a plain
 * row at every later position. onCreateViewHolder inflates the layout for the style and wraps it
 * in the matching holder, and onBindViewHolder fills in the logo, the name, the button text and an
 * optional ¥ price. Row clicks go to clickListener, and one lastClickTime is shared by all rows,
 * so rapid taps anywhere in the list are dropped.
 */
package com.meltara.speech.voicereadsdk.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoGood;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.ui.widget.XzVoiceRoundImageView;
import com.meltara.speech.voicereadsdk.util.ClickListener;

import java.util.List;

public class LiveGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, read by position on every count, bind and click; it must be non-null because
     * getItemCount calls size() on it.
     */
    public List<LiveVideoGood> goods;
    /**
     * Captured from the parent in onCreateViewHolder and reused by onBindViewHolder to load
     * images, so it is null until the first holder is created.
     */
    public Context context;

    /**
     * Uptime in ms of the last accepted click across all rows; it starts at 0.
     */
    public long lastClickTime;
    /**
     * Receives the clicked good; when it is null, accepted clicks still update lastClickTime but
     * reach no one.
     */
    public GoodClickListener clickListener;

    public LiveGoodsAdapter(List<LiveVideoGood> goods) {
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types are 1 full, 2 buy and 3 plain. With 2 goods the rows get types 1 then 3, and with
        // 5 goods they get 2, 3, 3, 3, 3, so only position 0 ever differs.
        if (goods.size() <= 2) {
            if (position == 0) {
                return 1;
            } else {
                return 3;
            }
        } else {
            if (position == 0) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.xlx_voice_layout_live_video_goods_item_style1, parent, false);
            return new FullGoodHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.xlx_voice_layout_live_video_goods_item_style2, parent, false);
            return new BuyGoodHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.xlx_voice_layout_live_video_goods_item_style3, parent, false);
            return new PlainGoodHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position, and each instanceof check binds only when the
        // holder class matches that type; otherwise the row's views are left as they were.
        int itemViewType = getItemViewType(position);

        if (itemViewType == 1) {
            if (holder instanceof FullGoodHolder) {
                FullGoodHolder fullGoodHolder = (FullGoodHolder) holder;

                LiveVideoGood good = goods.get(position);

                ImageLoader.getInstance().loadImage(context, good.getLogo(), fullGoodHolder.image);

                fullGoodHolder.fullBuyButton.setText(good.getButton());
                fullGoodHolder.buyButton.setText(good.getButton());

                fullGoodHolder.name.setText(good.getAdName());

                // With a price, the price group shows and the full-width button is hidden; without
                // one, the full-width button takes its place. INVISIBLE rather than GONE keeps
                // both views' space in the layout.
                if (good.isIsShowPrice()) {
                    fullGoodHolder.price.setVisibility(View.VISIBLE);
                    fullGoodHolder.price.setText("¥" + good.getShowPrice());

                    fullGoodHolder.priceGroup.setVisibility(View.VISIBLE);
                    fullGoodHolder.fullBuyButton.setVisibility(View.INVISIBLE);
                } else {
                    fullGoodHolder.price.setVisibility(View.INVISIBLE);

                    fullGoodHolder.priceGroup.setVisibility(View.INVISIBLE);
                    fullGoodHolder.fullBuyButton.setVisibility(View.VISIBLE);
                }
            }
        } else if (itemViewType == 2) {
            if (holder instanceof BuyGoodHolder) {
                BuyGoodHolder buyGoodHolder = (BuyGoodHolder) holder;
                LiveVideoGood good = goods.get(position);

                ImageLoader.getInstance().loadImage(context, good.getLogo(), buyGoodHolder.image);

                buyGoodHolder.name.setText(good.getAdName());

                buyGoodHolder.buyButton.setText(good.getButton());

                if (good.isIsShowPrice()) {
                    buyGoodHolder.price.setVisibility(View.VISIBLE);
                    buyGoodHolder.price.setText("¥" + good.getShowPrice());
                } else {
                    buyGoodHolder.price.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (holder instanceof PlainGoodHolder) {
                PlainGoodHolder plainGoodHolder = (PlainGoodHolder) holder;
                LiveVideoGood good = goods.get(position);

                ImageLoader.getInstance().loadImage(context, good.getLogo(), plainGoodHolder.image);

                plainGoodHolder.name.setText(good.getAdName());

                if (good.isIsShowPrice()) {
                    plainGoodHolder.price.setVisibility(View.VISIBLE);
                    plainGoodHolder.price.setText("¥" + good.getShowPrice());
                } else {
                    plainGoodHolder.price.setVisibility(View.INVISIBLE);
                }
            }
        }

        // A new listener is set on every bind and replaces the one from the holder's previous row;
        // it looks up the good by the position captured at bind time.
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                LiveVideoGood good = goods.get(position);

                // ignore clicks within 800 ms of the previous one
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The check is strictly greater than 800 ms: after an accepted click at 10,000 ms,
                // a tap at 10,800 is ignored and one at 10,801 passes. Ignored taps do not move
                // lastClickTime, so the window counts from the last accepted click.
                boolean canClick = (elapsedRealtime - lastClickTime > 800);

                if (canClick) {
                    lastClickTime = SystemClock.elapsedRealtime();

                    if (clickListener != null) {
                        clickListener.onGoodClick(good);
                    }
                }
            }
        });
    }


    /**
     * Holder for style 1, which has both a regular and a full-width buy button plus a price group
     * that bind toggles against the full-width button.
     */
    public static class FullGoodHolder extends RecyclerView.ViewHolder {

        public XzVoiceRoundImageView image;
        public TextView name, price, buyButton, fullBuyButton;
        public Group priceGroup;

        public FullGoodHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.xlx_voice_iv_goods_img);
            name = itemView.findViewById(R.id.xlx_voice_tv_goods_name);
            price = itemView.findViewById(R.id.xlx_voice_tv_goods_price);
            buyButton = itemView.findViewById(R.id.xlx_voice_tv_goods_buy);
            fullBuyButton = itemView.findViewById(R.id.xlx_voice_tv_goods_full_buy);
            priceGroup = itemView.findViewById(R.id.xlx_voice_group_price_statue);
        }
    }


    /**
     * Holder for style 2: image, name, price and one buy button.
     */
    public static class BuyGoodHolder extends RecyclerView.ViewHolder {

        public XzVoiceRoundImageView image;
        public TextView name, price, buyButton;

        public BuyGoodHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.xlx_voice_iv_goods_img);
            name = itemView.findViewById(R.id.xlx_voice_tv_goods_name);
            price = itemView.findViewById(R.id.xlx_voice_tv_goods_price);
            buyButton = itemView.findViewById(R.id.xlx_voice_tv_goods_buy);
        }
    }


    /**
     * Holder for style 3, used at every position after the first: image, name and price only, with
     * no button.
     */
    public static class PlainGoodHolder extends RecyclerView.ViewHolder {

        public XzVoiceRoundImageView image;
        public TextView name, price;

        public PlainGoodHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.xlx_voice_iv_goods_img);
            name = itemView.findViewById(R.id.xlx_voice_tv_goods_name);
            price = itemView.findViewById(R.id.xlx_voice_tv_goods_price);
        }
    }

}
