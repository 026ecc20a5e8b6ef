// Stand-in for TheRouter's Navigator: collects extras for one path (a "?a=b&c=d" query adds string
// extras) and starts the Activity whose @Route has that path, with the extras in its intent.
package com.therouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.therouter.TheRouter;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Navigator {
    private static final String TAG = "TheRouter";
    private static final String OBJECT_TOKEN = "therouter-object:";
    private static final Map<String, Object> OBJECTS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_OBJECT = new AtomicLong();

    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;

    public Navigator(String url) {
        String p = url == null ? "" : url;
        int q = p.indexOf('?');
        if (q >= 0) {
            Uri uri = Uri.parse(p);
            for (String name : uri.getQueryParameterNames()) {
                extras.putString(name, uri.getQueryParameter(name));
            }
            p = p.substring(0, q);
        }
        this.path = p;
    }

    public Navigator withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Navigator withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Navigator withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Navigator withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Navigator withFloat(String key, float value) {
        extras.putFloat(key, value);
        return this;
    }

    public Navigator withDouble(String key, double value) {
        extras.putDouble(key, value);
        return this;
    }

    public Navigator withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Navigator withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    /**
     * Parcelable and Serializable values go into the extras; any other object is kept in memory
     * and its extra holds a token that DefaultAutowiredParser resolves.
     */
    public Navigator withObject(String key, Object value) {
        if (value == null) {
            extras.putString(key, null);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            String token = OBJECT_TOKEN + NEXT_OBJECT.incrementAndGet();
            OBJECTS.put(token, value);
            extras.putString(key, token);
        }
        return this;
    }

    public Navigator withFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    /** Uses the context given to TheRouter.init, or the current Application. */
    public void navigation() {
        navigation(null);
    }

    public void navigation(Context context) {
        Context ctx = context != null ? context : TheRouter.getContext();
        if (ctx == null) {
            Log.w(TAG, "no Context to navigate to " + path);
            return;
        }
        Class<?> target = TheRouter.findRoute(ctx, path);
        if (target == null) {
            Log.w(TAG, "no @Route for " + path);
            return;
        }
        Intent intent = new Intent(ctx, target);
        intent.putExtras(extras);
        intent.addFlags(flags);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    static Object resolveObject(Object value) {
        if (value instanceof String && ((String) value).startsWith(OBJECT_TOKEN)) {
            return OBJECTS.get(value);
        }
        return value;
    }
}
