package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;

/**
 * Views of the template first page (layout fragment_first): the root and its button. The fragment
 * looks them up itself.
 */
public final class FragmentFirstBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button button;

  public FragmentFirstBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
    this.root = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
