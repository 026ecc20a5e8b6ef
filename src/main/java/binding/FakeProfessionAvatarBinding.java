/*
 * Inflates the profession-avatar layout, finds its nine child views by id and stores them with the
 * root ConstraintLayout. inflate creates the tree and hands it to bind, which checks the ids in a
 * fixed order and stops at the first absent one with a NullPointerException naming it. bind can
 * also be called on a tree inflated elsewhere, provided its root is a ConstraintLayout.
 */
package binding;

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
 * Views of the fake-mode profession avatar page (layout fragment_fake_professtion): the avatar frame, pick/save buttons, tips, game and about icons, back and the ad container.
 */
public final class FakeProfessionAvatarBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvSavePic;

  @NonNull
  public final AppCompatTextView tvSelectPic;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatImageView ivEnterGame;

  @NonNull
  public final AppCompatImageView ivAbout;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flRoot;

  /**
   * Stores the root and the nine children as given; nothing is checked here, so bind is the usual
   * way to build it.
   */
  public FakeProfessionAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatTextView tvSavePic, @NonNull AppCompatTextView tvSelectPic, @NonNull AppCompatTextView tvTips, @NonNull AppCompatImageView ivEnterGame, @NonNull AppCompatImageView ivAbout, @NonNull AppCompatTextView tvBack, @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flRoot) {
    this.root = rootView;
    this.ivAvatar = ivAvatar;
    this.tvSavePic = tvSavePic;
    this.tvSelectPic = tvSelectPic;
    this.tvTips = tvTips;
    this.ivEnterGame = ivEnterGame;
    this.ivAbout = ivAbout;
    this.tvBack = tvBack;
    this.flAdContainer = flAdContainer;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attach, so the root gets layout params only when a host adds
   * it.
   */
  @NonNull
  public static FakeProfessionAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeProfessionAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand, so bind always gets the layout's own
    // root; parent, when given, only supplies layout params. attachToParent true with a null
    // parent throws from addView.
    View view = inflater.inflate(R.layout.fragment_fake_professtion, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static FakeProfessionAvatarBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so that after a break it still names the id that failed.
    int id;
    missingId: {
      id = R.id.iv_real_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      // tvSelectPic is the view with id tv_confirm_custom, and tvBack below is tv_app_name_back.
      id = R.id.tv_confirm_custom;
      AppCompatTextView tvSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPic == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.iv_start_game;
      AppCompatImageView ivEnterGame = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterGame == null) {
        break missingId;
      }

      id = R.id.iv_about;
      AppCompatImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.tv_app_name_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // flRoot is a child FrameLayout found by id fl_root and is a different view from root, the
      // ConstraintLayout passed in.
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FakeProfessionAvatarBinding((ConstraintLayout) rootView, ivAvatar, tvSavePic, tvSelectPic, tvTips, ivEnterGame, ivAbout, tvBack, flAdContainer, flRoot);
    }
    // Reached only through a break; for example, a missing tv_tips leaves id at R.id.tv_tips, and
    // the message ends with package:id/tv_tips.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
