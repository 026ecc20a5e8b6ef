/*
 * Wraps only the root of the bbc_widget_photo_picker_item_none layout. No child views are bound,
 * so bind cannot fail on a missing id.
 */
package com.bribelia.module_business_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bindingapi.Binding;
import com.bribelia.module_business_base.R;

/**
 * The "add a photo" slot of the photo picker (layout bbc_widget_photo_picker_item_none); the code
 * uses only its root.
 */
public final class BbcWidgetPhotoPickerItemNoneBinding implements Binding {
  @NonNull
  private final FrameLayout rootView;

  private BbcWidgetPhotoPickerItemNoneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcWidgetPhotoPickerItemNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcWidgetPhotoPickerItemNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: the root is inflated unattached, then added by hand when
    // attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bbc_widget_photo_picker_item_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcWidgetPhotoPickerItemNoneBinding bind(@NonNull View rootView) {
    // No id lookups happen; the only check is the cast, which throws ClassCastException if the
    // root is not a FrameLayout.
    return new BbcWidgetPhotoPickerItemNoneBinding((FrameLayout) rootView);
  }
}
