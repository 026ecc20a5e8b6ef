package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;

/**
 * Views of the privacy dialog (layout privacy_dialog): the disagree button (text_left), the
 * policy text (text_content) and the agree button (text_right). PrivacyDialog looks them up.
 */
public final class PrivacyDialogBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView rightButton;

  public PrivacyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leftButton, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView rightButton) {
    this.root = rootView;
    this.leftButton = leftButton;
    this.contentText = contentText;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
