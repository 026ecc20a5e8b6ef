/*
 * Holds the root ConstraintLayout of the crosshair list layout and four child views: the banner
 * frame, back icon, bead list and title. The constructor is the only way to build it, so the
 * caller finds every view first, and getRoot hands back that same root to whatever hosts the page.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.bindingapi.Binding;

/**
 * Views of the crosshair list page (layout activity_shot_bead).
 */
public final class SightBeadListBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flExpressBanner;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvBeads;

  @NonNull
  public final AppCompatTextView tvTitle;

  public SightBeadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flExpressBanner, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvBeads, @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.flExpressBanner = flExpressBanner;
    this.ivBack = ivBack;
    this.rvBeads = rvBeads;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored root, which is the view a host attaches or shows.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
