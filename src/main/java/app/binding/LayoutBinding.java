/*
 * Minimal binding that keeps one ConstraintLayout root and returns it from getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindingapi.Binding;

public final class LayoutBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  public LayoutBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
