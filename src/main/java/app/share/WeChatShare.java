/*
 * Shares text, images and web pages to WeChat through its OpenSDK, and launches mini programs.
 * Each entry point first checks that the app is installed and shows a toast and returns if not. It
 * then takes an IWXAPI from the shared WxApiProvider, checks timeline support when posting to the
 * friends' circle, and builds a WXMediaMessage around the right media object. Last, it sends a
 * request tagged with a time-stamped transaction id. Image thumbnails are scaled to 150 pixels
 * wide and passed through BitmapUtil.compressToLimit to stay within its size cap.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport;

import java.util.List;

public final class WeChatShare {
    public static String createTransaction(String str) {
        // The id is the prefix followed by the current time in milliseconds; "img" at 12345 ms
        // gives "img12345". Two ids with the same prefix made in the same millisecond are equal.
        return PlayerSupport.newStringBuilder(str).append(System.currentTimeMillis()).toString();
    }

    public static boolean isWeChatInstalled(final Context context) {
        try {
            // WeChat counts as installed when its launch intent resolves to at least one activity;
            // any exception thrown during the lookup yields false.
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            List<ResolveInfo> listQueryIntentActivities = context.getPackageManager().queryIntentActivities(launchIntentForPackage, 65536);
            return listQueryIntentActivities != null && listQueryIntentActivities.size() > 0;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static boolean isTimelineSupported(Context context) {
        // Compares the API level reported by the installed app against a fixed minimum, creating a
        // fresh API object through the provider on each call.
        return WxApiProvider.Holder.instance.getApi(context).getWXAppSupportAPI() >= 553779201;
    }

    public static void launchMiniProgram(Context context, String userName, String path, MiniProgramType miniProgramType) {
        if (!isWeChatInstalled(context)) {
            Toast.makeText(context, "未安装微信，不能进行分享!", 0).show();
            return;
        }
        IWXAPI api = WxApiProvider.Holder.instance.getApi(context);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // A null type falls back to the release build.
        if (miniProgramType == null) {
            miniProgramType = MiniProgramType.MINIPTOGRAM_TYPE_RELEASE;
        }
        req.miniprogramType = miniProgramType.getValue();
        api.sendReq(req);
    }

    public static void shareImage(Context context, ShareScene shareScene, String title, String description, Bitmap bitmap) {
        if (!isWeChatInstalled(context)) {
            Toast.makeText(context, "未安装微信，不能进行分享!", 0).show();
            return;
        }
        IWXAPI api = WxApiProvider.Holder.instance.getApi(context);
        // Only the friends'-circle scene needs the version check; every other scene goes straight
        // to building the message.
        switch (shareScene) {
            case SHARE_2_CIRCLE_OF_FRIENDS:
                if (!isTimelineSupported(context)) {
                    Toast.makeText(context, "您的微信版本过低，不支持分享到朋友圈!", 0).show();
                    return;
                }
                break;
        }
        WXImageObject wXImageObject = new WXImageObject(bitmap);
        WXMediaMessage wXMediaMessage = new WXMediaMessage();
        wXMediaMessage.mediaObject = wXImageObject;
        wXMediaMessage.title = title;
        wXMediaMessage.description = description;
        if (bitmap != null) {
            // The thumbnail keeps the aspect ratio at 150 px wide, so a 600x400 bitmap yields
            // 150x100. Recycling is requested only when createScaledBitmap returned a different
            // object, so the caller's bitmap is left intact.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, (bitmap.getHeight() * 150) / bitmap.getWidth(), true);
            wXMediaMessage.thumbData = BitmapUtil.compressToLimit(thumb, thumb != bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("img");
        req.message = wXMediaMessage;
        req.scene = shareScene.getValue();
        api.sendReq(req);
    }

    public static void shareText(Context context, String text, ShareScene shareScene) {
        if (!isWeChatInstalled(context)) {
            Toast.makeText(context, "未安装微信，不能进行分享!", 0).show();
            return;
        }
        IWXAPI api = WxApiProvider.Holder.instance.getApi(context);
        switch (shareScene) {
            case SHARE_2_CIRCLE_OF_FRIENDS:
                if (!isTimelineSupported(context)) {
                    Toast.makeText(context, "您的微信版本过低，不支持分享到朋友圈!", 0).show();
                    return;
                }
                break;
        }
        WXTextObject wXTextObject = new WXTextObject();
        wXTextObject.text = text;
        WXMediaMessage wXMediaMessage = new WXMediaMessage();
        wXMediaMessage.mediaObject = wXTextObject;
        // The same text serves as both the object's text and the message description.
        wXMediaMessage.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("text");
        req.message = wXMediaMessage;
        req.scene = shareScene.getValue();
        api.sendReq(req);
    }

    public static void shareWebpage(Context context, ShareScene shareScene, String webpageUrl, String title, String description, int thumbResId) {
        if (!isWeChatInstalled(context)) {
            Toast.makeText(context, "未安装微信，不能进行分享!", 0).show();
            return;
        }
        IWXAPI api = WxApiProvider.Holder.instance.getApi(context);
        switch (shareScene) {
            case SHARE_2_CIRCLE_OF_FRIENDS:
                if (!isTimelineSupported(context)) {
                    Toast.makeText(context, "您的微信版本过低，不支持分享到朋友圈!", 0).show();
                    return;
                }
                break;
        }
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = webpageUrl;
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = title;
        wXMediaMessage.description = description;
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(context.getResources(), thumbResId);
        if (bitmapDecodeResource != null) {
            // Passing true has compressToLimit recycle the scaled thumbnail, and the decoded
            // resource bitmap is recycled on the next line, so neither outlives this call.
            wXMediaMessage.thumbData = BitmapUtil.compressToLimit(Bitmap.createScaledBitmap(bitmapDecodeResource, 150, (bitmapDecodeResource.getHeight() * 150) / bitmapDecodeResource.getWidth(), true), true);
            bitmapDecodeResource.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("webpage");
        req.message = wXMediaMessage;
        req.scene = shareScene.getValue();
        api.sendReq(req);
    }
}
