/*
 * Keeps one shared provider, created on first access to Holder, that hands out IWXAPI objects.
 * Each getApi call creates a new API object for the context, stores it in api and returns it,
 * replacing the one from any earlier call.
 */
package app.share;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxApiProvider {
    public IWXAPI api;

    public static final class Holder {
        public static final WxApiProvider instance = new WxApiProvider();
    }

    public final IWXAPI getApi(Context context) {
        this.api = WXAPIFactory.createWXAPI(context, TextUtils.isEmpty(null) ? "YOUR_WECHAT_APP_ID" : null);
        return this.api;
    }
}
