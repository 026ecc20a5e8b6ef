/*
 * Wraps one inflated face code row, giving a caller direct references to its name text, picture
 * and code area. Both inflate overloads create the row from its layout and pass it to bind. bind
 * looks up the three children in a fixed order and builds the binding, and a view already inflated
 * elsewhere can go straight to bind. getRoot returns the row's root for the Binding interface.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of one face code row (layout item_face_code): picture, name and the copy area.
 */
public final class FaceCodeItemBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvCodeName;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final AppCompatImageView ivCode;

  public FaceCodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvCodeName, @NonNull LinearLayout llCode, @NonNull AppCompatImageView ivCode) {
    this.root = rootView;
    this.tvCodeName = tvCodeName;
    this.llCode = llCode;
    this.ivCode = ivCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FaceCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceCodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated detached even when attaching is requested, so parent only contributes
    // layout params here. When attachToParent is true the parent must be non-null for the addView
    // below.
    View view = inflater.inflate(R.layout.item_face_code, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static FaceCodeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was absent,
      // and the exception reports that one.
      id = R.id.tv_code_name;
      AppCompatTextView tvCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeName == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.iv_code;
      AppCompatImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all three children were found.
      return new FaceCodeItemBinding((ConstraintLayout) rootView, tvCodeName, llCode, ivCode);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
