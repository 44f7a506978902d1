/*
 * Robolectric tests for the shared lib_base helpers: the binding RecyclerView adapters, MMKVUtils
 * key-value storage and DateTimeUtils date conversions. The adapter tests use a minimal binding
 * whose root is a bare TextView. They lay out a detached RecyclerView by hand so that rows exist
 * as real children without an activity.
 */
package com.lansadex.lib_base

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvMultiSelectAdapter
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibBaseTest {

    /**
     * ViewBinding with a single TextView as its root, enough for the adapters to inflate and bind
     * rows.
     */
    private class TextBinding(val tv: TextView) : ViewBinding {
        override fun getRoot(): View = tv
    }

    /**
     * Shows each String item as the text of its row.
     */
    private open class TextAdapter : BindingRvAdapter<String, TextBinding>() {
        override fun getItemBinding(parent: ViewGroup): ViewBinding = TextBinding(TextView(parent.context))
        override fun onBind(holder: BaseBindingHolder<TextBinding>, item: String) {
            holder.binding.tv.text = item
        }
    }

    /**
     * The RecyclerView is never attached to a window, so no layout pass would run on its own;
     * measuring and laying it out at exactly 1080x1920 creates the visible rows as children.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val rv = RecyclerView(RuntimeEnvironment.getApplication())
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    @Test
    fun adapterClicksReportItemAndPositionAfterDataEdits() {
        val adapter = TextAdapter()
        val clicks = mutableListOf<Pair<String, Int>>()
        // Both listener styles are registered: setOnClickListener2 gets the item and its position,
        // setOnClickListener gets only the item.
        adapter.setOnClickListener2 { item, position -> clicks += item to position }
        val items = mutableListOf<String>()
        adapter.setOnClickListener { items += it }
        adapter.setEmptyView(android.R.layout.simple_list_item_1)
        val rv = show(adapter)
        // With no data and an empty view set, the only child is the empty view.
        assertEquals(1, rv.childCount)
        rv.getChildAt(0).performClick()
        // Clicking the empty view reaches neither listener; items also stays empty, as the later
        // check for listOf("c") confirms.
        assertTrue(clicks.isEmpty())

        adapter.setNewData(listOf("a", "b"))
        adapter.addData("c")
        // A fresh RecyclerView is laid out so that all three rows exist. After setNewData(a, b)
        // and addData(c), child 2 is "c", so the two-argument listener gets ("c", 2).
        show(adapter).getChildAt(2).performClick()
        assertEquals(listOf("c" to 2), clicks)
        assertEquals(listOf("c"), items)
        assertEquals(listOf("a", "b", "c"), adapter.data)
    }

    @Test
    fun multiSelectTogglesAndResetsOnNewData() {
        val adapter = object : BindingRvMultiSelectAdapter<String, TextBinding>() {
            override fun getItemBinding(parent: ViewGroup): ViewBinding = TextBinding(TextView(parent.context))
            override fun onBind(holder: BaseBindingHolder<TextBinding>, item: String) {}
        }
        adapter.setNewData(listOf("北京", "上海", "广州"))
        // Trace: select 2 gives {广州}, select 0 adds 北京, and the two taps on 1 turn 上海 on and then
        // off again.
        adapter.selectItem(2)
        adapter.selectItem(0)
        adapter.selectItem(1)
        adapter.selectItem(1)
        // selectedItems comes out in position order (北京 before 广州), not in the order of selection.
        assertEquals(listOf("北京", "广州"), adapter.selectedItems.map { it.value })
        assertTrue(adapter.isSelected("广州"))
        assertFalse(adapter.isSelected("上海"))
        // Replacing the data clears the selection, even for an item that is still present.
        adapter.setNewData(listOf("北京"))
        assertTrue(adapter.selectedItems.isEmpty())
    }

    @Test
    fun mmkvRoundTripsWithDefaults() {
        // Unsaved keys return the given default; the default's type fixes the stored type being
        // read.
        assertEquals("城市", MMKVUtils.get("city_x", "城市"))
        assertEquals(false, MMKVUtils.get("flag_x", false))
        assertEquals(0L, MMKVUtils.get<Long>("time_x", 0L))
        MMKVUtils.save("city_x", "北京")
        MMKVUtils.save("flag_x", true)
        MMKVUtils.save("time_x", 42L)
        assertEquals("北京", MMKVUtils.get("city_x", "城市"))
        assertEquals(true, MMKVUtils.get("flag_x", false))
        assertEquals(42L, MMKVUtils.get<Long>("time_x", 0L))
    }

    @Test
    fun dateTimeRoundTrips() {
        // The one-argument toDate formats as yyyy-MM-dd, and the one-argument toTimestamp parses
        // that same form, so both round trips give back the original values.
        val time = DateTimeUtils.toTimestamp("20240305", "yyyyMMdd")
        assertEquals("2024-03-05", DateTimeUtils.toDate(time))
        assertEquals(time, DateTimeUtils.toTimestamp(DateTimeUtils.toDate(time)))
        assertEquals("20240305", DateTimeUtils.toDateTime(time, "yyyyMMdd"))
        // "2024-3" parsed with yyyy-M has no day, and it must give the same timestamp as the first
        // of the month.
        assertEquals(DateTimeUtils.toTimestamp("2024-3", "yyyy-M"), DateTimeUtils.toTimestamp("2024-03-01"))
    }
}
