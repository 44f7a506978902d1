/*
 * Thin wrapper over Android Log that uses a fixed tag unless one is given. json logs the raw
 * string at debug level.
 */
package com.lansadex.lib_base.utils

import android.util.Log

object LoggerUtils {

    private const val TAG = "LoggerUtils"

    fun d(msg: String) = d(TAG, msg)

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun json(json: String) = d(json)

    fun e(t: Throwable, msg: String?) {
        Log.e(TAG, msg, t)
    }
}
