/*
 * Keeps the privacy page's views in typed fields. The caller supplies all of them through the
 * constructor, and they never change. getRoot returns the ConstraintLayout the page shows.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;

/**
 * Views of the privacy policy page: back, title and the policy text.
 */
public final class ActivityPrivacyBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The binding sets no text, so filling the policy text is left to the page.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Each view must already be found in the same inflated layout. The binding only stores the
   * references.
   */
  public ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView tvContent) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.txtTitle = txtTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
