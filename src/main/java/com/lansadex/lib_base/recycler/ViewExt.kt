/*
 * Extensions that start an activity by its class and toggle a view's visibility. hide uses GONE,
 * so the hidden view also gives up its layout space.
 */
package com.lansadex.lib_base.recycler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

fun Context.goActivity(cls: Class<out Activity>) {
    startActivity(Intent(this, cls))
}

fun Fragment.goActivity(cls: Class<out Activity>) {
    requireContext().goActivity(cls)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
