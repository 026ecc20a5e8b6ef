/*
 * Builds the discover page binding in two steps. inflate inflates fragment_discover, optionally
 * adds it to a parent, and passes the view to bind, which finds five child views by id in a fixed
 * order. If any view is missing, bind throws a NullPointerException naming the first absent id, so
 * a broken layout fails at creation rather than on first use. The fields never change afterwards,
 * and getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Views of the discover page (layout fragment_discover): share buttons, QQ-group code and the ad container.
 */
public final class DiscoverFragmentBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout llGo;

  @NonNull
  public final AppCompatTextView tvShareCircle;

  @NonNull
  public final AppCompatImageView ivQB;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final FrameLayout flContainer;

  public DiscoverFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llGo, @NonNull AppCompatTextView tvShareCircle, @NonNull AppCompatImageView ivQB, @NonNull LinearLayout llCode, @NonNull FrameLayout flContainer) {
    this.root = rootView;
    this.llGo = llGo;
    this.tvShareCircle = tvShareCircle;
    this.ivQB = ivQB;
    this.llCode = llCode;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout parameters are dropped. A fragment with a
    // container gets them through the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false. parent only supplies layout parameters, and any attaching is the
    // addView below, done before bind runs.
    View view = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at addView.
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static DiscoverFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id left on that view's id.
    // For example, a layout with ll_go and tv_share_circle but without iv_q_b fails naming iv_q_b,
    // and ll_code and fl_container are never searched.
    missingId: {
      id = R.id.ll_go;
      LinearLayout llGo = ViewBindings.findChildViewById(rootView, id);
      if (llGo == null) {
        break missingId;
      }

      id = R.id.tv_share_circle;
      AppCompatTextView tvShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCircle == null) {
        break missingId;
      }

      id = R.id.iv_q_b;
      AppCompatImageView ivQB = ViewBindings.findChildViewById(rootView, id);
      if (ivQB == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      // flContainer is the last lookup, so it is checked only when the four views before it exist.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast assumes fragment_discover's root is a ConstraintLayout. Another root type throws
      // ClassCastException.
      return new DiscoverFragmentBinding((ConstraintLayout) rootView, llGo, tvShareCircle, ivQB, llCode, flContainer);
    }
    // getResourceName gives the full package:type/name form of the missing id for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
