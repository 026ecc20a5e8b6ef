package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindingapi.Binding;

public final class CounterItemBinding implements Binding {
  /**
   * Always 1, so the switch in getRoot returns root either way.
   */
  public final int bindingType = 1;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  /**
   * Declared as View although the constructor takes text views. Cast before using text methods.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerEnd;

  /**
   * All seven references are stored as passed. Nothing is looked up here.
   */
  public CounterItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView value,
      @NonNull AppCompatTextView dividerTop, @NonNull AppCompatTextView dividerBottom,
      @NonNull AppCompatTextView dividerEnd) {
    this.root = rootView;
    this.icon = icon;
    this.label = label;
    this.value = value;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerEnd = dividerEnd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (bindingType) {
      case 1:
      return root;
      default:
        return root;
    }
  }
}
