/*
 * Holds one shared Gson whose String handling accepts any JSON value, plus a fromJson wrapper that
 * returns null instead of throwing. For a String target, a primitive gives its own text, e.g. 42
 * gives "42". An object gives its JSON text, e.g. {"a":1} gives "{\"a\":1}", rather than a parse
 * error.
 */
package com.meltara.speech.voicereadsdk.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonUtils {
    public static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        JsonDeserializer<String> stringListener =
                new JsonDeserializer<String>() {
                    @Override
                    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                        String result;
                        try {
                            // JsonArray.getAsString works only for a one-element array, so ["x"]
                            // yields "x" while ["x","y"] falls through to its JSON text.
                            result = json.getAsString();
                        } catch (Exception e) {
                            result = json.toString();
                        }
                        return result;
                    }
                };
        boolean isSerializer = stringListener instanceof JsonSerializer;
        gsonBuilder.registerTypeAdapter(String.class, stringListener);
        gson = gsonBuilder.create();
    }

    /**
     * Returns null when parsing fails, after printing the stack trace, so callers must check for
     * null.
     */
    public static <T> T fromJson(String json, Type classOfT) {
        T p = null;
        try {
            p = gson.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return p;
    }

}
