/*
 * Inflates the withdraw-center layout and collects its seven child views plus the root
 * ConstraintLayout in one static call. Views are found by id in a fixed order, and the first one
 * absent stops the lookup with a NullPointerException naming that id. There is no bind(View) here,
 * so instances come only from inflate or from a caller using the constructor directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the withdraw center (layout fragment_withdraw_center): back, device id, balance, the
 * submit button, the option grid and the two earning buttons.
 */
public final class WithdrawCenterBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final RecyclerView withdrawList;

  /** Mushroom task wall, or the voice ad when the wall is off. */
  @NonNull
  public final TextView mushroomButton;

  /** Reward ad (+0.2). */
  @NonNull
  public final TextView mushroomStarButton;

  /**
   * Stores the root and the seven views as given; no lookups happen here.
   */
  public WithdrawCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull TextView deviceIdText,
      @NonNull TextView moneyText, @NonNull TextView submitButton,
      @NonNull RecyclerView withdrawList, @NonNull TextView mushroomButton,
      @NonNull TextView mushroomStarButton) {
    this.root = rootView;
    this.backButton = backButton;
    this.deviceIdText = deviceIdText;
    this.moneyText = moneyText;
    this.submitButton = submitButton;
    this.withdrawList = withdrawList;
    this.mushroomButton = mushroomButton;
    this.mushroomStarButton = mushroomStarButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Does the whole lookup itself rather than going through a separate bind method, so it can only
   * bind a freshly inflated tree.
   */
  @NonNull
  public static WithdrawCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from any container until a
    // host adds it.
    View rootView = inflater.inflate(R.layout.fragment_withdraw_center, null, false);
    // Kept outside the block so the throw below can name whichever id was being looked up when a
    // break happened.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      // submitButton is the view with id tv_with_draw, and withdrawList below is rlv_tixian.
      id = R.id.tv_with_draw;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.rlv_tixian;
      RecyclerView withdrawList = ViewBindings.findChildViewById(rootView, id);
      if (withdrawList == null) {
        break missingId;
      }

      // mushroomButton is the view with id tv_make_money and mushroomStarButton is tv_make_xlx.
      id = R.id.tv_make_money;
      TextView mushroomButton = ViewBindings.findChildViewById(rootView, id);
      if (mushroomButton == null) {
        break missingId;
      }

      id = R.id.tv_make_xlx;
      TextView mushroomStarButton = ViewBindings.findChildViewById(rootView, id);
      if (mushroomStarButton == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new WithdrawCenterBinding((ConstraintLayout) rootView, backButton, deviceIdText,
          moneyText, submitButton, withdrawList, mushroomButton, mushroomStarButton);
    }
    // Reached only through a break, with id set to the first view that was not found.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
