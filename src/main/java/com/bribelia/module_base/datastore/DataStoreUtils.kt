package com.bribelia.module_base.datastore

import android.content.Context
import android.content.SharedPreferences
import deviceinfo.AppUtils

/**
 * Key-value store of the app, kept in the "data" SharedPreferences (the file the splash screen
 * and the settings read too). The type of the default value picks the stored type.
 */
object DataStoreUtils {

    private val preferences: SharedPreferences
        get() = AppUtils.getContext().getSharedPreferences("data", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T> getData(default: T, key: String): T {
        val sp = preferences
        return when (default) {
            is Boolean -> sp.getBoolean(key, default)
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            is String -> sp.getString(key, default)
            else -> throw IllegalArgumentException("Unsupported type for key $key")
        } as T
    }

    fun <T> putData(key: String, value: T) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported type for key $key")
        }
        editor.apply()
    }
}
