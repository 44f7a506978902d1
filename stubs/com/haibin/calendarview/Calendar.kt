// Stand-in for com.haibin.calendarview.Calendar (CalendarView library, not served): one day, month 1-12.
package com.haibin.calendarview

class Calendar {
    var year = 0
    var month = 0
    var day = 0

    /** The day's scheme key, "yyyyMMdd". */
    override fun toString() = String.format("%04d%02d%02d", year, month, day)
}
