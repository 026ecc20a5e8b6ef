/*
 * Holds a ConstraintLayout root, an image view for a QR code and a text view used as a button, all
 * passed in already found. With no inflate or bind, the caller must find the views, and no id is
 * checked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;

/**
 * Views of the red packet QR dialog (layout dialog_alipay_red_package).
 */
public final class RedPacketDialogBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView qrImage;

  @NonNull
  public final AppCompatTextView actionButton;

  public RedPacketDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView qrImage, @NonNull AppCompatTextView actionButton) {
    this.root = rootView;
    this.qrImage = qrImage;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
