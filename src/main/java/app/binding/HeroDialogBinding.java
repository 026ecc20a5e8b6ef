/*
 * Wraps the hero preview dialog's inflated content: two action texts, two images, a description
 * and the ad container. Either inflate overload builds the tree from its layout and calls bind,
 * which checks the six ids in constructor order and throws for the first absent one. The
 * constructor only stores references, and getRoot returns the root ConstraintLayout for the
 * Binding interface.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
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
 * Views of the hero preview dialog (layout dialog_sight_preview).
 */
public final class HeroDialogBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Field names differ from the ids: queryButton is tv_confirm, moreHeroesButton is
   * tv_more_config, heroIcon is iv_shot_hero, hintImage is iv_point, descText is tv_desc and
   * layout is fl_ad_container.
   */
  @NonNull
  public final AppCompatTextView queryButton;

  @NonNull
  public final AppCompatTextView moreHeroesButton;

  @NonNull
  public final AppCompatImageView heroIcon;

  @NonNull
  public final AppCompatImageView hintImage;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final FrameLayout layout;

  public HeroDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView queryButton, @NonNull AppCompatTextView moreHeroesButton,
      @NonNull AppCompatImageView heroIcon, @NonNull AppCompatImageView hintImage,
      @NonNull AppCompatTextView descText, @NonNull FrameLayout layout) {
    this.root = rootView;
    this.queryButton = queryButton;
    this.moreHeroesButton = moreHeroesButton;
    this.heroIcon = heroIcon;
    this.hintImage = hintImage;
    this.descText = descText;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HeroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The addView below attaches it, so attachToParent true with a null parent throws
    // NullPointerException.
    View view = inflater.inflate(R.layout.dialog_sight_preview, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static HeroDialogBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception below names the first absent view in the
    // order tv_confirm, tv_more_config, iv_shot_hero, iv_point, tv_desc, fl_ad_container.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      AppCompatTextView queryButton = ViewBindings.findChildViewById(rootView, id);
      if (queryButton == null) {
        break missingId;
      }

      id = R.id.tv_more_config;
      AppCompatTextView moreHeroesButton = ViewBindings.findChildViewById(rootView, id);
      if (moreHeroesButton == null) {
        break missingId;
      }

      id = R.id.iv_shot_hero;
      AppCompatImageView heroIcon = ViewBindings.findChildViewById(rootView, id);
      if (heroIcon == null) {
        break missingId;
      }

      id = R.id.iv_point;
      AppCompatImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all six views were found.
      return new HeroDialogBinding((ConstraintLayout) rootView, queryButton, moreHeroesButton, heroIcon, hintImage, descText, layout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
