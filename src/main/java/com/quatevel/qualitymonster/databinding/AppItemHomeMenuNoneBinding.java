/*
 * Wraps a single ConstraintLayout as a view binding with no child views. The constructor stores
 * the caller's layout, and getRoot returns that same instance.
 */
package com.quatevel.qualitymonster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AppItemHomeMenuNoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AppItemHomeMenuNoneBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
