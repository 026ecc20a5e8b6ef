/*
 * Turns one inflated task-tab layout into typed fields: inflate builds the view tree, bind finds
 * thirteen child views by id, and the constructor stores them with the root. A caller may also
 * skip inflate and call bind on a tree it inflated itself, as long as the root is a
 * ConstraintLayout. Once built, the fields never change, so callers read views straight from them
 * instead of searching the tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the task tab (layout fragment_task): task code input and button, bubbles, lock state, money and the ad container.
 */
public final class TaskBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group norAnim;

  @NonNull
  public final AppCompatEditText taskEnter;

  @NonNull
  public final FrameLayout taskBack;

  @NonNull
  public final AppCompatImageView ivBubble1;

  @NonNull
  public final AppCompatImageView ivBubble3;

  @NonNull
  public final AppCompatImageView ivBubble4;

  @NonNull
  public final AppCompatImageView ivBubble5;

  @NonNull
  public final AppCompatImageView ivBubble6;

  @NonNull
  public final AppCompatTextView realAnim;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvChannel;

  @NonNull
  public final AppCompatTextView enterBtn;

  @NonNull
  public final View tvDetail;

  /**
   * Stores the root and the thirteen children in the given order; it does no lookups, so bind is
   * the usual way in.
   */
  public TaskBinding(@NonNull ConstraintLayout rootView, @NonNull Group norAnim, @NonNull AppCompatEditText taskEnter, @NonNull FrameLayout taskBack, @NonNull AppCompatImageView ivBubble1, @NonNull AppCompatImageView ivBubble3, @NonNull AppCompatImageView ivBubble4, @NonNull AppCompatImageView ivBubble5, @NonNull AppCompatImageView ivBubble6, @NonNull AppCompatTextView realAnim, @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvChannel, @NonNull AppCompatTextView enterBtn, @NonNull View tvDetail) {
    this.root = rootView;
    this.norAnim = norAnim;
    this.taskEnter = taskEnter;
    this.taskBack = taskBack;
    this.ivBubble1 = ivBubble1;
    this.ivBubble3 = ivBubble3;
    this.ivBubble4 = ivBubble4;
    this.ivBubble5 = ivBubble5;
    this.ivBubble6 = ivBubble6;
    this.realAnim = realAnim;
    this.tvMoney = tvMoney;
    this.tvChannel = tvChannel;
    this.enterBtn = enterBtn;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container
   * until someone adds it.
   */
  @NonNull
  public static TaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static TaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding the view by hand means bind always receives the layout's own
    // root rather than the parent, while parent still supplies layout params when it is given.
    View view = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static TaskBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that failed
    // and can name it in the exception.
    int id;
    // Any break leaves this block and skips the constructor call, so control falls through to the
    // throw below.
    missingId: {
      id = R.id.cl_group;
      // If a view carries this id but has a different class than the variable, the assignment
      // throws ClassCastException rather than breaking to the throw.
      Group norAnim = ViewBindings.findChildViewById(rootView, id);
      if (norAnim == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      AppCompatEditText taskEnter = ViewBindings.findChildViewById(rootView, id);
      if (taskEnter == null) {
        break missingId;
      }

      // The FrameLayout stored as taskBack is the one with id fl_ad_container.
      id = R.id.fl_ad_container;
      FrameLayout taskBack = ViewBindings.findChildViewById(rootView, id);
      if (taskBack == null) {
        break missingId;
      }

      // Only icons 1, 3, 4, 5 and 6 are required; iv_icon_2 is not looked up, so the layout may
      // leave it out.
      id = R.id.iv_icon_1;
      AppCompatImageView ivBubble1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      AppCompatImageView ivBubble3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_4;
      AppCompatImageView ivBubble4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble4 == null) {
        break missingId;
      }

      id = R.id.iv_icon_5;
      AppCompatImageView ivBubble5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble5 == null) {
        break missingId;
      }

      id = R.id.iv_icon_6;
      AppCompatImageView ivBubble6 = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble6 == null) {
        break missingId;
      }

      // realAnim is the text view with id tv_lock_state_desc, and tvChannel below is
      // tv_personal_lock.
      id = R.id.tv_lock_state_desc;
      AppCompatTextView realAnim = ViewBindings.findChildViewById(rootView, id);
      if (realAnim == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_personal_lock;
      AppCompatTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_un_lock;
      AppCompatTextView enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      // Stored as a plain View, so any view type with id view_handle_bg passes this lookup.
      id = R.id.view_handle_bg;
      View tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; otherwise it throws
      // ClassCastException even though every child was found.
      return new TaskBinding((ConstraintLayout) rootView, norAnim, taskEnter, taskBack, ivBubble1, ivBubble3, ivBubble4, ivBubble5, ivBubble6, realAnim, tvMoney, tvChannel, enterBtn, tvDetail);
    }
    // For example, if tv_money is absent, id is still R.id.tv_money here and the message ends with
    // its full resource name, package:id/tv_money.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
