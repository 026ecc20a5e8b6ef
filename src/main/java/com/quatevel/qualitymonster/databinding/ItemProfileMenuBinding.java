/*
 * Builds a binding for a profile menu row by finding its child views under a given root. bind
 * checks four child ids in a fixed order. It keeps the icon and title views and only confirms that
 * the arrow and red-point views exist. The first missing id stops the lookup and is reported in a
 * NullPointerException that names that resource.
 */
package com.quatevel.qualitymonster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quatevel.qualitymonster.R;

public final class ItemProfileMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  public ItemProfileMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemProfileMenuBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_icon_arrow;
      // The arrow view must exist, but it is not stored in the binding.
      if (ViewBindings.<AppCompatImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      if (ViewBindings.<AppCompatImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a type check, so a root of any other type
      // fails here even after all four children were found.
      return new ItemProfileMenuBinding((ConstraintLayout) rootView, iconView, titleView);
    }
    // getResourceName turns the numeric id held in id back into its full resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
