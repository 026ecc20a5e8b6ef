/*
 * Shows one custom-layout toast at a time from the application context. Each call cancels and
 * forgets the toasts tracked so far, inflates base_toast_layout with the message, builds a
 * CustomToast around a system toast, records it, and shows it. On every call, reflection wraps
 * Toast's internal TN handler in SafeHandler so a BadTokenException raised while the toast is
 * handled is swallowed instead of crashing.
 */
package com.quatevel.qualitymonster.base.toast;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.quatevel.qualitymonster.R;

import deviceinfo.AppUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ToastHelper {
    public static final WeakReference<List<Toast>> pendingToasts;
    private static final List<Toast> toastList;

    public static void showToast(String message, int duration, ToastGravity gravity) {
        // The list is also held strongly by toastList, so get() does not return null here. If it
        // did, earlier toasts would not be cancelled and the new one would not be tracked.
        List<Toast> list = pendingToasts.get();
        if (list != null) {
            int index = 0;

            for (int size = list.size(); index < size; ++index) {
                Toast toast = list.get(index);
                if (toast != null) {
                    toast.cancel();
                }
            }

            // Clearing after cancelling keeps only the latest call's toast tracked: a second call
            // cancels the first toast, empties the list, then adds its own.
            list.clear();
        }


        Application context = AppUtils.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.base_toast_layout, null);
        View toastTv = view.findViewById(R.id.toast_tv);
        ((TextView) toastTv).setText(message);


        // The message goes both into the inflated layout and into this system toast, whose view
        // gets its context replaced on API 25.
        Toast systemToast = Toast.makeText(context, message, duration);
        View systemToastView = systemToast.getView();

        ToastContextWrapper wrapperContext = new ToastContextWrapper(context, systemToast);
        // Android 7.1 上替换 Toast 视图的 Context
        if (Build.VERSION.SDK_INT == 25) {
            try {
                Field contextField = View.class.getDeclaredField("mContext");
                contextField.setAccessible(true);
                contextField.set(systemToastView, wrapperContext);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        CustomToast customToast = new CustomToast(context, systemToast);
        // Offsets are 0 horizontally and 70 pixels from the gravity edge, so BOTTOM puts the toast
        // 70 pixels above the bottom of the screen.
        customToast.setGravity(gravity.getValue(), 0, 70);
        customToast.setDuration(duration);
        customToast.setView(view);

        if (list != null) {
            list.add(customToast);
        }

        // 包装 mTN 的 mHandler，忽略 BadTokenException
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            // mTN and mHandler are private framework fields; if either lookup fails, the exception
            // is printed and the original handler stays in place.
            Object tn = tnField.get(customToast);
            if (tn != null) {
                Field handlerField = tn.getClass().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
                Handler mHandler = (Handler) handlerField.get(tn);
                // Handler's no-argument constructor binds to the calling thread's Looper, so
                // showToast must run on a thread that has one.
                SafeHandler hookObject = new SafeHandler(mHandler);
                handlerField.set(tn, hookObject);
            }
        } catch (NullPointerException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();

            customToast.show();
        }

        customToast.show();
    }

    public static final class SafeHandler extends Handler {
        public final Handler delegate;

        public SafeHandler(Handler handler) {
            super();
            delegate = handler;
        }

        /**
         * Only BadTokenException is swallowed; any other exception from the wrapped handler still
         * propagates.
         */
        public void handleMessage(Message msg) {
            try {
                delegate.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
            }
        }
    }

    static {
        // The strong toastList field holds the same list, so the weak reference is not cleared
        // while the class stays loaded.
        ArrayList list = new ArrayList();
        toastList = list;
        pendingToasts = new WeakReference(list);
    }

}
