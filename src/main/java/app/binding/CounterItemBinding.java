/*
 * View binding for a constraint-layout row with one image view and five text views. bind looks
 * each child up by resource id, and the constructor only stores the references it is given.
 * getRoot hands back the root layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

public final class CounterItemBinding implements Binding {
  public final int bindingType = 1;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final AppCompatTextView dividerTop;

  @NonNull
  public final AppCompatTextView dividerBottom;

  @NonNull
  public final AppCompatTextView dividerEnd;

  /**
   * Stores the arguments as given and checks nothing; bind is where missing views are caught.
   */
  public CounterItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView value,
      @NonNull AppCompatTextView dividerTop, @NonNull AppCompatTextView dividerBottom,
      @NonNull AppCompatTextView dividerEnd) {
    this.root = rootView;
    this.icon = icon;
    this.label = label;
    this.value = value;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerEnd = dividerEnd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both branches return root, so the result does not depend on bindingType.
    switch (bindingType) {
      case 1:
      return root;
      default:
        return root;
    }
  }

  /** Looks each view of a task picture row (layout item_question_pic) up by id. */
  @NonNull
  public static CounterItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the first view not found, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.iv_question_pic;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_down_app;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_down_app_tip;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.tv_down_url_open;
      AppCompatTextView dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.tv_secret_key;
      AppCompatTextView dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.tv_click_copy;
      AppCompatTextView dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new CounterItemBinding((ConstraintLayout) rootView, icon, label, value, dividerTop,
          dividerBottom, dividerEnd);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException before
    // this message is built.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
