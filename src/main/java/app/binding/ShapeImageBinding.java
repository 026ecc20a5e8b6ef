/*
 * View binding whose shape depends on the constructor. bind finds an image view and two text views
 * by id and uses the constructor that records bindingType 0. The second constructor takes a
 * ShapeableImageView as shapeImage and records bindingType 1. shapeImage is typed as View so it
 * can hold either kind, and getRoot and getLayout return the same layout in every case.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.meltara.speech.voicereadsdk.R;

import app.bindingapi.Binding;
import util.ViewUtils;

public final class ShapeImageBinding implements Binding {
  /**
   * 0 or 1 depending on the constructor used; getRoot returns layout either way.
   */
  public final int bindingType;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final View shapeImage;

  public ShapeImageBinding(@NonNull ConstraintLayout layout, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView shapeImage) {
    this.bindingType = 0;
    this.layout = layout;
    this.icon = icon;
    this.text = text;
    this.shapeImage = shapeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (bindingType) {
      case 0:
      return layout;
      case 1:
      return layout;
      default:
        return layout;
    }
  }

  @NonNull
  public final ConstraintLayout getLayout() {
    return layout;
  }

  @NonNull
  public static ShapeImageBinding bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，并按其资源名抛出异常
    int id;
    missingId: {
      // This id comes from an imported R class; the two ids that follow are numeric.
      id = R.id.iv_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = 2131231594;
      AppCompatTextView text = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      id = 2131231724;
      AppCompatTextView shapeImage = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (shapeImage == null) {
        break missingId;
      }

      // The second text view becomes shapeImage; rootView must be a ConstraintLayout.
      return new ShapeImageBinding((ConstraintLayout) rootView, icon, text, shapeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Arguments come in a different order from the first constructor: the shape image comes before
   * the icon and text.
   */
  public ShapeImageBinding(@NonNull ConstraintLayout layout,
      @NonNull ShapeableImageView shapeImage, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView text) {
    this.bindingType = 1;
    this.layout = layout;
    this.shapeImage = shapeImage;
    this.icon = icon;
    this.text = text;
  }
}
