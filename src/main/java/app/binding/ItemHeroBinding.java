/*
 * Binds one list row built from item_hero: three text views, a plain view and two image views
 * under a ConstraintLayout root. Each view can be reached under two field names, and both fields
 * of a pair point to the very same object, so setting text or a listener through either one
 * changes the single view on screen. inflate creates the row and passes it to bind, which looks up
 * six ids in order and throws, naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of one hero row (layout item_hero).
 */
public final class ItemHeroBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView mtvTitle;

  @NonNull
  public final AppCompatTextView mtvContent;

  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final View paddingView;

  @NonNull
  public final AppCompatImageView mivBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  /** The same views under the names HeroListAdapter uses. */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView cnameText;

  @NonNull
  public final AppCompatTextView actionButton;

  @NonNull
  public final View badgeView;

  @NonNull
  public final AppCompatImageView dividerView;

  @NonNull
  public final AppCompatImageView iconImage;

  public ItemHeroBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView mtvTitle,
      @NonNull AppCompatTextView mtvContent, @NonNull AppCompatTextView btnAction,
      @NonNull View paddingView, @NonNull AppCompatImageView mivBg,
      @NonNull AppCompatImageView ivIcon) {
    this.root = rootView;
    this.mtvTitle = mtvTitle;
    this.mtvContent = mtvContent;
    this.btnAction = btnAction;
    this.paddingView = paddingView;
    this.mivBg = mivBg;
    this.ivIcon = ivIcon;
    // The second set is assigned from the first: titleText is mtvTitle, cnameText is mtvContent,
    // actionButton is btnAction, badgeView is paddingView, dividerView is mivBg and iconImage is
    // ivIcon.
    this.titleText = mtvTitle;
    this.cnameText = mtvContent;
    this.actionButton = btnAction;
    this.badgeView = paddingView;
    this.dividerView = mivBg;
    this.iconImage = ivIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates a row for parent without attaching it; the list adds it. */
  @NonNull
  public static ItemHeroBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens by hand below, which requires a
    // non-null parent.
    View view = inflater.inflate(R.layout.item_hero, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static ItemHeroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView mtvContent = ViewBindings.findChildViewById(rootView, id);
      if (mtvContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // view_holder is accepted as any View type, unlike the text and image lookups, which are
      // typed.
      id = R.id.view_holder;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      // The generic lookup returns the found view cast to the declared type, so a different class
      // under this id fails with ClassCastException at this assignment.
      id = R.id.iv_cover_pic;
      AppCompatImageView mivBg = ViewBindings.findChildViewById(rootView, id);
      if (mivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast requires item_hero's top element
      // to be a ConstraintLayout.
      return new ItemHeroBinding((ConstraintLayout) rootView, mtvTitle, mtvContent, btnAction, paddingView, mivBg, ivIcon);
    }
    // For example, if tv_confirm is missing, id was last set to it, so the message names
    // tv_confirm even though tv_title and tv_sub_title were found.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
