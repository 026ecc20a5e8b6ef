/*
 * Binds a screen whose only view is its root ConstraintLayout. inflate builds that layout directly
 * from the inflater's context rather than from a layout resource, so it has no children, and
 * getRoot returns that layout.
 */
package com.quatevel.qualitymonster.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AppActivityOpenGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AppActivityOpenGalleryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The transfer page shows nothing of its own: its root is an empty, full-size layout. */
  @NonNull
  public static AppActivityOpenGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent or attach flag is taken, so the new layout has no parent until the caller adds it
    // somewhere.
    return new AppActivityOpenGalleryBinding(new ConstraintLayout(inflater.getContext()));
  }
}
