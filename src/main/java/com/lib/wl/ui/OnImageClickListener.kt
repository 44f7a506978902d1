/*
 * Single-method click callback; being a fun interface, a Kotlin lambda can implement it.
 */
package com.lib.wl.ui

fun interface OnImageClickListener<T> {
    fun onClick(t: T)
}
