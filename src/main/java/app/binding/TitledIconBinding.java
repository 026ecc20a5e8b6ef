/*
 * View binding for a constraint-layout row with two image views and a title text view. bind looks
 * up all three by numeric id in order and throws a NullPointerException naming the first one
 * missing. The constructor stores the root, one icon and the title.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindingapi.Binding;
import util.ViewUtils;

public final class TitledIconBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  public TitledIconBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title) {
    this.root = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TitledIconBinding bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，并按其资源名抛出异常
    int id;
    missingId: {
      // This first image view is only checked for presence and is not kept in the binding.
      id = 2131231098;
      AppCompatImageView iconAccountColumn = (AppCompatImageView) ViewUtils.findChildViewById(id, rootView);
      if (iconAccountColumn == null) {
        break missingId;
      }

      id = 2131231101;
      AppCompatImageView iconArrowColumn = (AppCompatImageView) ViewUtils.findChildViewById(id, rootView);
      if (iconArrowColumn == null) {
        break missingId;
      }

      id = 2131231638;
      AppCompatTextView titleTextColumn = (AppCompatTextView) ViewUtils.findChildViewById(id, rootView);
      if (titleTextColumn == null) {
        break missingId;
      }

      // The second image view becomes icon; rootView must be a ConstraintLayout.
      return new TitledIconBinding((ConstraintLayout) rootView, iconArrowColumn, titleTextColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
