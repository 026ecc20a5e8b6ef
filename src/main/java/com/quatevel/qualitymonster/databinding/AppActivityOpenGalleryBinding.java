package com.quatevel.qualitymonster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root ConstraintLayout and keeps no child views, so getRoot is all it exposes.
 */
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
}
