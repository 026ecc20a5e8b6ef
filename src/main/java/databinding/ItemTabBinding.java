/*
 * Binds one bottom tab of layout item_tab, a LinearLayout root holding an icon and a title.
 * inflate inflates it unattached, adds it to the parent only on request, and hands the root to
 * bind. bind resolves icon and then title, and throws naming the first missing id.
 */
package databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of one bottom tab (layout item_tab): icon and title.
 */
public final class ItemTabBinding implements Binding {
  /**
   * Typed as LinearLayout, unlike the other bindings here, whose roots are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  public ItemTabBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title) {
    this.root = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind sees the tab's own root; passing parent still lets the root
    // take that parent's LayoutParams.
    View view = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    int id;
    // Icon is looked up before title, so when both are missing the error names icon.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires item_tab's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemTabBinding((LinearLayout) rootView, icon, title);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
