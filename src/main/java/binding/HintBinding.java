/*
 * Inflates the task-hint dialog layout and collects its seven child views with the root
 * ConstraintLayout. inflate builds the tree and passes it to bind, which looks the ids up in a
 * fixed order and throws a NullPointerException naming the first one absent. bind also accepts a
 * tree inflated elsewhere whose root is a ConstraintLayout.
 */
package binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the "do a task to unlock" hint with five bouncing icons (layout dialog_task).
 */
public final class HintBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBounce1;

  @NonNull
  public final AppCompatImageView ivBounce2;

  @NonNull
  public final AppCompatImageView ivBounce3;

  @NonNull
  public final AppCompatImageView ivBounce4;

  @NonNull
  public final AppCompatImageView ivBounce5;

  @NonNull
  public final AppCompatImageView ivHintQuestion;

  @NonNull
  public final View llRegConfirmBtnClick;

  /**
   * Stores the root and the seven children as given; no lookups or checks happen here.
   */
  public HintBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBounce1,
      @NonNull AppCompatImageView ivBounce2, @NonNull AppCompatImageView ivBounce3,
      @NonNull AppCompatImageView ivBounce4, @NonNull AppCompatImageView ivBounce5,
      @NonNull AppCompatImageView ivHintQuestion, @NonNull View llRegConfirmBtnClick) {
    this.root = rootView;
    this.ivBounce1 = ivBounce1;
    this.ivBounce2 = ivBounce2;
    this.ivBounce3 = ivBounce3;
    this.ivBounce4 = ivBounce4;
    this.ivBounce5 = ivBounce5;
    this.ivHintQuestion = ivHintQuestion;
    this.llRegConfirmBtnClick = llRegConfirmBtnClick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets layout params only once a host adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout's own root;
    // attachToParent true needs a non-null parent, because addView is called on it.
    View view = inflater.inflate(R.layout.dialog_task, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static HintBinding bind(@NonNull View rootView) {
    // Declared before the block so that the throw can report whichever id was being looked up when
    // a break happened.
    int id;
    missingId: {
      id = R.id.iv_icon_1;
      AppCompatImageView ivBounce1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBounce1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      AppCompatImageView ivBounce2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBounce2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      AppCompatImageView ivBounce3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBounce3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_4;
      AppCompatImageView ivBounce4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBounce4 == null) {
        break missingId;
      }

      id = R.id.iv_icon_5;
      AppCompatImageView ivBounce5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBounce5 == null) {
        break missingId;
      }

      // ivHintQuestion is the image with id iv_icon_6, so all six icons, iv_icon_1 to iv_icon_6,
      // are required.
      id = R.id.iv_icon_6;
      AppCompatImageView ivHintQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivHintQuestion == null) {
        break missingId;
      }

      // Kept as a plain View, so any view type with id tv_unlock_now satisfies this lookup.
      id = R.id.tv_unlock_now;
      View llRegConfirmBtnClick = ViewBindings.findChildViewById(rootView, id);
      if (llRegConfirmBtnClick == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new HintBinding((ConstraintLayout) rootView, ivBounce1, ivBounce2, ivBounce3, ivBounce4, ivBounce5, ivHintQuestion, llRegConfirmBtnClick);
    }
    // Reached only via a break, with id still set to the first view that was not found, so the
    // message names exactly that resource.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
