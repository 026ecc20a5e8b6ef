/*
 * Gives the screen ratio tutorial page typed access to its views: the ad FrameLayout, four image
 * views, the Mp4VideoView and three text views. The caller finds every view and passes it to the
 * constructor. The binding stores them unchanged, and getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.widget.Mp4VideoView;

/**
 * Views of the screen ratio tutorial page (layout activity_device_ratio_change).
 */
public final class DeviceRatioChangeBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView getGeneral;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView adlayout;

  @NonNull
  public final AppCompatImageView adlayoutLow;

  /**
   * The video view is held like any other view, and the binding starts or stops no playback.
   */
  @NonNull
  public final Mp4VideoView videoView;

  @NonNull
  public final AppCompatTextView adlayoutTask;

  @NonNull
  public final AppCompatTextView getLow;

  @NonNull
  public final AppCompatTextView solopurchase;

  /**
   * Four AppCompatImageView arguments come in a row, and later three AppCompatTextView ones.
   * Within each run the order is not type-checked, so swapped arguments compile and bind the wrong
   * view.
   */
  public DeviceRatioChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppCompatImageView getGeneral,
      @NonNull AppCompatImageView ivPreview, @NonNull AppCompatImageView adlayout,
      @NonNull AppCompatImageView adlayoutLow, @NonNull Mp4VideoView videoView,
      @NonNull AppCompatTextView adlayoutTask, @NonNull AppCompatTextView getLow,
      @NonNull AppCompatTextView solopurchase) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.getGeneral = getGeneral;
    this.ivPreview = ivPreview;
    this.adlayout = adlayout;
    this.adlayoutLow = adlayoutLow;
    this.videoView = videoView;
    this.adlayoutTask = adlayoutTask;
    this.getLow = getLow;
    this.solopurchase = solopurchase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
