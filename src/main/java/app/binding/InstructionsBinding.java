/*
 * Bundles a ConstraintLayout root with a FrameLayout, two image views and a text view, all passed
 * in by the caller. With no inflate or bind, getRoot just returns the stored root, and nothing
 * checks the views against a layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;

/**
 * Views of the tutorial page (layout activity_instructions).
 */
public final class InstructionsBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Arguments are stored as given. imageView and imageView2 share a type, so passing them in
   * swapped order compiles but swaps the fields.
   */
  public InstructionsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatTextView textView) {
    this.root = rootView;
    this.container = container;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
