/*
 * Wraps the inflated real-mode home tab so its fifteen named child views are available as fields.
 * inflate builds the view tree and delegates to bind. bind resolves each child by id in the order
 * of the constructor's parameters and stops at the first one absent. The constructor only stores
 * references, so the binding holds no state beyond the views themselves, and getRoot returns the
 * root ConstraintLayout through the Binding interface.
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

/**
 * Views of the real-mode home tab (layout fragment_cool_home): blurred background, version portrait, unlock items, restore, quick start, free card, red packet, money and the ad container.
 */
public final class FragmentCoolHomeBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivCoolBg;

  @NonNull
  public final AppCompatImageView civVersion;

  @NonNull
  public final AppCompatImageView ivFreeCrd;

  @NonNull
  public final AppCompatTextView tvFreeCrd;

  @NonNull
  public final AppCompatImageView ivMainRedPack;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvWithDraw;

  /**
   * The five unlock items are typed as plain View, so a widget of any type with these ids binds;
   * callers needing a specific type must cast.
   */
  @NonNull
  public final View viewAnti120;

  @NonNull
  public final View viewUhd120;

  @NonNull
  public final View viewFlu120;

  @NonNull
  public final View viewUnlockAll;

  @NonNull
  public final View viewSuperSound;

  @NonNull
  public final AppCompatTextView tvUnLock;

  /**
   * Bound from tv_quick_start, the same id the older home binding exposes under the name
   * quickEnterPubg.
   */
  @NonNull
  public final AppCompatTextView tvQuickStart;

  /**
   * Bound from the id fl_ad_container, not an id named after this field. The same id also appears
   * in the profile, older home and hero dialog bindings, but each lookup is scoped to the root
   * passed to bind.
   */
  @NonNull
  public final FrameLayout container;

  public FragmentCoolHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCoolBg, @NonNull AppCompatImageView civVersion, @NonNull AppCompatImageView ivFreeCrd, @NonNull AppCompatTextView tvFreeCrd, @NonNull AppCompatImageView ivMainRedPack, @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvWithDraw, @NonNull View viewAnti120, @NonNull View viewUhd120, @NonNull View viewFlu120, @NonNull View viewUnlockAll, @NonNull View viewSuperSound, @NonNull AppCompatTextView tvUnLock, @NonNull AppCompatTextView tvQuickStart, @NonNull FrameLayout container) {
    this.root = rootView;
    this.ivCoolBg = ivCoolBg;
    this.civVersion = civVersion;
    this.ivFreeCrd = ivFreeCrd;
    this.tvFreeCrd = tvFreeCrd;
    this.ivMainRedPack = ivMainRedPack;
    this.tvMoney = tvMoney;
    this.tvWithDraw = tvWithDraw;
    this.viewAnti120 = viewAnti120;
    this.viewUhd120 = viewUhd120;
    this.viewFlu120 = viewFlu120;
    this.viewUnlockAll = viewUnlockAll;
    this.viewSuperSound = viewSuperSound;
    this.tvUnLock = tvUnLock;
    this.tvQuickStart = tvQuickStart;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCoolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root the parent's layout params without
   * adding it. Attaching happens separately below, so attachToParent true with a null parent
   * throws NullPointerException from addView.
   */
  @NonNull
  public static FragmentCoolHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_cool_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static FragmentCoolHomeBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup breaks out of the labeled block the
    // exception names that view. Reordering the steps changes which absent view is reported first.
    int id;
    missingId: {
      id = R.id.iv_cool_bg;
      // ViewBindings.findChildViewById searches the root's children rather than the root itself,
      // so a root whose own id is iv_cool_bg would not satisfy this lookup.
      AppCompatImageView ivCoolBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoolBg == null) {
        break missingId;
      }

      id = R.id.civ_version;
      AppCompatImageView civVersion = ViewBindings.findChildViewById(rootView, id);
      if (civVersion == null) {
        break missingId;
      }

      id = R.id.iv_free_crd;
      AppCompatImageView ivFreeCrd = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeCrd == null) {
        break missingId;
      }

      id = R.id.tv_free_crd;
      AppCompatTextView tvFreeCrd = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCrd == null) {
        break missingId;
      }

      id = R.id.iv_main_red_pack;
      AppCompatImageView ivMainRedPack = ViewBindings.findChildViewById(rootView, id);
      if (ivMainRedPack == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_with_draw;
      AppCompatTextView tvWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDraw == null) {
        break missingId;
      }

      id = R.id.view_anti_120;
      View viewAnti120 = ViewBindings.findChildViewById(rootView, id);
      if (viewAnti120 == null) {
        break missingId;
      }

      id = R.id.view_uhd_120;
      View viewUhd120 = ViewBindings.findChildViewById(rootView, id);
      if (viewUhd120 == null) {
        break missingId;
      }

      id = R.id.view_flu_120;
      View viewFlu120 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlu120 == null) {
        break missingId;
      }

      id = R.id.view_unlock_all;
      View viewUnlockAll = ViewBindings.findChildViewById(rootView, id);
      if (viewUnlockAll == null) {
        break missingId;
      }

      id = R.id.view_super_sound;
      View viewSuperSound = ViewBindings.findChildViewById(rootView, id);
      if (viewSuperSound == null) {
        break missingId;
      }

      id = R.id.tv_un_lock;
      AppCompatTextView tvUnLock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLock == null) {
        break missingId;
      }

      id = R.id.tv_quick_start;
      AppCompatTextView tvQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStart == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentCoolHomeBinding((ConstraintLayout) rootView, ivCoolBg, civVersion, ivFreeCrd, tvFreeCrd, ivMainRedPack, tvMoney, tvWithDraw, viewAnti120, viewUhd120, viewFlu120, viewUnlockAll, viewSuperSound, tvUnLock, tvQuickStart, container);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // as a resource reference rather than a raw number.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
