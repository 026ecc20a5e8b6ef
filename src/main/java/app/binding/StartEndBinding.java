/*
 * View binding whose start, middle and end views change type with the constructor. bind finds a
 * Guideline, an image view and two text views and builds bindingType 0. The other constructor
 * takes three ShapeableImageViews and sets bindingType 1. Lookups run in order and stop at the
 * first missing view with a NullPointerException naming its resource. getRoot and getLayout return
 * the same layout for either type.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.bindingapi.Binding;
import util.ViewUtils;

public final class StartEndBinding implements Binding {
  public final int bindingType;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Typed as View so it can hold the Guideline of type 0 or the ShapeableImageView of type 1;
   * middleView and endView work the same way.
   */
  @NonNull
  public final View startView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View middleView;

  @NonNull
  public final View endView;

  public StartEndBinding(@NonNull ConstraintLayout layout, @NonNull Guideline startView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView middleView,
      @NonNull AppCompatTextView endView) {
    this.bindingType = 0;
    this.layout = layout;
    this.startView = startView;
    this.icon = icon;
    this.middleView = middleView;
    this.endView = endView;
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

  /**
   * Takes the three shapeable views before the icon, unlike the first constructor, where the icon
   * comes second.
   */
  public StartEndBinding(@NonNull ConstraintLayout layout, @NonNull ShapeableImageView startView,
      @NonNull ShapeableImageView middleView, @NonNull ShapeableImageView endView,
      @NonNull AppCompatImageView icon) {
    this.bindingType = 1;
    this.layout = layout;
    this.startView = startView;
    this.icon = icon;
    this.middleView = middleView;
    this.endView = endView;
  }

  @NonNull
  public static StartEndBinding bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，并按其资源名抛出异常
    int id;
    missingId: {
      // The guideline id comes from the material library's R class and the icon id from another
      // imported R class; the last two ids are numeric.
      id = R.id.guideline;
      Guideline startView = (Guideline) ViewUtils.findChildViewById(id, rootView);
      if (startView == null) {
        break missingId;
      }

      id = com.meltara.speech.voicereadsdk.R.id.iv_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = 2131231594;
      AppCompatTextView middleView = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (middleView == null) {
        break missingId;
      }

      id = 2131231724;
      AppCompatTextView endView = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (endView == null) {
        break missingId;
      }

      return new StartEndBinding((ConstraintLayout) rootView, startView, icon, middleView, endView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
