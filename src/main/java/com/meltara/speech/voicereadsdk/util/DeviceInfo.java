/*
 * Gathers device identity data for the SDK: a MIUI flag worked out once at class load, telephony
 * identifiers, screen height, SIM presence, ABIs, an OAID and a device id. The OAID is fetched
 * asynchronously through OAIDFactory, merged into the id list kept by OaidStore and cached in the
 * static oaid field. The device id is fetched lazily from DeviceIdHelper and cached the same way.
 * Both caches use double-checked locking on the class with volatile fields.
 */
package com.meltara.speech.voicereadsdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.meltara.speech.voicereadsdk.oaid.IGetter;
import com.meltara.speech.voicereadsdk.oaid.impl.OAIDFactory;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfo {
    /**
     * True only on a Xiaomi device whose MIUI version name has at least two characters; set once
     * by the static block below.
     */
    public static boolean isMiui;
    /**
     * null means no fetch has finished yet. An empty string means the fetch failed or returned
     * nothing; it is not fetched again because the field is no longer null.
     */
    public static volatile String oaid;

    public static volatile OaidHelper.Callback oaidCallback;

    public static volatile String deviceId;
    public static volatile String imei;

    static {
        String str;
        // Non-Xiaomi devices get an empty string and so isMiui false. On Xiaomi the version name
        // is read by reflection through SystemProperties.get and its first character is dropped,
        // so "V12" gives "12" and isMiui true. A one-character value, a missing property or any
        // reflection error gives null and isMiui false.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                String version = (String) cls.getDeclaredMethod("get", String.class).invoke(cls, "ro.miui.ui.version.name");
                if (version != null && version.length() >= 2) {
                    str = version.substring(1);
                } else {
                    str = null;
                }
            } catch (Exception e) {
                str = null;
            }
        } else {
            str = "";
        }
        isMiui = true ^ TextUtils.isEmpty(str);
    }

    /**
     * Returns a comma-separated list of telephony ids: getDeviceId(), then getImei for indexes 0
     * and 1, then getDeviceId for indexes 1 and 2, the last four through reflection. Each lookup
     * has its own try, so a missing permission, a missing method or a null manager only drops that
     * id; if all fail, the result is empty. An id is skipped when the text so far already contains
     * it. A comma goes before every id except the first lookup's, so if that one yields nothing
     * the result starts with a comma, e.g. ",B".
     */
    @SuppressLint({"MissingPermission"})
    public static String getDeviceIds(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        StringBuilder builder = new StringBuilder();
        try {
            String id = telephonyManager.getDeviceId();
            if (id != null) {
                builder.append(id);
            }
        } catch (Exception ignored) {
        }
        try {
            String str = (String) telephonyManager.getClass().getMethod("getImei", Integer.TYPE).invoke(telephonyManager, 0);
            if (str != null && !builder.toString().contains(str)) {
                builder.append(",");
                builder.append(str);
            }
        } catch (Exception ignored) {
        }
        try {
            String str2 = (String) telephonyManager.getClass().getMethod("getImei", Integer.TYPE).invoke(telephonyManager, 1);
            if (str2 != null && !builder.toString().contains(str2)) {
                builder.append(",");
                builder.append(str2);
            }
        } catch (Exception ignored) {
        }
        TelephonyManager telephonyManager2 = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String str3 = (String) telephonyManager2.getClass().getMethod("getDeviceId", Integer.TYPE).invoke(telephonyManager2, 1);
            if (str3 != null && !builder.toString().contains(str3)) {
                builder.append(",");
                builder.append(str3);
            }
        } catch (Exception ignored) {
        }
        try {
            String str4 = (String) telephonyManager2.getClass().getMethod("getDeviceId", Integer.TYPE).invoke(telephonyManager2, 2);
            if (str4 != null && !builder.toString().contains(str4)) {
                builder.append(",");
                builder.append(str4);
            }
        } catch (Exception ignored) {
        }
        return builder.toString();
    }

    /**
     * Returns the full display height in pixels from getRealSize, system bars included, or -1 when
     * there is no WindowManager.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }

        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * Any SIM state other than 0 or 1 counts as a SIM present; a null service or any Throwable
     * gives false.
     */
    public static boolean hasSim(Context context) {
        boolean ready = false;
        try {
            int simState = ((TelephonyManager) context.getSystemService("phone")).getSimState();
            if (!(simState == 0 || simState == 1)) {
                ready = true;
            }
        } catch (Throwable ignored) {
        }
        return ready;
    }

    /**
     * Returns the cached OAID, or "" while none is cached, so a first call normally gets "" and
     * the value arrives later through callback. With a cached value, callback runs at once on the
     * calling thread. When this call starts a request, callback is run from whichever getter
     * method fires. oaid is set only inside those getter methods, so any call made before one of
     * them runs finds it null and starts another request.
     */
    public static String getOaid(final Context context, final ValueCallback<String> callback) {
        boolean requested = false;
        if (oaid == null) {
            synchronized (DeviceInfo.class) {
                if (oaid == null) {
                    requested = true;
                    IGetter iGetter = new IGetter() {
                        @Override
                        public void onOAIDGetComplete(String str) {
                            Context context2 = context;
                            try {
                                if (!TextUtils.isEmpty(str)) {
                                    // With read access, the external and local lists count as the
                                    // same when their sizes match and the external list holds
                                    // every local id. If they differ, or the local list lacks the
                                    // new id, the union is saved in the order external, local,
                                    // new, without repeats: external [a, b], local [a] and new c
                                    // save [a, b, c].
                                    if (PermissionChecker.hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                                        List<String> externalIds = OaidStore.toList(OaidStore.readExternal());
                                        List<String> localIds = OaidStore.toList(OaidStore.readLocal(context2));
                                        boolean same = localIds.size() == externalIds.size() && externalIds.containsAll(localIds);
                                        if (!same || !localIds.contains(str)) {
                                            ArrayList<String> arrayList = new ArrayList<>(externalIds);
                                            for (String id : localIds) {
                                                if (!arrayList.contains(id)) {
                                                    arrayList.add(id);
                                                }
                                            }
                                            if (!arrayList.contains(str)) {
                                                arrayList.add(str);
                                            }
                                            OaidStore.save(context2, OaidStore.join(arrayList));
                                        }
                                    } else {
                                        // Without that permission only the local list is used; the
                                        // new id is appended and saved when it is missing.
                                        List<String> localIds = OaidStore.toList(OaidStore.readLocal(context2));
                                        if (!localIds.contains(str)) {
                                            localIds.add(str);
                                            OaidStore.save(context2, OaidStore.join(localIds));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Set after the storage step even if that step threw, so the id is
                            // cached either way.
                            oaid = str;
                            ValueCallback valueCallback = callback;
                            if (valueCallback != null) {
                                valueCallback.onReceiveValue(oaid);
                            }
                        }

                        @Override
                        public void onOAIDGetError(Exception exc) {
                            // Caching an empty string records the failure and keeps later calls
                            // from fetching again.
                            oaid = "";
                            ValueCallback valueCallback = callback;
                            if (valueCallback != null) {
                                valueCallback.onReceiveValue(oaid);
                            }
                        }
                    };
                    OAIDFactory.create(context).doGet(iGetter);
                }
            }
        }
        // Skipped when this call started a request, because the getter methods deliver the value
        // then, so callback is not also called here with null.
        if (!requested && callback != null) {
            callback.onReceiveValue(oaid);
        }
        return oaid == null ? "" : oaid;
    }

    public static String[] getSupportedAbis() {
        return Build.SUPPORTED_ABIS;
    }

    /**
     * Looks the id up on first use and caches it. The check is for empty, not just null, so an
     * empty result is looked up again on the next call.
     */
    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            synchronized (DeviceInfo.class) {
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = DeviceIdHelper.getId(context);
                }
            }
        }
        return deviceId;
    }
}
