/*
 * Shows a loading dialog whose content is a DialogBinding created lazily by DialogBindingFactory,
 * with a fixed "加载中" message over a translucent black mask.
 */
package com.quatevel.qualitymonster.home.dialog;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.binding.DialogBinding;
import com.quatevel.qualitymonster.base.BaseDialog;

public final class LoadingDialog extends BaseDialog {
 public final String loadingText;
 public final String maskColor;
 public final Lazy<DialogBinding> bindingLazy;

 public LoadingDialog(final FragmentActivity activity) {
    super(activity);
    this.loadingText = "加载中";
    // Read by Color.parseColor as #AARRGGBB: alpha 0x50 (80 of 255, about 31 percent opaque) over
    // black.
    this.maskColor = "#50000000";
    // The factory does not run until the first getValue call in onCreate.
    this.bindingLazy = LazyKt.lazy(new DialogBindingFactory(this));
 }

 @Override
 public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The first getValue runs the factory and later calls return the same binding, so the text and
    // the colour land on the view that was just set as content.
    this.setContentView(((DialogBinding) this.bindingLazy.getValue()).root);
    ((DialogBinding) this.bindingLazy.getValue()).messageView.setText(loadingText);
    ((DialogBinding) this.bindingLazy.getValue()).root.setBackgroundColor(Color.parseColor(maskColor));
 }
}
