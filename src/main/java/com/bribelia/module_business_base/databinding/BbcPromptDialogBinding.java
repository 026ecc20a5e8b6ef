/*
 * Binds a prompt dialog's five views. Unlike the other bindings here, it implements androidx
 * ViewBinding and has a single inflate that inflates without a parent and does the lookups inline.
 * There is therefore no bind for an existing view and no way to attach to a parent. The lookups
 * run tv_title, tv_content, tv_cancel, cancel_divider, tv_ok, and the first one missing is named
 * in the thrown exception.
 */
package com.bribelia.module_business_base.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatevel.qualitymonster.R;

/**
 * Views of the prompt dialog (layout bbc_prompt_dialog): title, content, the cancel button with its
 * divider, and the ok button.
 */
public final class BbcPromptDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Found as a plain View, so any view type carrying the id cancel_divider passes the lookup.
   */
  @NonNull
  public final View cancelDivider;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * Public with no checks; inflate is the path that guarantees every view came from the same
   * layout.
   */
  public BbcPromptDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvCancel,
      @NonNull View cancelDivider, @NonNull AppCompatTextView tvOk) {
    this.root = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
    this.cancelDivider = cancelDivider;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BbcPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_width and layout_height on the root are not turned into layout
    // params; whatever the root is later added to supplies them.
    View rootView = inflater.inflate(R.layout.bbc_prompt_dialog, null, false);
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.cancel_divider;
      View cancelDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancelDivider == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BbcPromptDialogBinding((ConstraintLayout) rootView, tvTitle, tvContent, tvCancel,
          cancelDivider, tvOk);
    }
    // id still holds the lookup that broke out, and it is turned into its package:id/entry name
    // for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
