/*
 * Binds one row of layout item_image: a title text, a ShapeableImageView cover, a save icon and an
 * inner view found by id cl_root. inflate inflates the row unattached, adds it to the parent only
 * when asked, and passes the root to bind. bind resolves the four ids in order and throws, naming
 * the first missing id.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.quatevel.qualitymonster.R;

/**
 * Views of one wallpaper row (layout item_image): cover, title, save icon and the row itself.
 */
public final class ItemImageBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Looked up under id tv_blog_title.
   */
  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Found by id cl_root. ViewBindings.findChildViewById searches only views below the root, so
   * cl_root must sit on a descendant and not on the root itself, or bind throws.
   */
  @NonNull
  public final View layout;

  public ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView text,
      @NonNull ShapeableImageView shapeImage, @NonNull AppCompatImageView icon,
      @NonNull View layout) {
    this.root = rootView;
    this.text = text;
    this.shapeImage = shapeImage;
    this.icon = icon;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, which suits the caller that adds the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is always inflated unattached so that bind gets the row's root and not the parent.
    // When a list creates rows, it should pass attachToParent false and leave adding the row to
    // the list.
    View view = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order text, cover, icon, layout; a break after any of them carries
    // that id to the error message.
    missingId: {
      id = R.id.tv_blog_title;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.iv_cover_pic;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.iv_save_pic;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.cl_root;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type in item_image throws
      // ClassCastException.
      return new ItemImageBinding((ConstraintLayout) rootView, text, shapeImage, icon, layout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
