/*
 * Binds one item_monster_shot_bead row: an image, two text views and an inner view, under a
 * ConstraintLayout root. inflate makes the row and passes it to bind. bind looks up four ids in
 * order and returns a binding only when all are found; otherwise it throws with the resource name
 * of the first missing id.
 */
package app.binding;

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
 * Views of one crosshair row (layout item_monster_shot_bead).
 */
public final class ShotBeadItemBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final View container;

  public ShotBeadItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView name, @NonNull View container) {
    this.root = rootView;
    this.image = image;
    this.desc = desc;
    this.name = name;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ShotBeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the row's root element are ignored. The
    // three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShotBeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_monster_shot_bead, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static ShotBeadItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_shot_bead;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_bead_desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_bead_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // cl_root is searched only among rootView's descendants, so container is an inner view
      // carrying that id. It is never rootView itself, even if the root also has that id.
      id = R.id.cl_root;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // root and container are therefore separate references. The cast requires the top element to
      // be a ConstraintLayout.
      return new ShotBeadItemBinding((ConstraintLayout) rootView, image, desc, name, container);
    }
    // id was last set by the failed lookup, for example tv_bead_name when the image and
    // description exist but the name view does not.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
