/*
 * Wraps the inflated face code page so callers reach its list without repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind finds the RecyclerView and
 * passes it with the root to the constructor. Callers that already hold an inflated view can call
 * bind directly, and getRoot exposes the root through the Binding interface.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of one face code page (layout fragment_face_code): the code list.
 */
public final class FaceCodeFragmentBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvList;

  public FaceCodeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList) {
    this.root = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FaceCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params for the root without
    // adding it. The addView below does the attaching, so attachToParent true with a null parent
    // throws NullPointerException.
    View view = inflater.inflate(R.layout.fragment_face_code, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static FaceCodeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new FaceCodeFragmentBinding((ConstraintLayout) rootView, rvList);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
