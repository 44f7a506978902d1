/*
 * Focuses the add-category text field and opens the soft keyboard for it.
 */
package com.lansadex.module_home.ui

import com.lansadex.lib_base.utils.KeyboardUtils
import com.lansadex.module_home.databinding.DialogDanPinAddCategory1Binding

fun DanPinXinXiActivity.showAddFenLeiKeyboard(vb: DialogDanPinAddCategory1Binding) {
    vb.etv.requestFocus()
    KeyboardUtils.showKeyboard(this, vb.etv)
}
