/*
 * Wraps a close action so that callers can dismiss a dialog without holding the dialog itself.
 */
package com.lansadex.lib_base.utils

object DialogUtils {

    /**
     * 持有弹窗的关闭操作
     */
    class DialogHolder(private val onDismiss: () -> Unit) {
        fun dismiss() = onDismiss()
    }
}
