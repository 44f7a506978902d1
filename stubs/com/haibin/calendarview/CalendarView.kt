// Stand-in for com.haibin.calendarview.CalendarView (library not served): a month grid that selects a day on tap,
// pages months on a horizontal swipe and marks the scheme days; only the members the app calls.
package com.haibin.calendarview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.abs
import java.util.Calendar as JCalendar

class CalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar?)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    private val shown = JCalendar.getInstance()
    val curYear = shown.get(JCalendar.YEAR)
    val curMonth = shown.get(JCalendar.MONTH) + 1
    val curDay = shown.get(JCalendar.DAY_OF_MONTH)
    private var selected: String?
    private var schemes: Map<String, Calendar> = emptyMap()
    private var selectListener: OnCalendarSelectListener? = null
    private var monthListener: OnMonthChangeListener? = null
    private val cells = ArrayList<TextView>()
    private var downX = 0f

    init {
        shown.set(JCalendar.DAY_OF_MONTH, 1)
        selected = day(curDay).toString()
        orientation = VERTICAL
        for (r in 0..6) addView(LinearLayout(context).apply {
            for (c in 0..6) addView(TextView(context).apply {
                gravity = Gravity.CENTER
                minHeight = (40 * resources.displayMetrics.density).toInt()
                if (r == 0) text = "日一二三四五六"[c].toString() else {
                    background = StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_selected), oval(ACCENT))
                        addState(intArrayOf(android.R.attr.state_activated), oval(0))
                    }
                    setOnClickListener { v -> (v.tag as? Calendar)?.let { select(it) } }
                    cells += this
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
        fill()
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener) {
        selectListener = listener
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener) {
        monthListener = listener
    }

    /** No day is selected until one is tapped. */
    fun setSelectSingleMode() {
        selected = null
        fill()
    }

    /** Marks the days whose "yyyyMMdd" key is in the map. */
    fun setSchemeDate(map: Map<String, Calendar>) {
        schemes = map
        fill()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        val dx = ev.x - downX
        val swipe = ev.actionMasked == MotionEvent.ACTION_UP && abs(dx) > width / 4f
        if (swipe) ev.action = MotionEvent.ACTION_CANCEL
        super.dispatchTouchEvent(ev)
        // A swipe moves one month at once with no scrolling animation, unlike the library, which
        // pages months in a pager.
        if (swipe) {
            shown.add(JCalendar.MONTH, if (dx < 0) 1 else -1)
            fill()
            monthListener?.onMonthChange(shown.get(JCalendar.YEAR), shown.get(JCalendar.MONTH) + 1)
        }
        return true
    }

    private fun select(calendar: Calendar) {
        selected = calendar.toString()
        fill()
        selectListener?.onCalendarSelect(calendar, true)
    }

    private fun day(d: Int) = Calendar().apply {
        year = shown.get(JCalendar.YEAR)
        month = shown.get(JCalendar.MONTH) + 1
        day = d
    }

    private fun fill() {
        val offset = shown.get(JCalendar.DAY_OF_WEEK) - JCalendar.SUNDAY
        val days = shown.getActualMaximum(JCalendar.DAY_OF_MONTH)
        cells.forEachIndexed { i, cell ->
            val d = i - offset + 1
            // Cells before the 1st and after the last day stay blank with no tag, so tapping them
            // does nothing. The library's CalendarView by default fills them with the neighbouring
            // months' days.
            val calendar = if (d in 1..days) day(d) else null
            val key = calendar?.toString()
            cell.tag = calendar
            cell.text = if (calendar == null) "" else "$d"
            cell.isSelected = key != null && key == selected
            cell.isActivated = key != null && schemes.containsKey(key)
        }
    }

    private fun oval(fill: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(fill)
        setStroke(3, ACCENT)
    }

    private companion object {
        const val ACCENT = 0xFFFF8A5C.toInt()
    }
}
