/*
 * Binds the views of layout fragment_hero_main: a PAG animation view, a CrystalBallView, an image,
 * a text and an ad container. inflate inflates the layout unattached, adds it to the parent only
 * on request, and then delegates to bind. bind looks the five ids up in turn and throws, naming
 * the id, at the first one that is absent. The constructor only stores the references, which stay
 * fixed for the binding's life.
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
import com.quatevel.qualitymonster.widget.CrystalBallView;
import org.libpag.PAGView;

/**
 * Views of the hero crystal ball page (layout fragment_hero_main): PAG background, the bead ball, red packet, shuffle and the ad container.
 */
public final class HeroMainBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to id pag_home; its type is PAGView from org.libpag.
   */
  @NonNull
  public final PAGView homePag;

  /**
   * Bound to id poll_view and typed as the app's own CrystalBallView, so the layout must declare
   * that exact class or a subclass of it.
   */
  @NonNull
  public final CrystalBallView pollView;

  @NonNull
  public final AppCompatImageView ivMainRedPack;

  @NonNull
  public final AppCompatTextView shuffleText;

  /**
   * Bound to fl_ad_container, the same id other layouts use for their ad slot.
   */
  @NonNull
  public final FrameLayout adContainer;

  public HeroMainBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView homePag, @NonNull CrystalBallView pollView, @NonNull AppCompatImageView ivMainRedPack, @NonNull AppCompatTextView shuffleText, @NonNull FrameLayout adContainer) {
    this.root = rootView;
    this.homePag = homePag;
    this.pollView = pollView;
    this.ivMainRedPack = ivMainRedPack;
    this.shuffleText = shuffleText;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HeroMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false and added by hand, so bind always gets this layout's root and never the
    // parent.
    View view = inflater.inflate(R.layout.fragment_hero_main, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static HeroMainBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in this order, so the first absent one is the one reported, even if
    // later ones are missing as well.
    missingId: {
      id = R.id.pag_home;
      PAGView homePag = ViewBindings.findChildViewById(rootView, id);
      if (homePag == null) {
        break missingId;
      }

      id = R.id.poll_view;
      CrystalBallView pollView = ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }

      id = R.id.iv_main_red_pack;
      AppCompatImageView ivMainRedPack = ViewBindings.findChildViewById(rootView, id);
      if (ivMainRedPack == null) {
        break missingId;
      }

      id = R.id.shuffle_text;
      AppCompatTextView shuffleText = ViewBindings.findChildViewById(rootView, id);
      if (shuffleText == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type in the layout throws
      // ClassCastException.
      return new HeroMainBinding((ConstraintLayout) rootView, homePag, pollView, ivMainRedPack, shuffleText, adContainer);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
