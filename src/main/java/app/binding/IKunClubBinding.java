/*
 * Holds the views of a page with a tab strip, a ViewPager2, a background image, an image button
 * and an ad container, all supplied already found through the constructor. Unlike the inflating
 * bindings, it has no inflate or bind, so nothing checks that the views belong to one tree.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import app.bindingapi.Binding;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the ikun club page (layout activity_ikun_club). IKunClubActivity looks them up itself.
 */
public final class IKunClubBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adViewContainer;

  /** The back button (iv_back). */
  @NonNull
  public final AppCompatImageView rightCl;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final TabLayout ikunTyLt;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Every argument must already be found by the caller. The constructor only stores them and does
   * no null or type checks.
   */
  public IKunClubBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull AppCompatImageView rightCl, @NonNull AppCompatImageView bg,
      @NonNull TabLayout ikunTyLt, @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.adViewContainer = adViewContainer;
    this.rightCl = rightCl;
    this.bg = bg;
    this.ikunTyLt = ikunTyLt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
