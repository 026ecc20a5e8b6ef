/*
 * Holds the about page's views so callers reach them through typed fields instead of looking them
 * up. The binding neither inflates nor searches. Every reference arrives through the constructor
 * and is kept unchanged.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;

/**
 * Views of the about page (layout about): back, avatar, the three entries, title and version.
 */
public final class AboutBinding implements Binding {
  /**
   * The outermost view of the layout and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * The caller must pass views from one inflated about layout, already found by id. Three image or
   * text views of the same type sit side by side, so swapped arguments compile but bind the wrong
   * view.
   */
  public AboutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatTextView tvProtocol,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvVersion) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.tvProtocol = tvProtocol;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvCopy = tvCopy;
    this.tvVersion = tvVersion;
  }

  /**
   * This returns the stored root, which callers set as content or attach to a parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
