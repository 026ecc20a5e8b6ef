/*
 * Wraps a page whose only looked-up view is the FrameLayout a fragment is placed into. inflate
 * feeds the inflated root to bind, which finds that container or throws with its resource name.
 */
package com.belnevio.module_func_sightbead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.belnevio.module_func_sightbead.R;

/**
 * Views of the settings page (layout login_activity_setting): the container the settings list goes into.
 */
public final class LoginActivitySettingBinding implements Binding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id container_fragment, so a fragment transaction placing the settings list
   * must target that id.
   */
  @NonNull
  public final FrameLayout containerFragment;

  private LoginActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerFragment) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the addView below does, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.login_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static LoginActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, container_fragment is the only name the exception here can show.
      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoginActivitySettingBinding((ConstraintLayout) rootView, containerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
