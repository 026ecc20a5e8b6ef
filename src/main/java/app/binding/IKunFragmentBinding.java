/*
 * Pairs a ConstraintLayout root with a RecyclerView that the caller has already located. There is
 * no inflate or bind, so the caller owns the lookup and any error for a missing view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.bindingapi.Binding;

/**
 * Views of one ikun tab page (layout fragment_ikun_detail): the root and its grid.
 */
public final class IKunFragmentBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  public IKunFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
