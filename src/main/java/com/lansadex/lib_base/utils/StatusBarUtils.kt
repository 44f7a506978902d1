/*
 * Sets an activity's status bar color from the hex string in BarState, white by default.
 * parseColor throws on an unparsable string.
 */
package com.lansadex.lib_base.utils

import android.app.Activity
import android.graphics.Color

object StatusBarUtils {

    data class BarState(val barBackgroundColor: String = "#FFFFFF")

    fun initBar(activity: Activity, state: BarState) {
        activity.window.statusBarColor = Color.parseColor(state.barBackgroundColor)
    }
}
