package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.bindingapi.Binding;

/**
 * Views of the home shell (layout activity_home): the ad container and the bottom tab bar.
 * The fragment container is looked up by id when fragments are added.
 */
public final class HomeBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final RecyclerView rvTab;

  /** The ad container (layout) under the name the container actions use. */
  @NonNull
  public final FrameLayout container;

  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layout,
      @NonNull RecyclerView rvTab) {
    this.root = rootView;
    this.layout = layout;
    this.rvTab = rvTab;
    this.container = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
