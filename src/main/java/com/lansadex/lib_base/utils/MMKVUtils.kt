/*
 * Typed key-value store over a private SharedPreferences file named mmkv, fetched from the app
 * context on each access. The runtime type of the default or the value picks the matching getter
 * or putter, and any other type throws IllegalArgumentException.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * 键值存储，存于SharedPreferences
 */
@Suppress("UNCHECKED_CAST")
object MMKVUtils {

    private val prefs
        get() = Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    /**
     * T follows the default, e.g. get("k", 0) reads an Int. If the stored value has a different
     * type, the preferences getter throws.
     */
    fun <T> get(key: String, default: T): T = when (default) {
        is String -> prefs.getString(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> throw IllegalArgumentException("Unsupported type of $key")
    } as T

    fun save(key: String, value: Any) {
        prefs.edit().apply {
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("Unsupported type of $key")
            }
        }.apply()
    }
}
