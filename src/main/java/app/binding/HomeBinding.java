package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.bindingapi.Binding;

/**
 * Holds the views of one layout. Each of the four cards is its own DetailBinding with its own root
 * and ten children.
 */
public final class HomeBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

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

  /**
   * All twelve references are stored as passed. This class looks nothing up, so the caller must
   * build the four cards first.
   */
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

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
