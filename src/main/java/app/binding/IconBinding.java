/*
 * Holds a constraint-layout root and one image view as passed to the constructor; getRoot returns
 * that root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindingapi.Binding;

public final class IconBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  public IconBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon) {
    this.root = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
