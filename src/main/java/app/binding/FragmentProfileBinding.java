/*
 * Wraps the profile tab, exposing its money and withdraw texts, seven included rows held as nested
 * TitledIconBinding objects, and the ad container. inflate builds the tree and delegates to bind.
 * bind checks each child in the constructor's order, binds each row's include root through
 * TitledIconBinding.bind, and stops at the first absent id. getRoot returns the root
 * ConstraintLayout for the Binding interface.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the profile tab (layout fragment_profile): money and withdraw, the include_profile_item rows and the ad container.
 */
public final class FragmentProfileBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * tvMoney and tvWithDraw use the ids tv_money and tv_with_draw, the same ids as in the real-mode
   * home binding. Lookups are scoped to the root passed to bind, so the two layouts do not
   * interfere.
   */
  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvWithDraw;

  /**
   * Each includeProfile field is a nested binding for one included row; the row's own views are
   * reached through it rather than through this class.
   */
  @NonNull
  public final TitledIconBinding includeProfileTask;

  @NonNull
  public final TitledIconBinding includeProfileDouyin;

  @NonNull
  public final TitledIconBinding includeProfileKuaishou;

  @NonNull
  public final TitledIconBinding includeProfileQq;

  @NonNull
  public final TitledIconBinding includeProfileQqGroup;

  @NonNull
  public final TitledIconBinding includeProfileWechat;

  @NonNull
  public final TitledIconBinding includeProfileAbout;

  /**
   * Bound from fl_ad_container, so the field name does not match the id.
   */
  @NonNull
  public final FrameLayout container;

  public FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvWithDraw, @NonNull TitledIconBinding includeProfileTask, @NonNull TitledIconBinding includeProfileDouyin, @NonNull TitledIconBinding includeProfileKuaishou, @NonNull TitledIconBinding includeProfileQq, @NonNull TitledIconBinding includeProfileQqGroup, @NonNull TitledIconBinding includeProfileWechat, @NonNull TitledIconBinding includeProfileAbout, @NonNull FrameLayout container) {
    this.root = rootView;
    this.tvMoney = tvMoney;
    this.tvWithDraw = tvWithDraw;
    this.includeProfileTask = includeProfileTask;
    this.includeProfileDouyin = includeProfileDouyin;
    this.includeProfileKuaishou = includeProfileKuaishou;
    this.includeProfileQq = includeProfileQq;
    this.includeProfileQqGroup = includeProfileQqGroup;
    this.includeProfileWechat = includeProfileWechat;
    this.includeProfileAbout = includeProfileAbout;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. Attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names the view that was absent.
    // For an include row that is the row's root id, not a view inside it.
    int id;
    missingId: {
      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_with_draw;
      AppCompatTextView tvWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDraw == null) {
        break missingId;
      }

      id = R.id.include_profile_task;
      // Only the include's root id is checked before handing the view to TitledIconBinding.bind.
      // Anything thrown inside the row comes from that call and propagates unchanged, because
      // nothing here catches it.
      View includeProfileTaskView = ViewBindings.findChildViewById(rootView, id);
      if (includeProfileTaskView == null) {
        break missingId;
      }
      TitledIconBinding includeProfileTask = TitledIconBinding.bind(includeProfileTaskView);

      id = R.id.include_profile_douyin;
      View includeProfileDouyinView = ViewBindings.findChildViewById(rootView, id);
      if (includeProfileDouyinView == null) {
        break missingId;
      }
      TitledIconBinding includeProfileDouyin = TitledIconBinding.bind(includeProfileDouyinView);

      id = R.id.include_profile_kuaishou;
      View includeProfileKuaishouView = ViewBindings.findChildViewById(rootView, id);
      if (includeProfileKuaishouView == null) {
        break missingId;
      }
      TitledIconBinding includeProfileKuaishou = TitledIconBinding.bind(includeProfileKuaishouView);

      id = R.id.include_profile_qq;
      View includeProfileQqView = ViewBindings.findChildViewById(rootView, id);
      if (includeProfileQqView == null) {
        break missingId;
      }
      TitledIconBinding includeProfileQq = TitledIconBinding.bind(includeProfileQqView);

      id = R.id.include_profile_qq_group;
      View includeProfileQqGroupView = ViewBindings.findChildViewById(rootView, id);
      if (includeProfileQqGroupView == null) {
        break missingId;
      }
      TitledIconBinding includeProfileQqGroup = TitledIconBinding.bind(includeProfileQqGroupView);

      id = R.id.include_profile_wechat;
      View includeProfileWechatView = ViewBindings.findChildViewById(rootView, id);
      if (includeProfileWechatView == null) {
        break missingId;
      }
      TitledIconBinding includeProfileWechat = TitledIconBinding.bind(includeProfileWechatView);

      id = R.id.include_profile_about;
      View includeProfileAboutView = ViewBindings.findChildViewById(rootView, id);
      if (includeProfileAboutView == null) {
        break missingId;
      }
      TitledIconBinding includeProfileAbout = TitledIconBinding.bind(includeProfileAboutView);

      id = R.id.fl_ad_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast assumes the root is a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new FragmentProfileBinding((ConstraintLayout) rootView, tvMoney, tvWithDraw, includeProfileTask, includeProfileDouyin, includeProfileKuaishou, includeProfileQq, includeProfileQqGroup, includeProfileWechat, includeProfileAbout, container);
    }
    // getResourceName turns the numeric id into a readable resource name for the message, and it
    // runs only on the failure path.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
