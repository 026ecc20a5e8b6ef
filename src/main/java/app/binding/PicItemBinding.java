/*
 * Holds a ShapeableImageView, three AppCompatTextView fields and five ShapeTextView fields under a
 * ConstraintLayout root. The constructor only stores what it is given. With no inflate or bind,
 * finding the views and checking that they exist is left to the code that builds the object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

/**
 * Views of one quiz picture row (layout item_task_detail_v2). TaskPicAdapter looks them up itself.
 */
public final class PicItemBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView picImage;

  @NonNull
  public final ShapeTextView copySecretLayout;

  @NonNull
  public final AppCompatTextView heartenTitleText;

  @NonNull
  public final AppCompatTextView heartenDescText;

  @NonNull
  public final AppCompatTextView orderText;

  @NonNull
  public final ShapeTextView appButton;

  @NonNull
  public final ShapeTextView webButton;

  @NonNull
  public final ShapeTextView picDescText;

  @NonNull
  public final ShapeTextView videoCourseView;

  /**
   * Five arguments share the ShapeTextView type, so passing them out of order compiles but puts,
   * for example, the app and web buttons into each other's fields.
   */
  public PicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView picImage,
      @NonNull ShapeTextView copySecretLayout, @NonNull AppCompatTextView heartenTitleText,
      @NonNull AppCompatTextView heartenDescText, @NonNull AppCompatTextView orderText,
      @NonNull ShapeTextView appButton, @NonNull ShapeTextView webButton,
      @NonNull ShapeTextView picDescText, @NonNull ShapeTextView videoCourseView) {
    this.root = rootView;
    this.picImage = picImage;
    this.copySecretLayout = copySecretLayout;
    this.heartenTitleText = heartenTitleText;
    this.heartenDescText = heartenDescText;
    this.orderText = orderText;
    this.appButton = appButton;
    this.webButton = webButton;
    this.picDescText = picDescText;
    this.videoCourseView = videoCourseView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
