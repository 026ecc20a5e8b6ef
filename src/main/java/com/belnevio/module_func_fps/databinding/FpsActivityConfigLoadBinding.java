/*
 * Wraps the root of a page with no views looked up by id, so the binding holds only that root.
 * inflate inflates the layout and passes it to bind, which only casts it.
 */
package com.belnevio.module_func_fps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * The config-load page (layout fps_activity_config_load): a plain page shown while the game is
 * opened; it has no views the code looks up.
 */
public final class FpsActivityConfigLoadBinding implements Binding {
  @NonNull
  private final ConstraintLayout rootView;

  private FpsActivityConfigLoadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpsActivityConfigLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FpsActivityConfigLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params; attaching happens below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fps_activity_config_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpsActivityConfigLoadBinding bind(@NonNull View rootView) {
    // With no child lookup this cannot fail for a missing view; a root that is not a
    // ConstraintLayout throws ClassCastException.
    return new FpsActivityConfigLoadBinding((ConstraintLayout) rootView);
  }
}
