/*
 * Click callback that receives both the clicked item and its adapter position.
 */
package com.lansadex.lib_base.adapter.listener

fun interface OnItemClickListener2<T> {
    fun onClick(item: T, position: Int)
}
