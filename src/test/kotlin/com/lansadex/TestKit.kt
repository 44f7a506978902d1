package com.lansadex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [cond] holds, about 5 s at most. */
fun waitUntil(cond: () -> Boolean) {
    repeat(250) {
        if (cond()) return
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(cond())
}

/** The texts shown under this view. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> children.flatMap { it.texts() }.toList()
    else -> emptyList()
}

/** Taps the title bar's right icon. */
fun View.tapRight() = findViewById<View>(com.lib.wl.R.id.iv_right)!!.performClick()
