/*
 * Binds one reusable settings row, holding its title, switch and arrow, so a parent binding can
 * wrap each included copy separately. It can be inflated on its own, or bound to a row already in
 * a tree, as LoginFragmentSettingBinding does for its four rows.
 */
package com.belnevio.module_func_sightbead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.belnevio.module_func_sightbead.R;

/**
 * One row of the settings list (layout login_item_setting): title, a switch and an arrow.
 */
public final class LoginItemSettingBinding implements Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as SwitchCompat; a view with id switch_button of another type throws ClassCastException
   * at lookup rather than the missing-view message.
   */
  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final AppCompatImageView ivArrow;

  private LoginItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull SwitchCompat switchButton, @NonNull AppCompatImageView ivArrow) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.switchButton = switchButton;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the manual addView below needs a non-null parent when the flag
    // is true.
    View root = inflater.inflate(R.layout.login_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static LoginItemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search runs only below rootView, so when rootView is one included row, the tv_title of
      // another row is never returned.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }
      // The row root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoginItemSettingBinding((ConstraintLayout) rootView, tvTitle, switchButton, ivArrow);
    }
    // Names the first of tv_title, switch_button and iv_arrow that was missing, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
