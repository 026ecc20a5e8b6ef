/*
 * Shows a dialog whose content view comes from a lazily built ShapeTextBinding and sends clicks on
 * its shapeText view to an OnClickDispatcher with case 2. The callback given to the constructor is
 * kept in a public field, and this class does not call it itself.
 */
package com.quatevel.qualitymonster.coin_center.dialog;

import kotlin.Lazy;
import kotlin.Unit;
import com.quatevel.qualitymonster.base.BaseDialog;
import app.binding.ShapeTextBinding;
import kotlin.jvm.functions.Function0;
import util.ViewUtils;

import android.content.Context;
import android.os.Bundle;

import com.quatevel.qualitymonster.OnClickDispatcher;
import com.quatevel.qualitymonster.home.fragment.ShowRewardDialogAction;

public final class WithdrawCoinDialog extends BaseDialog {

    public static final int DEFAULT_CODE = 0;
    public final Function0<Unit> callback;

    /**
     * CoinDialogClickDispatcher builds this on the first getValue(), and later reads return the
     * same binding, so onCreate's two reads refer to one view tree.
     */
    public final Lazy binding$delegate;

    public WithdrawCoinDialog(Context context, ShowRewardDialogAction callback) {
        super(context);
        this.callback = callback;
        this.binding$delegate = ViewUtils.lazy(new CoinDialogBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((ShapeTextBinding) this.binding$delegate.getValue()).root);
        ((ShapeTextBinding) this.binding$delegate.getValue()).shapeText.setOnClickListener(new OnClickDispatcher(this, 2));
    }
}
