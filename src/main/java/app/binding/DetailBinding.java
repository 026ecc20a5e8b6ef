/*
 * View binding for a constraint layout with two image views and eight text views. bind finds each
 * child by a numeric resource id through ViewUtils.findChildViewById and casts it to its view
 * type. It stops at the first child that is absent and reports that id's resource name in a
 * NullPointerException. The constructor only stores references, and HomeBinding builds four of
 * these from included layouts.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindingapi.Binding;
import util.ViewUtils;

public final class DetailBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textEight;

  /**
   * Stores each reference as given; the text arguments come in the same order that bind looks them
   * up.
   */
  public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textSeven,
      @NonNull AppCompatTextView textEight) {
    this.root = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * The ids are checked in the order shown, so when several views are missing the exception names
   * the earliest one.
   */
  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，并按其资源名抛出异常
    int id;
    missingId: {
      // ViewUtils.findChildViewById takes the id first and the root second, unlike
      // ViewBindings.findChildViewById; a found view of another class fails the cast with
      // ClassCastException.
      id = 2131231127;
      AppCompatImageView imageOne = (AppCompatImageView) ViewUtils.findChildViewById(id, rootView);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131231133;
      AppCompatImageView imageTwo = (AppCompatImageView) ViewUtils.findChildViewById(id, rootView);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131231579;
      AppCompatTextView textOne = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (textOne == null) {
        break missingId;
      }

      id = 2131231580;
      AppCompatTextView textTwo = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131231588;
      AppCompatTextView textThree = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (textThree == null) {
        break missingId;
      }

      id = 2131231675;
      AppCompatTextView textFour = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (textFour == null) {
        break missingId;
      }

      id = 2131231676;
      AppCompatTextView textFive = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (textFive == null) {
        break missingId;
      }

      id = 2131231736;
      AppCompatTextView textSix = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (textSix == null) {
        break missingId;
      }

      id = 2131231746;
      AppCompatTextView textSeven = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131231747;
      AppCompatTextView textEight = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (textEight == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the cast is made only after all ten children
      // were found.
      return new DetailBinding((ConstraintLayout) rootView, imageOne, imageTwo, textOne, textTwo,
          textThree, textFour, textFive, textSix, textSeven, textEight);
    }
    // id still holds the last id tried, which is the missing one; getResourceName throws
    // Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
