// Stand-in for TheRouter's default parser: reads the value from an Activity's intent extras or a
// Fragment's arguments (any object with getArguments()), converting strings to the Kotlin/Java
// primitive types by name, and resolving objects that Navigator.withObject kept in memory.
package com.therouter.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DefaultAutowiredParser implements AutowiredParser {

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public <T> T parse(String type, Object target, AutowiredItem item) {
        Bundle extras = extrasOf(target);
        if (extras == null || item == null || item.getKey() == null || !extras.containsKey(item.getKey())) {
            return null;
        }
        Object value = Navigator.resolveObject(extras.get(item.getKey()));
        return (T) convert(type, value);
    }

    private static Object convert(String type, Object value) {
        if (value == null || type == null) {
            return value;
        }
        switch (type) {
            case "kotlin.String":
            case "java.lang.String":
                return value instanceof String ? value : String.valueOf(value);
            case "kotlin.Int":
            case "int":
            case "java.lang.Integer":
                return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString().trim());
            case "kotlin.Long":
            case "long":
            case "java.lang.Long":
                return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString().trim());
            case "kotlin.Float":
            case "float":
            case "java.lang.Float":
                return value instanceof Number ? ((Number) value).floatValue() : Float.valueOf(value.toString().trim());
            case "kotlin.Double":
            case "double":
            case "java.lang.Double":
                return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(value.toString().trim());
            case "kotlin.Boolean":
            case "boolean":
            case "java.lang.Boolean":
                return value instanceof Boolean ? value : Boolean.valueOf(value.toString().trim());
            default:
                return value;
        }
    }

    private static Bundle extrasOf(Object target) {
        if (target instanceof Activity) {
            Intent intent = ((Activity) target).getIntent();
            return intent == null ? null : intent.getExtras();
        }
        if (target == null) {
            return null;
        }
        try {
            Object args = target.getClass().getMethod("getArguments").invoke(target);
            return args instanceof Bundle ? (Bundle) args : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
