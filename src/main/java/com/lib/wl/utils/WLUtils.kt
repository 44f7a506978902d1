/*
 * Returns a random UUID as hex digits, with the hyphens removed.
 */
package com.lib.wl.utils

import java.util.UUID

object WLUtils {
    fun generateUUID(): String = UUID.randomUUID().toString().replace("-", "")
}
