// Stand-in for the task-wall SDK's MokuOptions: the key/value settings the app starts the SDK with
// (userId, appId, appSecret, oaid, imei, cutInType).
package com.zalsafen.moku.planet.entity;

import java.util.HashMap;
import java.util.Map;

public class MokuOptions {
    private final Map<String, Object> values = new HashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInteger(String key, int value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInteger(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
