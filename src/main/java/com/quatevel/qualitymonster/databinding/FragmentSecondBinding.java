/*
 * Holds a fragment's views: a NestedScrollView root and one Button. Both are supplied by the
 * caller and kept as final fields. getRoot returns the scroll view.
 */
package com.quatevel.qualitymonster.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button button1;

  public FragmentSecondBinding(@NonNull NestedScrollView rootView, @NonNull Button button1) {
    this.rootView = rootView;
    this.button1 = button1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
