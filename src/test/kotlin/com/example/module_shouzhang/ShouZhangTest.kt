/*
 * Robolectric tests for the journal tab: a month calendar with marked days, the cards for the
 * chosen day, and the diary and outfit screens those cards open, all checked against DiaryDatabase
 * rows. shouZhang() opens MainActivity on the tab and returns its binding. cells, cell() and
 * card() read the calendar grid and card list from that binding. open() builds whichever activity
 * the last tap launched and records its controller, so close() can end it after the test. The last
 * two tests call DiaryViewModel directly and cancel its collecting job at the end.
 */
package com.example.module_shouzhang

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.example.module.database.DaPeiDatabase
import com.example.module.database.DiaryDatabase
import com.example.module.database.dao.DiaryViewModel
import com.example.module.database.entity.DaPeiXinXiEntity
import com.example.module.database.entity.DiaryEntity
import com.example.module_shouzhang.databinding.FragmentShouZhangBinding
import com.example.module_shouzhang.databinding.ItemShouZhangXuanZeTaoZhuangBinding
import com.example.module_shouzhang.ui.ShouZhangDiaryActivity
import com.example.module_shouzhang.ui.ShouZhangFragment
import com.example.module_shouzhang.ui.ShouZhangXuanZeTaoZhuangActivity
import com.example.module_shouzhang.ui.ShouZhangXuanZeTaoZhuangPagerFragment
import com.lansadex.baseproject.MainActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.tapRight
import com.lansadex.texts
import com.lansadex.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ShouZhangTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val dao get() = DiaryDatabase.getInstance().dao()
    /**
     * Read once when the test instance is made; todayKey, otherDay and the expected calendar
     * values all derive from it.
     */
    private val today = Calendar.getInstance()
    /**
     * A day key in yyyyMMdd form, for example 20240305, the same form that entries store as
     * mapDate.
     */
    private val todayKey = DateTimeUtils.toDateTime(today.timeInMillis, "yyyyMMdd")
    /**
     * Every controller built by open(), so close() can end each screen.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun clear() = runBlocking(Dispatchers.IO) {
        // Both databases are emptied on an IO thread before every test.
        DiaryDatabase.getInstance().clearAllTables()
        DaPeiDatabase.getInstance().clearAllTables()
    }

    /** Ends the screens, so that they leave EventBus. */
    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    /**
     * A diary entry for a yyyyMMdd key: date holds its timestamp and mapDate holds the key itself.
     * The title and image default to empty.
     */
    private fun entry(key: String, title: String = "", image: String = "") = DiaryEntity().apply {
        date = DateTimeUtils.toTimestamp(key, "yyyyMMdd")
        mapDate = key
        this.title = title
        this.image = image
    }

    /**
     * First value of the day's flow, looked up by the same timestamp that entry() stores.
     */
    private fun rows(key: String) = runBlocking { dao.getData(DateTimeUtils.toTimestamp(key, "yyyyMMdd")).first() }

    /**
     * intent defaults to the next launched one and consumes it. Passing null builds the activity
     * without an intent.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = shadowOf(app).nextStartedActivity): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()

    private fun shouZhang(): FragmentShouZhangBinding {
        // A null intent starts MainActivity directly rather than taking it from the launch queue.
        val main = open(MainActivity::class.java, null)
        main.binding.tabShouZhang.performClick()
        return main.supportFragmentManager.fragments.filterIsInstance<ShouZhangFragment>().single().binding
    }

    /**
     * Every day cell in grid order. The first child is skipped and the remaining rows are
     * flattened, so index 0 is the first column of the first week row.
     */
    private val FragmentShouZhangBinding.cells
        get() = calendarView.children.drop(1).flatMap { (it as ViewGroup).children }.map { it as TextView }.toList()

    /**
     * Fails unless exactly one cell shows that day number.
     */
    private fun FragmentShouZhangBinding.cell(day: Int) = cells.single { it.text.toString() == "$day" }

    /** A day of this month other than today. */
    private val otherDay = if (today[Calendar.DAY_OF_MONTH] == 10) 11 else 10
    /**
     * Example: todayKey 20240510 gives otherDay 11 and otherKey 20240511. Both 10 and 11 have two
     * digits, so the key stays in yyyyMMdd form.
     */
    private val otherKey = todayKey.take(6) + otherDay

    private fun FragmentShouZhangBinding.card(position: Int): View {
        // Cards bind asynchronously, and a holder exists only while its card is laid out, so the
        // test waits for it first.
        waitUntil { recyclerView.findViewHolderForAdapterPosition(position) != null }
        return recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun journalShowsTheMonthMarksDaysWithEntriesAndTheTappedDaysCards() {
        // The only entry is on otherDay, so it must be the sole marked cell, and today's cards
        // stay in their empty form.
        runBlocking { dao.add(entry(otherKey, "春游").apply { content = "去公园" }) }
        val b = shouZhang()
        // Twelve labels indexed by Calendar.MONTH, which counts from 0: 一月 is at 0 and 十二月 is at
        // 11.
        val months = "一二三四五六七八九十".map { "${it}月" } + listOf("十一月", "十二月")
        assertEquals("${today[Calendar.YEAR]}", b.tvYear.text.toString())
        assertEquals(months[today[Calendar.MONTH]], b.tvMonth.text.toString())
        val cells = b.cells
        val first = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Day 1 sits in its weekday's column with Sunday, DAY_OF_WEEK 1, as column 0, so weeks
        // start on Sunday.
        assertEquals("1", cells[first[Calendar.DAY_OF_WEEK] - 1].text.toString())
        // There are exactly as many non-empty cells as days in the month, so padding cells are
        // blank.
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), cells.count { it.text.isNotEmpty() })
        // Marks load asynchronously, and a marked day shows as activated.
        waitUntil { b.cell(otherDay).isActivated }
        assertEquals(1, cells.count { it.isActivated })
        // With no entry for today, the two cards offer to add an outfit and a diary.
        waitUntil { b.recyclerView.texts() == listOf("添加今日穿搭", "添加日记") }

        b.cell(otherDay).performClick()
        // Choosing otherDay shows its diary card with the entry's title and content.
        waitUntil { b.recyclerView.texts() == listOf("添加今日穿搭", "日记", "春游", "去公园") }

        val w = b.calendarView.width.toFloat()
        // A fling from 90% to 10% of the width within 9 ms moves one month forward. The modulo
        // wraps December to 一月.
        b.calendarView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w * 0.9f, 50f, 0))
        b.calendarView.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, w * 0.1f, 50f, 0))
        assertEquals(months[(today[Calendar.MONTH] + 1) % 12], b.tvMonth.text.toString())
    }

    @Test
    fun diaryIsWrittenSavedReopenedAndEdited() {
        val b = shouZhang()
        // Card 1 is the diary card; with no entry it opens an empty diary for today.
        b.card(1).performClick()
        var diary = open(ShouZhangDiaryActivity::class.java).binding
        assertEquals(DateTimeUtils.toDate(today.timeInMillis), diary.tvDate.text.toString())
        // Saving without a title is refused with a toast.
        diary.tvSave.performClick()
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        diary.etvBiaoTi.setText("晴天")
        diary.etvNeiRong.setText("散步")
        // The mood tapped here is stored as xinQing 2, as the final row check shows.
        diary.ivXinQing1.performClick()
        diary.tvSave.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The journal list picks up the saved entry without being reopened.
        waitUntil { "晴天" in b.recyclerView.texts() }

        b.card(1).performClick()
        diary = open(ShouZhangDiaryActivity::class.java).binding
        // Reopening the same card loads the saved title and mood.
        assertEquals("晴天", diary.etvBiaoTi.text.toString())
        assertTrue(diary.ivXinQing1.isSelected && !diary.ivXinQing0.isSelected)
        diary.etvBiaoTi.setText("雨天")
        diary.tvSave.performClick()
        waitUntil { b.recyclerView.texts().containsAll(listOf("雨天", "散步")) }
        // Saving again edits the same entry: the day still has a single row, now titled 雨天, and
        // its content is kept.
        rows(todayKey).single().let { assertTrue(it.title == "雨天" && it.xinQing == 2) }
    }

    @Test
    fun deleteRemovesAnEntryWithoutPictureAndClearsOneWithPicture() {
        // Today's entry has a picture and otherDay's entry has none, so the two delete paths can
        // be compared.
        runBlocking {
            dao.add(entry(todayKey, "有图", "/x.png"))
            dao.add(entry(otherKey, "无图"))
        }
        val b = shouZhang()
        for (title in listOf("有图", "无图")) {
            // Today's cards show first, so only the second round switches to otherDay.
            if (title == "无图") b.cell(otherDay).performClick()
            waitUntil { title in b.recyclerView.texts() }
            b.card(1).performClick()
            open(ShouZhangDiaryActivity::class.java).binding.titleBar.tapRight()
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        }
        // The entry without a picture is removed. The one with a picture stays with an empty
        // title.
        waitUntil { rows(otherKey).isEmpty() && rows(todayKey).single().title.isEmpty() }
        // Its image path survives the delete.
        assertEquals("/x.png", rows(todayKey).single().image)
    }

    @Test
    fun outfitPickedAcrossTheCategoryPagesIsStoredOnTheDay() {
        val image = "/sdcard/outfit.png"
        runBlocking {
            // A 休闲 outfit with an image path, which the picker should offer.
            DaPeiDatabase.getInstance().dao().add(DaPeiXinXiEntity(null, "休闲", "", true, false, false, false, "", image))
        }
        val b = shouZhang()
        // Card 0 is the outfit card.
        b.card(0).performClick()
        val pick = open(ShouZhangXuanZeTaoZhuangActivity::class.java)
        pick.binding.titleBar.tapRight()
        // Confirming with nothing picked is refused with a toast.
        assertEquals("请选择套装", ShadowToast.getTextOfLatestToast())

        // The six category tabs load asynchronously. Tapping the second tab turns the pager to
        // page 1.
        waitUntil { pick.binding.rv.childCount == 6 }
        pick.binding.rv.getChildAt(1).performClick()
        assertEquals(1, pick.binding.viewPager.currentItem)
        // The first row of the 休闲 page as a binding. It is null until that fragment, its list and
        // a row with an iv view exist.
        fun item(): ItemShouZhangXuanZeTaoZhuangBinding? = pick.supportFragmentManager.fragments
            .filterIsInstance<ShouZhangXuanZeTaoZhuangPagerFragment>()
            .singleOrNull { it.arguments?.getString("category") == "休闲" }?.binding?.rv?.getChildAt(0)
            ?.takeIf { it.findViewById<View>(R.id.iv) != null }?.let { ItemShouZhangXuanZeTaoZhuangBinding.bind(it) }
        // Three taps toggle the mark on, off and on again, and each wait checks ivSelected after
        // its tap.
        for (picked in listOf(true, false, true)) {
            waitUntil { item() != null }
            item()!!.root.performClick()
            waitUntil { item()!!.ivSelected.isShown == picked }
        }
        pick.binding.titleBar.tapRight()
        assertTrue(pick.isFinishing)
        // Confirming writes the outfit's image into today's entry.
        waitUntil { rows(todayKey).any { it.image == image } }
        waitUntil { "今日穿搭" in b.recyclerView.texts() }
        // The card list then shows the outfit under 今日穿搭.
        assertTrue(b.recyclerView.findViewById<View>(R.id.iv_chuan_da)!!.isShown)
    }

    @Test
    fun aDayWithoutEntryGetsAPlaceholderUntilOneIsStored() {
        // Used without any screen; its callbacks fire as the database changes.
        val model = DiaryViewModel()
        var got: DiaryEntity? = null
        // The month is 3 for March, as the expected key 20240305 shows, unlike Calendar's
        // zero-based months.
        model.getData(2024, 3, 5) { got = it }
        waitUntil { got != null }
        // With no stored row, the callback gets a placeholder marked isNoData that still carries
        // the day's key and timestamp.
        assertTrue(got!!.isNoData)
        assertEquals("20240305", got!!.mapDate)
        assertEquals(DateTimeUtils.toTimestamp("2024-03-05"), got!!.date)
        // The collector keeps running, so storing an entry fires the callback again with the real
        // row.
        runBlocking { dao.add(entry("20240305", "记")) }
        waitUntil { got?.isNoData == false }
        assertEquals("记", got!!.title)
        // Cancels the collection so it does not outlive the test.
        model.dataJob?.cancel()
    }

    @Test
    fun marksCoverThePreviousToTheNextMonthAcrossAYearEnd() {
        // Keys just outside and just inside each edge of the range November 2024 to January 2025.
        runBlocking { listOf("20241031", "20241101", "20241215", "20250131", "20250201").forEach { dao.add(entry(it)) } }
        val model = DiaryViewModel()
        var keys: List<String>? = null
        // Asked for December 2024, the marks span the month before to the month after, across the
        // year end.
        model.getMapDate(2024, 12) { keys = it }
        waitUntil { keys != null }
        // Sorted because only the set of keys is checked. 20241031 and 20250201 fall outside the
        // range.
        assertEquals(listOf("20241101", "20241215", "20250131"), keys!!.sorted())
        // Cancels the collection so it stops delivering keys.
        model.mapDateJob?.cancel()
    }
}
