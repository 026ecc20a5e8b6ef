package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;

/**
 * Views of the withdraw center page (layout activity_withdraw_center): the root and its ad
 * container. The activity looks them up itself.
 */
public final class ActivityWithdrawCenterBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  public ActivityWithdrawCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer) {
    this.root = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
