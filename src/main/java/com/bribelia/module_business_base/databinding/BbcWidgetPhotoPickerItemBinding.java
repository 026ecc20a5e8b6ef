/*
 * Holds typed references to the two image views of the bbc_widget_photo_picker_item layout.
 * inflate inflates the layout and hands the root to bind. bind finds the photo and delete views by
 * id and fails with a NullPointerException that names the first id it cannot find.
 */
package com.bribelia.module_business_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.bribelia.module_business_base.R;

/**
 * One picked photo in the photo picker (layout bbc_widget_photo_picker_item): the photo and its delete button.
 */
public final class BbcWidgetPhotoPickerItemBinding implements Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivDelete;

  private BbcWidgetPhotoPickerItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatImageView ivDelete) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcWidgetPhotoPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcWidgetPhotoPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is set, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bbc_widget_photo_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static BbcWidgetPhotoPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, iv_photo then iv_delete, so when both are missing the exception names
    // only iv_photo.
    missingId: {
      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }
      // The cast assumes a FrameLayout root and throws ClassCastException otherwise.
      return new BbcWidgetPhotoPickerItemBinding((FrameLayout) rootView, ivPhoto, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
