/*
 * Supplies the pages of a banner carousel: each page is an inflated layout whose image view shows
 * the image URL of one MonsterBannerData entry, loaded with Glide. onCreateHolder inflates the
 * view, checks that the image view exists and wraps both in an IconBinding held by
 * BannerViewHolder. onBindView then gives that image view the entry as a keyed tag, the adapter's
 * shared click listener and an image request.
 */
package com.quatevel.qualitymonster.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quatevel.qualitymonster.R;
import com.quatevel.qualitymonster.mvvm.response.MonsterBannerData;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import util.ViewUtils;
import app.binding.IconBinding;

public final class MonsterBannerAdapter extends BannerAdapter<MonsterBannerData, MonsterBannerAdapter.BannerViewHolder> {

   /**
    * One instance serves every page, so it holds no per-page state; anything that tells pages
    * apart has to come from the clicked view itself, such as the tag set in onBindView.
    */
   public final BannerClickListener clickListener = new BannerClickListener(0);

   public MonsterBannerAdapter(List<MonsterBannerData> mDatas) {
      super(mDatas);
   }

   @Override
   public int getItemViewType(int i9) {
      // Passes the position straight to the base adapter, so view types stay whatever the base
      // reports.
      return super.getItemViewType(i9);
   }

   @Override
   public BannerViewHolder onCreateHolder(ViewGroup viewGroup, int i9) {
      final Context context = viewGroup != null ? viewGroup.getContext() : null;
      final LayoutInflater inflater = LayoutInflater.from(context);
      final View view = inflater.inflate(2131427444, viewGroup, false);
      // the banner item layout must contain the image view
      final AppCompatImageView icon = (AppCompatImageView) ViewUtils.findChildViewById(2131231056, view);
      // The lookup returns null when the ID is absent. Failing here with the resource name points
      // at the layout itself, not at a later null access in onBindView.
      if (icon == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231056)));
      }
      return new BannerViewHolder(new IconBinding((ConstraintLayout) view, icon));
   }

   @Override
   public void onBindView(BannerViewHolder holder, MonsterBannerData data, int position, int size) {
      // A null holder fails the instanceof test, so binding is skipped for it rather than
      // throwing.
      if (holder instanceof BannerViewHolder) { final BannerViewHolder vh = holder;
         // Keying the tag by R.id.banner_model_data avoids clashing with the plain view tag. Data may be
         // null, and then a null URL reaches Glide.
         vh.binding.icon.setTag(R.id.banner_model_data, data);
         // The listener is set again on every bind because recycled holders are reused for
         // different entries.
         vh.binding.icon.setOnClickListener(this.clickListener);

         // 图片加载
         Glide.with(vh.binding.icon).load(data != null ? data.getBannerImageUrl() : null)
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(vh.binding.icon);
      }
   }

   /**
    * An inner, non-static class, so each holder keeps a reference to the adapter that created it
    * in onCreateHolder.
    */
   public final class BannerViewHolder extends RecyclerView.ViewHolder {
      public final IconBinding binding;

      public BannerViewHolder(IconBinding binding) {
         super(binding.root);
         this.binding = binding;
      }
   }
}
