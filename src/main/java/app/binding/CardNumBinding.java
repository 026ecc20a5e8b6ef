package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the free card key page (layout card_num): the three card buttons and the tips
 * under the half-price (tvActivate) and free (tvActivateTip) buttons.
 */
public final class CardNumBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShuimo;

  @NonNull
  public final AppCompatImageView ivShuimo2;

  @NonNull
  public final AppCompatImageView ivShuimo3;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvCardNum;

  @NonNull
  public final AppCompatTextView tvCardNum2;

  @NonNull
  public final AppCompatTextView tvCardNum3;

  @NonNull
  public final AppCompatTextView tvActivate;

  @NonNull
  public final AppCompatTextView tvActivateTip;

  /** flContainer under the name the ad container helpers use. */
  @NonNull
  public final FrameLayout adContainer;

  public CardNumBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShuimo,
      @NonNull AppCompatImageView ivShuimo2, @NonNull AppCompatImageView ivShuimo3,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvCardNum,
      @NonNull AppCompatTextView tvCardNum2, @NonNull AppCompatTextView tvCardNum3) {
    this.root = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivShuimo = ivShuimo;
    this.ivShuimo2 = ivShuimo2;
    this.ivShuimo3 = ivShuimo3;
    this.tvTitle = tvTitle;
    this.tvCardNum = tvCardNum;
    this.tvCardNum2 = tvCardNum2;
    this.tvCardNum3 = tvCardNum3;
    // The tips under the half-price and free buttons; the screen checks they exist before building
    // this binding.
    this.tvActivate = rootView.findViewById(R.id.tv_tips2);
    this.tvActivateTip = rootView.findViewById(R.id.tv_tips3);
    this.adContainer = flContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
