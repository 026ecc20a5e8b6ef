/*
 * Pairs the loading mask's root with its message view, so the dialog can set the message text and
 * show the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;

/**
 * Views of the loading mask (layout quality_dialog_turbo): the root and its message.
 */
public final class DialogBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView messageView;

  /**
   * Both views come from the caller. The binding looks nothing up and changes neither view.
   */
  public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView messageView) {
    this.root = rootView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
