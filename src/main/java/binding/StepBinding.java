/*
 * Holds the views of the hint layout so callers reach them as typed fields instead of repeated
 * findViewById calls. inflate inflates the layout and passes the root to bind. bind resolves eight
 * child views by id and builds the instance, or throws naming the first id it could not find. The
 * instance only stores references, so it is valid for as long as the inflated view tree is, and
 * getRoot returns the view to show.
 */
package binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the "do a task or use a card key" hint with five bouncing icons (layout dialog_ttad_task).
 */
public final class StepBinding implements Binding {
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
  public final AppCompatTextView tvSkipToUsedKami;

  @NonNull
  public final AppCompatTextView tvSkipToReg;

  @NonNull
  public final AppCompatTextView tvRegTitle;

  /**
   * Public, so a caller that already holds the views can build the binding directly; nothing
   * checks that the views belong to rootView.
   */
  public StepBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBounce1,
      @NonNull AppCompatImageView ivBounce2, @NonNull AppCompatImageView ivBounce3,
      @NonNull AppCompatImageView ivBounce4, @NonNull AppCompatImageView ivBounce5,
      @NonNull AppCompatTextView tvSkipToUsedKami, @NonNull AppCompatTextView tvSkipToReg,
      @NonNull AppCompatTextView tvRegTitle) {
    this.root = rootView;
    this.ivBounce1 = ivBounce1;
    this.ivBounce2 = ivBounce2;
    this.ivBounce3 = ivBounce3;
    this.ivBounce4 = ivBounce4;
    this.ivBounce5 = ivBounce5;
    this.tvSkipToUsedKami = tvSkipToUsedKami;
    this.tvSkipToReg = tvSkipToReg;
    this.tvRegTitle = tvRegTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root take effect only once the
   * root is added to a container.
   */
  @NonNull
  public static StepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; passing parent only lets it build layout params for
    // the root. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.dialog_ttad_task, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static StepBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id whose view was
    // null.
    int id;
    missingId: {
      id = R.id.iv_icon_1;
      // Field names differ from the ids: iv_icon_1 to iv_icon_5 fill ivBounce1 to ivBounce5,
      // tv_unlock_now fills tvSkipToUsedKami, tv_unlock_now_ttad fills tvSkipToReg and tv_title
      // fills tvRegTitle.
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

      id = R.id.tv_unlock_now;
      AppCompatTextView tvSkipToUsedKami = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipToUsedKami == null) {
        break missingId;
      }

      id = R.id.tv_unlock_now_ttad;
      AppCompatTextView tvSkipToReg = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipToReg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvRegTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here, even after all eight children were found.
      return new StepBinding((ConstraintLayout) rootView, ivBounce1, ivBounce2, ivBounce3, ivBounce4, ivBounce5, tvSkipToUsedKami, tvSkipToReg, tvRegTitle);
    }
    // getResourceName gives the full package:id/entry form, so if icons 1 and 2 exist but
    // iv_icon_3 does not, the message ends with id/iv_icon_3.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
