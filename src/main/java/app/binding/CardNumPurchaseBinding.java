/*
 * Holds the card key activation page's views in typed fields, all passed in through the
 * constructor. The ad FrameLayout and the adlayout text view are each stored under two fields that
 * point to one instance, so a change made through either name shows through the other. Nothing
 * here inflates or searches, and getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;

/**
 * Views of the card key activation page (layout activity_cardnum_activite).
 */
public final class CardNumPurchaseBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText etCardNum;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView ivOrder;

  @NonNull
  public final AppCompatImageView ivDiscount;

  @NonNull
  public final AppCompatImageView adlayoutPlay;

  @NonNull
  public final AppCompatImageView ivShuimo;

  /**
   * ivJiantou is a text view, not an image view, so text calls apply to it.
   */
  @NonNull
  public final AppCompatTextView ivJiantou;

  @NonNull
  public final AppCompatTextView adlayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView solopurchase;

  @NonNull
  public final AppCompatTextView tvPursuit;

  /** adContainer and adlayout (tv_free_name) under the names the helpers and listeners use. */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView tvFreeName;

  /**
   * There are twelve parameters. Runs of same-typed views (four image views, then five text views)
   * are not order-checked, so swapped arguments compile but bind the wrong view.
   */
  public CardNumPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCardNum, @NonNull FrameLayout adContainer,
      @NonNull AppCompatImageView ivOrder, @NonNull AppCompatImageView ivDiscount,
      @NonNull AppCompatImageView adlayoutPlay, @NonNull AppCompatImageView ivShuimo,
      @NonNull AppCompatTextView ivJiantou, @NonNull AppCompatTextView adlayout,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView solopurchase,
      @NonNull AppCompatTextView tvPursuit) {
    this.root = rootView;
    this.etCardNum = etCardNum;
    this.adContainer = adContainer;
    this.ivOrder = ivOrder;
    this.ivDiscount = ivDiscount;
    this.adlayoutPlay = adlayoutPlay;
    this.ivShuimo = ivShuimo;
    this.ivJiantou = ivJiantou;
    this.adlayout = adlayout;
    this.tvTitle = tvTitle;
    this.solopurchase = solopurchase;
    this.tvPursuit = tvPursuit;
    // The same instance as adContainer, not a copy. Children added or removed through either field
    // affect both.
    this.container = adContainer;
    // The same view as adlayout, so text set on one appears on the other.
    this.tvFreeName = adlayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
