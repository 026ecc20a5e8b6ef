/*
 * Binds the fragment_hero_list tree: a RecyclerView, a FrameLayout for ads and a plain view used
 * as a tap blocker, all under a ConstraintLayout root. inflate creates the tree and always ends in
 * bind. bind checks the three ids in a fixed order and builds the object only when all of them are
 * present, so an instance it returns never has a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the hero list tab (layout fragment_hero_list): the list and the ad container.
 */
public final class HeroListBinding2 implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout flAdContainer;

  /** The transparent view over the list that swallows taps while it is shown. */
  @NonNull
  public final View clickableView;

  public HeroListBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull FrameLayout flAdContainer,
      @NonNull View clickableView) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.flAdContainer = flAdContainer;
    this.clickableView = clickableView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HeroListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the view is added by hand, which
    // throws if parent is null.
    View view = inflater.inflate(R.layout.fragment_hero_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static HeroListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both recycler_view and clickable_view are absent, the
      // exception reports recycler_view only.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.clickable_view;
      // Typed as a plain View, so any view class carrying this id is accepted.
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new HeroListBinding2((ConstraintLayout) rootView, recyclerView, flAdContainer, clickableView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
