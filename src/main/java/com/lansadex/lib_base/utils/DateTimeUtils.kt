/*
 * Converts between date strings and epoch milliseconds with SimpleDateFormat in the default
 * locale, using yyyy-MM-dd unless a pattern is passed.
 */
package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateTimeUtils {

    private const val DATE_PATTERN = "yyyy-MM-dd"

    fun toTimestamp(date: String, pattern: String = DATE_PATTERN): Long =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(date)!!.time

    fun toDate(time: Long): String = toDateTime(time, DATE_PATTERN)

    fun toDateTime(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(time)
}
