/*
 * Holds the root ConstraintLayout of the exit dialog and its two text views. The constructor takes
 * views the caller has already found, and getRoot returns that root for the dialog to show.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;

/**
 * Views of the exit dialog (layout dialog_exit): confirm (exit) and cancel (stay).
 */
public final class SimpleDialogBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView confirmView;

  @NonNull
  public final AppCompatTextView cancelView;

  /**
   * Only stores the references; wiring the click actions is left to the code that owns the dialog.
   */
  public SimpleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirmView, @NonNull AppCompatTextView cancelView) {
    this.root = rootView;
    this.confirmView = confirmView;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
