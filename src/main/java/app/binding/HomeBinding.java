/*
 * View binding for a screen layout: a frame container, four included cards each bound as a
 * DetailBinding, three image views, two shapeable images, a caption and two more image views.
 * inflate inflates the layout without a parent and hands the result to bind. bind looks views up
 * in a fixed order and builds the instance through the fourteen-argument constructor. A missing
 * child, whether at this level or inside a card, ends binding with a NullPointerException naming
 * its resource. The twelve-argument constructor leaves the last two fields null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quatevel.qualitymonster.R;

import app.bindingapi.Binding;

public final class HomeBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  /**
   * Each card wraps one included layout, and the card's own children are resolved by
   * DetailBinding.bind.
   */
  @NonNull
  public final DetailBinding cardOne;

  @NonNull
  public final DetailBinding cardTwo;

  @NonNull
  public final DetailBinding cardThree;

  @NonNull
  public final DetailBinding cardFour;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView avatarFrame;

  @NonNull
  public final AppCompatTextView caption;

  /** Looked up by bind; null when the twelve-view constructor is used. */
  public AppCompatImageView ivSelectHero;

  /**
   * Like ivSelectHero it is not final: null after the twelve-argument constructor, set by the
   * fourteen-argument one.
   */
  public AppCompatImageView ivCrystalBall;

  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull DetailBinding cardOne, @NonNull DetailBinding cardTwo,
      @NonNull DetailBinding cardThree, @NonNull DetailBinding cardFour,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView avatarFrame, @NonNull AppCompatTextView caption) {
    this.root = rootView;
    this.container = container;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.caption = caption;
  }

  /** The same, plus the floating hero icon and crystal ball. */
  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull DetailBinding cardOne, @NonNull DetailBinding cardTwo,
      @NonNull DetailBinding cardThree, @NonNull DetailBinding cardFour,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView avatarFrame, @NonNull AppCompatTextView caption,
      @NonNull AppCompatImageView ivSelectHero, @NonNull AppCompatImageView ivCrystalBall) {
    // Fills the shared twelve fields first, then sets the two extra ones, so all fourteen are
    // filled.
    this(rootView, container, cardOne, cardTwo, cardThree, cardFour, iconOne, iconTwo, iconThree,
        avatar, avatarFrame, caption);
    this.ivSelectHero = ivSelectHero;
    this.ivCrystalBall = ivCrystalBall;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root unattached, with no parent
    // layout params generated for it; bind then checks its children.
    return bind(inflater.inflate(R.layout.activity_hero_detail, null, false));
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_a_qq;
      View androidQq = ViewBindings.findChildViewById(rootView, id);
      if (androidQq == null) {
        break missingId;
      }
      // Binding the card here means a view missing inside it throws from DetailBinding.bind before
      // the later top-level lookups run.
      DetailBinding cardOne = DetailBinding.bind(androidQq);

      id = R.id.include_a_wx;
      View androidWx = ViewBindings.findChildViewById(rootView, id);
      if (androidWx == null) {
        break missingId;
      }
      DetailBinding cardTwo = DetailBinding.bind(androidWx);

      id = R.id.include_ios_qq;
      View iosQq = ViewBindings.findChildViewById(rootView, id);
      if (iosQq == null) {
        break missingId;
      }
      DetailBinding cardThree = DetailBinding.bind(iosQq);

      id = R.id.include_ios_wx;
      View iosWx = ViewBindings.findChildViewById(rootView, id);
      if (iosWx == null) {
        break missingId;
      }
      DetailBinding cardFour = DetailBinding.bind(iosWx);

      id = R.id.iv_back;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iv_real_avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_border;
      ShapeableImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Both of these views are required here; bind reports either one as missing like any other.
      id = R.id.iv_select_hero;
      AppCompatImageView ivSelectHero = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHero == null) {
        break missingId;
      }

      id = R.id.iv_crystal_ball;
      AppCompatImageView ivCrystalBall = ViewBindings.findChildViewById(rootView, id);
      if (ivCrystalBall == null) {
        break missingId;
      }

      // Only the fourteen-argument constructor is used here, so a bound instance has ivSelectHero
      // and ivCrystalBall set; rootView must be a ConstraintLayout.
      return new HomeBinding((ConstraintLayout) rootView, container, cardOne,
          cardTwo, cardThree, cardFour, iconOne, iconTwo, iconThree, avatar,
          avatarFrame, caption, ivSelectHero, ivCrystalBall);
    }
    // id holds the first top-level view not found; a view missing inside a card is named by
    // DetailBinding.bind instead.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
