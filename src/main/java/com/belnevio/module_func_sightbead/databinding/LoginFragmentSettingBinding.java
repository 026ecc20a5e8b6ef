/*
 * Binds a settings list made of an entry layout and four included rows, each row wrapped in its
 * own LoginItemSettingBinding. bind finds setting_entry, then finds each row's root by its include
 * id and binds that row's children through LoginItemSettingBinding.bind. The nested bindings are
 * built in the order custom, password, cancel account, logout. A missing row id is reported here,
 * while a row found without its own children makes the nested bind throw instead.
 */
package com.belnevio.module_func_sightbead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.belnevio.module_func_sightbead.R;

/**
 * Views of the settings list (layout login_fragment_setting): the custom-setting entry and four rows.
 */
public final class LoginFragmentSettingBinding implements Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout settingEntry;

  /**
   * The nested binding searches only under this row's root, so all four rows can reuse the same
   * child ids (tv_title, switch_button, iv_arrow) without one row picking up another's views.
   */
  @NonNull
  public final LoginItemSettingBinding itemCustom;

  @NonNull
  public final LoginItemSettingBinding itemPassword;

  @NonNull
  public final LoginItemSettingBinding itemCancelAccount;

  @NonNull
  public final LoginItemSettingBinding itemLogout;

  private LoginFragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout settingEntry, @NonNull LoginItemSettingBinding itemCustom, @NonNull LoginItemSettingBinding itemPassword, @NonNull LoginItemSettingBinding itemCancelAccount, @NonNull LoginItemSettingBinding itemLogout) {
    this.rootView = rootView;
    this.settingEntry = settingEntry;
    this.itemCustom = itemCustom;
    this.itemPassword = itemPassword;
    this.itemCancelAccount = itemCancelAccount;
    this.itemLogout = itemLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent serves only for layout params; attaching happens by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.login_fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static LoginFragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setting_entry;
      LinearLayout settingEntry = ViewBindings.findChildViewById(rootView, id);
      if (settingEntry == null) {
        break missingId;
      }
      id = R.id.item_custom;
      // Found as a plain View because the row is an included layout; its typed children come from
      // the nested bind right after.
      View itemCustomView = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomView == null) {
        break missingId;
      }
      // The nested bind throws from inside LoginItemSettingBinding if the row lacks a child. For
      // example, a custom row without switch_button reports switch_button rather than item_custom,
      // and item_password is never looked up.
      LoginItemSettingBinding itemCustom = LoginItemSettingBinding.bind(itemCustomView);
      id = R.id.item_password;
      View itemPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (itemPasswordView == null) {
        break missingId;
      }
      LoginItemSettingBinding itemPassword = LoginItemSettingBinding.bind(itemPasswordView);
      id = R.id.item_cancel_account;
      View itemCancelAccountView = ViewBindings.findChildViewById(rootView, id);
      if (itemCancelAccountView == null) {
        break missingId;
      }
      LoginItemSettingBinding itemCancelAccount = LoginItemSettingBinding.bind(itemCancelAccountView);
      id = R.id.item_logout;
      View itemLogoutView = ViewBindings.findChildViewById(rootView, id);
      if (itemLogoutView == null) {
        break missingId;
      }
      LoginItemSettingBinding itemLogout = LoginItemSettingBinding.bind(itemLogoutView);
      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all rows
      // were bound.
      return new LoginFragmentSettingBinding((ConstraintLayout) rootView, settingEntry, itemCustom, itemPassword, itemCancelAccount, itemLogout);
    }
    // Only the five ids looked up in this method can end up here; ids missing inside a row were
    // already thrown by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
