/*
 * Keeps a constraint-layout root and a ShapeTextView as passed to the constructor; getRoot returns
 * the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;

import app.bindingapi.Binding;

public final class ShapeTextBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeTextView shapeText;

  public ShapeTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView shapeText) {
    this.root = rootView;
    this.shapeText = shapeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
