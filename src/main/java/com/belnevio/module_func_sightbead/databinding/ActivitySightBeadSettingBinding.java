/*
 * Gives typed access to the ten views of the crosshair position page. inflate inflates the layout,
 * passing the parent only for layout params, optionally adds the result to it, then hands the root
 * to bind. bind looks the views up in a fixed order and either returns a binding holding all of
 * them or throws, naming the first id it could not find. The binding keeps view references only:
 * it sets no listeners and holds no position state of its own.
 */
package com.belnevio.module_func_sightbead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.belnevio.module_func_sightbead.R;

/**
 * Views of the crosshair position page (layout activity_sight_bead_setting): title, back, the crosshair image and the move/reset/close/save buttons.
 */
public final class ActivitySightBeadSettingBinding implements Binding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivSightBead;

  @NonNull
  public final AppCompatTextView btnTop;

  @NonNull
  public final AppCompatTextView btnRight;

  @NonNull
  public final AppCompatTextView btnBottom;

  @NonNull
  public final AppCompatTextView btnLeft;

  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView btnSave;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private ActivitySightBeadSettingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView ivSightBead, @NonNull AppCompatTextView btnTop, @NonNull AppCompatTextView btnRight, @NonNull AppCompatTextView btnBottom, @NonNull AppCompatTextView btnLeft, @NonNull AppCompatTextView btnReset, @NonNull AppCompatTextView btnClose, @NonNull AppCompatTextView btnSave) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnBack = btnBack;
    this.ivSightBead = ivSightBead;
    this.btnTop = btnTop;
    this.btnRight = btnRight;
    this.btnBottom = btnBottom;
    this.btnLeft = btnLeft;
    this.btnReset = btnReset;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySightBeadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so root layout_ attributes apply only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySightBeadSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the manual addView below means a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sight_bead_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static ActivitySightBeadSettingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the throw after the block names exactly the view that
    // was null.
    int id;
    missingId: {
      // The order is tv_title, btn_back, iv_sight_bead, the move buttons top, right, bottom and
      // left, then reset, close and save. If btn_top and btn_save are both absent, only btn_top is
      // reported.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      // The back button and crosshair are image views while every other button is a text view; a
      // view of the wrong type under one of these ids fails with ClassCastException at the
      // assignment, not with the missing-view message.
      id = R.id.iv_sight_bead;
      AppCompatImageView ivSightBead = ViewBindings.findChildViewById(rootView, id);
      if (ivSightBead == null) {
        break missingId;
      }
      id = R.id.btn_top;
      AppCompatTextView btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }
      id = R.id.btn_right;
      AppCompatTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }
      id = R.id.btn_bottom;
      AppCompatTextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }
      id = R.id.btn_left;
      AppCompatTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }
      id = R.id.btn_reset;
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }
      id = R.id.btn_close;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btn_save;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException here, after all ten
      // lookups succeeded.
      return new ActivitySightBeadSettingBinding((ConstraintLayout) rootView, tvTitle, btnBack, ivSightBead, btnTop, btnRight, btnBottom, btnLeft, btnReset, btnClose, btnSave);
    }
    // Reached only by a break, and id then holds the failed lookup's id, which is turned into its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
