/*
 * Inflates the quiz host layout and pairs its root with the ad container, so the screen can show
 * getRoot and place ads in adContainer. inflate both inflates and looks up the view. The
 * constructor takes views already found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the quiz host page (layout activity_task_detail_v2): the root and the ad container.
 */
public final class ActivityV2TaskBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  public ActivityV2TaskBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer) {
    this.root = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityV2TaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the XML root's layout parameters are dropped until
    // the caller attaches it.
    View rootView = inflater.inflate(R.layout.activity_task_detail_v2, null, false);
    int id = R.id.fl_ad_container;
    // findChildViewById searches below the root, not the root itself.
    FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
    if (adContainer != null) {
      // The cast assumes the layout's root is a ConstraintLayout. Any other root throws
      // ClassCastException.
      return new ActivityV2TaskBinding((ConstraintLayout) rootView, adContainer);
    }
    // getResourceName gives the package-qualified id name, so the message tells which view is
    // absent.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
