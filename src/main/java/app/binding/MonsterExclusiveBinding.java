/*
 * Binds fragment_monster_exclusive under a ConstraintLayout root: two text views for an amount and
 * a withdraw action, an ad FrameLayout, a Banner, a face code text view and three image views.
 * inflate builds the tree and passes it to bind. bind walks eight ids in a fixed order, stops at
 * the first absent one and throws with its resource name, so a binding it returns has every field
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;
import com.youth.banner.Banner;

/**
 * Views of the exclusive tab (layout fragment_monster_exclusive): money and withdraw, banner, face code and sight bead entries, WeChat share buttons and the ad container.
 */
public final class MonsterExclusiveBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvEarnedMoney;

  @NonNull
  public final AppCompatTextView viewWithdraw;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView tvFaceCode;

  @NonNull
  public final AppCompatImageView ivSightBead;

  @NonNull
  public final AppCompatImageView ivShareSession;

  @NonNull
  public final AppCompatImageView ivShareCircle;

  public MonsterExclusiveBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvEarnedMoney, @NonNull AppCompatTextView viewWithdraw, @NonNull FrameLayout flAdContainer, @NonNull Banner banner, @NonNull AppCompatTextView tvFaceCode, @NonNull AppCompatImageView ivSightBead, @NonNull AppCompatImageView ivShareSession, @NonNull AppCompatImageView ivShareCircle) {
    this.root = rootView;
    this.tvEarnedMoney = tvEarnedMoney;
    this.viewWithdraw = viewWithdraw;
    this.flAdContainer = flAdContainer;
    this.banner = banner;
    this.tvFaceCode = tvFaceCode;
    this.ivSightBead = ivSightBead;
    this.ivShareSession = ivShareSession;
    this.ivShareCircle = ivShareCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MonsterExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonsterExclusiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. attachToParent true adds the view afterwards and needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.fragment_monster_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static MonsterExclusiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names do not follow the ids: tv_money fills tvEarnedMoney, tv_with_draw fills
      // viewWithdraw, iv_banner fills banner, tv_go_nie_lian fills tvFaceCode, iv_shot_bead fills
      // ivSightBead, iv_wx fills ivShareSession and iv_pyq fills ivShareCircle.
      id = R.id.tv_money;
      AppCompatTextView tvEarnedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedMoney == null) {
        break missingId;
      }

      id = R.id.tv_with_draw;
      AppCompatTextView viewWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdraw == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      // The id starts with iv_ but is read as a Banner. If the layout puts another class here, the
      // assignment throws ClassCastException.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_go_nie_lian;
      AppCompatTextView tvFaceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceCode == null) {
        break missingId;
      }

      // iv_shot_bead is also the image id in item_monster_shot_bead. Lookups are confined to the
      // given tree, so this one finds only this fragment's view.
      id = R.id.iv_shot_bead;
      AppCompatImageView ivSightBead = ViewBindings.findChildViewById(rootView, id);
      if (ivSightBead == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      AppCompatImageView ivShareSession = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSession == null) {
        break missingId;
      }

      id = R.id.iv_pyq;
      AppCompatImageView ivShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCircle == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. Swapping two arguments of the same type,
      // such as the two share images, would compile yet bind the wrong views.
      return new MonsterExclusiveBinding((ConstraintLayout) rootView, tvEarnedMoney, viewWithdraw, flAdContainer, banner, tvFaceCode, ivSightBead, ivShareSession, ivShareCircle);
    }
    // For example, with tv_money present and tv_with_draw absent, id holds tv_with_draw and the
    // message names it.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
