/*
 * Binds a shared page frame: a title bar holding a back button and title text, plus a content
 * container. inflate inflates the frame, and bind fetches the four views in the order title_bar,
 * back_button, title_text, content_container, throwing with the first missing one's name. The
 * binding itself sets no listeners, text or content.
 */
package com.bribelia.module_business_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.bindingapi.Binding;
import com.bribelia.module_business_base.R;

/**
 * Views of the module_business_base page frame (layout bbc_activity_base): title bar with back
 * button and title, and the container the page's own content goes into.
 */
public final class BbcActivityBaseBinding implements Binding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up separately from its children. Every lookup searches the whole tree under the root,
   * so backButton and titleText are found whether or not they sit inside titleBar.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout contentContainer;

  private BbcActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView titleText, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params; attaching is done below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bbc_activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static BbcActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If title_bar is missing, the method stops here and back_button and the others are never
      // looked up, so only title_bar is reported.
      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BbcActivityBaseBinding((ConstraintLayout) rootView, titleBar, backButton,
          titleText, contentContainer);
    }
    // Converts the failed lookup's id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
