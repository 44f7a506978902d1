/*
 * Converts dp to pixels as a Float using the context's display density.
 */
package com.lib.wl.ui

import android.content.Context
import android.util.TypedValue

fun dp2pxFloat(context: Context, dp: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
