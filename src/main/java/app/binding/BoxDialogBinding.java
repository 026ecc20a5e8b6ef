/*
 * Turns the box dialog layout into a binding. inflate inflates dialog_monster_pro_app and hands
 * the view to bind, which finds the PAG view, secondGroup (group_pag) and firstText (tv_close) by
 * id and checks that each exists. The one-argument inflate uses no parent, and the three-argument
 * form can also add the view to a parent. The fields never change after construction.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;
import org.libpag.PAGView;

/**
 * Views of the box dialog that invites downloading the partner app (layout dialog_monster_pro_app).
 */
public final class BoxDialogBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final AppCompatTextView firstText;

  public BoxDialogBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pagView,
      @NonNull Group secondGroup, @NonNull AppCompatTextView firstText) {
    this.root = rootView;
    this.pagView = pagView;
    this.secondGroup = secondGroup;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Without a parent, the XML root's layout parameters are not applied.
   */
  @NonNull
  public static BoxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still gives the root its layout
    // parameters, and any attaching happens through the addView below, before bind runs.
    View view = inflater.inflate(R.layout.dialog_monster_pro_app, parent, false);
    if (attachToParent) {
      // parent is nullable, so a true flag with a null parent throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static BoxDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path, with id still
    // holding the failed id. For example, a missing group_pag leaves id at R.id.group_pag, and
    // tv_close is never searched.
    missingId: {
      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.group_pag;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // This is reached only when all three views were found.
      return new BoxDialogBinding((ConstraintLayout) rootView, pagView, secondGroup, firstText);
    }
    // Only a break reaches here, so id names the first missing view.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
