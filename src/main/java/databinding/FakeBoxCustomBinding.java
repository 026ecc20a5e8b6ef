/*
 * Holds the root and the four views of fragment_fake_box_custom. inflate always builds the layout
 * and then passes it to bind, which checks that each view is present before the binding is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the fake-mode config box (layout fragment_fake_box_custom): ad container, about and game icons, save button.
 */
public final class FakeBoxCustomBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView ivAbout;

  @NonNull
  public final AppCompatImageView ivGame;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Field names differ from the layout ids: ivGame comes from iv_start_game and adContainer from
   * fl_ad_container.
   */
  public FakeBoxCustomBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull AppCompatImageView ivAbout, @NonNull AppCompatImageView ivGame, @NonNull AppCompatTextView tvSave) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.ivAbout = ivAbout;
    this.ivGame = ivGame;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FakeBoxCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and nothing attached, the root's layout params are not sized against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeBoxCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root, which bind needs. When
    // asked, it is added to the parent afterwards.
    View view = inflater.inflate(R.layout.fragment_fake_box_custom, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static FakeBoxCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the view just looked up, so the message
    // below names exactly the first missing one.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_about;
      AppCompatImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_start_game;
      AppCompatImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FakeBoxCustomBinding((ConstraintLayout) rootView, adContainer, ivAbout, ivGame, tvSave);
    }
    // getResourceName gives the full "package:id/name" form of the missing id.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
