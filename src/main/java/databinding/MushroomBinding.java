package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindingapi.Binding;

/**
 * Views of the mushroom page (layout activity_mushroom): its one text button (tv_title).
 * MushroomActivity looks the views up itself and builds this.
 */
public final class MushroomBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView button;

  public MushroomBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView button) {
    this.root = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
