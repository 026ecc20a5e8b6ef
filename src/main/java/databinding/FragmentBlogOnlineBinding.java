/*
 * Holds the root and the six views of layout fragment_monster_blog. Construction goes one way:
 * inflate builds the view tree and passes it to bind. bind looks each view up in a fixed order and
 * throws on the first one absent, so a binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the wallpaper square tab (layout fragment_monster_blog): ad containers, wallpaper list with pull-to-refresh, money and withdraw.
 */
public final class FragmentBlogOnlineBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout llTopAd;

  @NonNull
  public final RecyclerView rvBlog;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final View viewWithdraw;

  /**
   * Field names differ from the layout ids they come from: llTopAd from fl_banner_ad_container,
   * rvBlog from rlv_friend, swipeRefresh from sfl_rlv, and viewWithdraw from view_handle_bg.
   */
  public FragmentBlogOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd, @NonNull LinearLayout llTopAd, @NonNull RecyclerView rvBlog, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvMoney, @NonNull View viewWithdraw) {
    this.root = rootView;
    this.flAd = flAd;
    this.llTopAd = llTopAd;
    this.rvBlog = rvBlog;
    this.swipeRefresh = swipeRefresh;
    this.tvMoney = tvMoney;
    this.viewWithdraw = viewWithdraw;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBlogOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false always returns the layout's root rather than the parent, and
    // bind must receive that root.
    View view = inflater.inflate(R.layout.fragment_monster_blog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static FragmentBlogOnlineBinding bind(@NonNull View rootView) {
    int id;
    // Every break exits with id holding the id of the view not found, which the exception message
    // then uses.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad_container;
      // fl_banner_ad_container must be a LinearLayout in the layout; the variable's type decides
      // the cast.
      LinearLayout llTopAd = ViewBindings.findChildViewById(rootView, id);
      if (llTopAd == null) {
        break missingId;
      }

      id = R.id.rlv_friend;
      RecyclerView rvBlog = ViewBindings.findChildViewById(rootView, id);
      if (rvBlog == null) {
        break missingId;
      }

      id = R.id.sfl_rlv;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.view_handle_bg;
      // Kept as a plain View, so any view type under view_handle_bg is accepted.
      View viewWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdraw == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; otherwise this cast throws a
      // ClassCastException.
      return new FragmentBlogOnlineBinding((ConstraintLayout) rootView, flAd, llTopAd, rvBlog, swipeRefresh, tvMoney, viewWithdraw);
    }
    // The message carries the full resource name, e.g. the package, "id/" and the entry name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
