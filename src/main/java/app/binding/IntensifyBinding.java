/*
 * View binding for a constraint layout holding a zoomable IntensifyImageView, an image view and
 * two text views. inflate inflates a layout by numeric id without a parent and finds the four
 * children in order through ViewUtils.findChildViewById. It stops with a NullPointerException
 * naming the first one missing. Only the two image views are kept; the two text views must be
 * present but are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatevel.module_image.intensify.IntensifyImageView;

import app.bindingapi.Binding;
import util.ViewUtils;

public final class IntensifyBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IntensifyImageView intensifyImage;

  /** intensifyImage under the name FullImageUpdater uses. */
  @NonNull
  public final IntensifyImageView ivFullImage;

  @NonNull
  public final AppCompatImageView icon;

  public IntensifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull IntensifyImageView intensifyImage, @NonNull AppCompatImageView icon) {
    this.root = rootView;
    this.intensifyImage = intensifyImage;
    // Both fields point at one view object, so a change made through either name is seen through
    // the other.
    this.ivFullImage = intensifyImage;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static IntensifyBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131427364, null, false);
    // 任一子视图缺失时跳出，并按其资源名抛出异常
    int id;
    missingId: {
      id = 2131231040;
      IntensifyImageView intensifyImage = (IntensifyImageView) ViewUtils.findChildViewById(id, rootView);
      if (intensifyImage == null) {
        break missingId;
      }

      id = 2131231051;
      AppCompatImageView icon = (AppCompatImageView) ViewUtils.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = 2131231664;
      AppCompatTextView ivBack = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131231665;
      AppCompatTextView ivCheck = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (ivCheck == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new IntensifyBinding((ConstraintLayout) rootView, intensifyImage, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
