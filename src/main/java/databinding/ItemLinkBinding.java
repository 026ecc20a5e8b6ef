/*
 * Binds one row of layout item_monster_classroom: three text labels, a cover image and an inner
 * view with id cl_root. inflate inflates the row unattached, adds it to the parent only on
 * request, then calls bind. bind looks the five ids up in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package databinding;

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
 * Views of one link row (layout item_monster_classroom): three labels, a background image and the row.
 */
public final class ItemLinkBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * label1 comes from tv_time, label2 from tv_sub_title and label3 from tv_title, so the numbering
   * does not follow the layout's title order.
   */
  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  /**
   * Bound to iv_cover_pic as a plain AppCompatImageView, while ItemImageBinding binds the same id
   * as a ShapeableImageView; each layout must declare the type its binding expects.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * Bound to cl_root, which must be a descendant of the root because the lookup does not check the
   * root itself.
   */
  @NonNull
  public final View layout;

  public ItemLinkBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
      @NonNull AppCompatImageView image, @NonNull View layout) {
    this.root = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.image = image;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so bind always receives this row's root.
    View view = inflater.inflate(R.layout.item_monster_classroom, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static ItemLinkBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked one by one; when one is missing, id still holds it for the error
    // message.
    missingId: {
      id = R.id.tv_time;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.iv_cover_pic;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.cl_root;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout and fails with ClassCastException for any other root
      // type.
      return new ItemLinkBinding((ConstraintLayout) rootView, label1, label2, label3, image, layout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
