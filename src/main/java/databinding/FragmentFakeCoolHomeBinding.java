/*
 * Holds typed references to the views of layout fragment_fake_cool_home, so callers skip repeated
 * id lookups. A binding is made by inflate, which inflates the layout and hands the root to bind,
 * or by bind on a view that is already inflated. bind resolves each id in a fixed order and passes
 * the views to the constructor, which only stores them. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from. A layout that lacks any listed id
 * fails inside bind, not later when the view is first used.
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
 * Views of the fake-mode home tab (layout fragment_fake_cool_home): blurred background, avatar and logo, the entry tiles, the free card ball and the ad container.
 */
public final class FragmentFakeCoolHomeBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Looked up under id iv_cool_bg, so the field name and the layout id differ; search the layout
   * by the id.
   */
  @NonNull
  public final AppCompatImageView ivBlurBg;

  /**
   * Looked up under id civ_version_1.
   */
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * This field and the next two are typed as plain View and bound to view_1, view_2 and view_3, so
   * any view class in the layout fits them.
   */
  @NonNull
  public final View viewProfessionAvatar;

  @NonNull
  public final View viewInstructions;

  @NonNull
  public final View viewTabSwitch;

  /**
   * Bound to id view_flu_120.
   */
  @NonNull
  public final View viewFrameRate;

  /**
   * Bound to id view_uhd_120.
   */
  @NonNull
  public final View viewQuality;

  @NonNull
  public final AppCompatImageView ivFreeTBall;

  @NonNull
  public final AppCompatTextView tvFreeCrd;

  /**
   * Bound to fl_ad_container. HeroMainBinding and TaskDetailBinding use the same id, which is
   * harmless because each lookup searches only its own root.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * Stores the views without any checks. A caller that builds a binding outside bind must pass
   * views from one inflated tree.
   */
  public FragmentFakeCoolHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBlurBg, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivLogo, @NonNull View viewProfessionAvatar, @NonNull View viewInstructions, @NonNull View viewTabSwitch, @NonNull View viewFrameRate, @NonNull View viewQuality, @NonNull AppCompatImageView ivFreeTBall, @NonNull AppCompatTextView tvFreeCrd, @NonNull FrameLayout flAdContainer) {
    this.root = rootView;
    this.ivBlurBg = ivBlurBg;
    this.ivAvatar = ivAvatar;
    this.ivLogo = ivLogo;
    this.viewProfessionAvatar = viewProfessionAvatar;
    this.viewInstructions = viewInstructions;
    this.viewTabSwitch = viewTabSwitch;
    this.viewFrameRate = viewFrameRate;
    this.viewQuality = viewQuality;
    this.ivFreeTBall = ivFreeTBall;
    this.tvFreeCrd = tvFreeCrd;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFakeCoolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // so whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeCoolHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and added by hand. Passing true would make inflate
    // return the parent, and bind would then run on the wrong view; parent is still passed so the
    // root gets fitting LayoutParams.
    View view = inflater.inflate(R.layout.fragment_fake_cool_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static FragmentFakeCoolHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the return, and falls through to
    // the throw below.
    missingId: {
      id = R.id.iv_cool_bg;
      AppCompatImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.civ_version_1;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.view_1;
      View viewProfessionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewProfessionAvatar == null) {
        break missingId;
      }

      id = R.id.view_2;
      View viewInstructions = ViewBindings.findChildViewById(rootView, id);
      if (viewInstructions == null) {
        break missingId;
      }

      id = R.id.view_3;
      View viewTabSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewTabSwitch == null) {
        break missingId;
      }

      id = R.id.view_flu_120;
      View viewFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (viewFrameRate == null) {
        break missingId;
      }

      id = R.id.view_uhd_120;
      View viewQuality = ViewBindings.findChildViewById(rootView, id);
      if (viewQuality == null) {
        break missingId;
      }

      id = R.id.iv_free_t_ball;
      AppCompatImageView ivFreeTBall = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeTBall == null) {
        break missingId;
      }

      id = R.id.tv_free_crd;
      AppCompatTextView tvFreeCrd = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCrd == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFakeCoolHomeBinding((ConstraintLayout) rootView, ivBlurBg, ivAvatar, ivLogo, viewProfessionAvatar, viewInstructions, viewTabSwitch, viewFrameRate, viewQuality, ivFreeTBall, tvFreeCrd, flAdContainer);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing tv_free_crd yields
    // a message ending in ":id/tv_free_crd".
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
