package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import app.bindingapi.Binding;
import org.libpag.PAGView;

/**
 * Views of the reward box dialog (layout dialog_voice_ad).
 * idleGroup holds the opened gifts, shakeGroup the shaking box.
 */
public final class PagBoxDialogBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group idleGroup;

  @NonNull
  public final Group shakeGroup;

  @NonNull
  public final PAGView boxView;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatTextView labelText;

  /** The same views under the names the box listeners use: the box, its hint, and the shaking-box
   * and opened-gifts groups. */
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final AppCompatTextView tvOpenHint;

  @NonNull
  public final Group animationLayout;

  @NonNull
  public final Group contentLayout;

  public PagBoxDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Group idleGroup,
      @NonNull Group shakeGroup, @NonNull PAGView boxView, @NonNull AppCompatTextView closeButton,
      @NonNull AppCompatTextView labelText) {
    this.root = rootView;
    this.idleGroup = idleGroup;
    this.shakeGroup = shakeGroup;
    this.boxView = boxView;
    this.closeButton = closeButton;
    this.labelText = labelText;
    this.pagView = boxView;
    this.tvOpenHint = labelText;
    this.animationLayout = shakeGroup;
    this.contentLayout = idleGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
