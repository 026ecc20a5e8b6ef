/*
 * Carries the confirm dialog's views, the check box and the two buttons, each passed in and kept
 * unchanged. getRoot returns the ConstraintLayout root. Reading the box's checked state is left to
 * the dialog code that holds this binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;

/**
 * Views of the confirm dialog with a "don't show again" box (layout dialog_confirm).
 */
public final class CheckboxDialogBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView positiveButton;

  @NonNull
  public final AppCompatTextView negativeButton;

  /**
   * The two buttons share a type, so swapping their arguments compiles but wires each button's
   * action to the other.
   */
  public CheckboxDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView positiveButton,
      @NonNull AppCompatTextView negativeButton) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
