/*
 * Holds the views of a tabbed screen as handed to the constructor: a root layout, a frame
 * container, an image view, a TabLayout, a title and a ViewPager2. Nothing is looked up here, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.bindingapi.Binding;

public final class TabPagerBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TabLayout tabs;

  /** tabs under the name FaceCodeObserver uses. */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager2 viewPager;

  public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView icon, @NonNull TabLayout tabs, @NonNull AppCompatTextView title,
      @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.container = container;
    this.icon = icon;
    this.tabs = tabs;
    // tabs and tabLayout refer to one TabLayout, so either name reaches the same tabs.
    this.tabLayout = tabs;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
