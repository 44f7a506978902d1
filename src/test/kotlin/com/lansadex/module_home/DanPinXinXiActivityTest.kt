/*
 * Robolectric tests of DanPinXinXiActivity, the form that creates, updates and deletes
 * YiGuiDanPinEntity rows through yiGuiDao. The first test opens it through the static start(),
 * adds a sub-category in the DialogX chooser and selects it. It then sets a date, seasons and text
 * fields, saves, and compares the stored row field by field. The second test opens an existing row
 * from a FenLeiActivity page, saves edits that include an unparseable price, then reopens the row
 * and deletes it from the title bar.
 */
package com.lansadex.module_home

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.example.module.database.entity.YiGuiDanPinEntity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home.databinding.DialogDanPinAddCategory1Binding
import com.lansadex.module_home.databinding.DialogDanPinCategory1Binding
import com.lansadex.module_home.ui.DanPinXinXiActivity
import com.lansadex.module_home.ui.FenLeiActivity
import com.lansadex.module_home.ui.FenLeiPagerFragment
import com.lansadex.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DanPinXinXiActivityTest {

    /**
     * Blocks the test thread on the first emission of the DAO's Flow of items under category0 "其他"
     * and the given category1.
     */
    private fun stored(category1: String) = runBlocking { yiGuiDao.getDanPinData("其他", category1).first() }

    @Test
    fun newItemIsSavedWithChosenSubCategoryDateAndFields() {
        // With a null caller, start only records its arguments; the activity built next without an
        // intent reads them, and the sub-category shows "默认" when none is given.
        DanPinXinXiActivity.start(null, null, "/data/cut.png", "其他")
        val a = Robolectric.buildActivity(DanPinXinXiActivity::class.java).setup().get()
        assertEquals("其他/默认", a.binding.tvFenLei.text.toString())

        a.binding.tvFenLei.performClick()
        val chooser = DialogDanPinCategory1Binding.bind(lastDialogView())
        // Row 0 of the chooser is its empty entry, which opens the add dialog.
        chooser.rv.tap(0)
        val add = DialogDanPinAddCategory1Binding.bind(lastDialogView())
        add.etv.setText("帽子")
        add.ivOk.performClick()
        // The added sub-category appears after the empty entry and "默认", so it sits at position 2.
        waitUntil { chooser.rv.items == listOf("", "默认", "帽子") }
        chooser.rv.tap(2)
        assertEquals("其他/帽子", a.binding.tvFenLei.text.toString())

        a.binding.tvGouRuShiJian.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so (2024, 2, 5) is 5 March, shown as
        // "2024-03-05".
        picker.updateDate(2024, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2024-03-05", a.binding.tvGouRuShiJian.text.toString())
        a.binding.tvJiJieXia.performClick()
        // After these two season taps, the expected entity below has its second and third boolean
        // flags set.
        a.binding.tvJiJieQiu.performClick()
        a.binding.etvJiaGe.setText("99.5")
        a.binding.etvMaShu.setText("L")
        a.binding.etvPinPai.setText("优衣库")
        a.binding.etvBeiZhu.setText("通勤")
        a.binding.tvSave.performClick()

        // Saving finishes the activity at once, while the write lands later, which is why the next
        // line waits for it.
        assertTrue(a.isFinishing)
        waitUntil { stored("帽子").isNotEmpty() }
        val saved = stored("帽子").single()
        // The id is copied from the saved row because the database assigns it; every other field
        // must match exactly.
        val expected = YiGuiDanPinEntity(saved.id, "其他", "帽子", "优衣库", 99.5, "L",
            DateTimeUtils.toTimestamp("2024-03-05"), false, true, true, false, "通勤", "/data/cut.png")
        assertEquals(expected, saved)
    }

    @Test
    fun itemOpenedFromItsPageIsUpdatedThenDeleted() {
        // Seeds one item with pinPai "旧" and price 10.0 under 其他/默认.
        runBlocking { yiGuiDao.addDanPin(danPin("其他", "默认").copy(pinPai = "旧", jiaGe = 10.0)) }
        FenLeiActivity.start(null, "其他")
        val list = Robolectric.buildActivity(FenLeiActivity::class.java).setup().get()
        lateinit var page: FenLeiPagerFragment
        // Waits for the 默认 pager fragment whose view exists and whose list has loaded; lastOrNull
        // takes the newest when several instances match.
        waitUntil {
            list.supportFragmentManager.fragments.filterIsInstance<FenLeiPagerFragment>()
                .lastOrNull { it.arguments?.getString("category1") == "默认" && it.view != null }
                ?.takeIf { it.binding.rv.items.isNotEmpty() }?.also { page = it } != null
        }
        page.binding.rv.tap(0)
        // The row tap starts DanPinXinXiActivity; the recorded intent is replayed to build it with
        // that row.
        val intent = shadowOf(list).nextStartedActivity
        val a = Robolectric.buildActivity(DanPinXinXiActivity::class.java, intent).setup().get()
        assertEquals("其他/默认", a.binding.tvFenLei.text.toString())
        assertEquals("旧", a.binding.etvPinPai.text.toString())

        a.binding.etvPinPai.setText("新")
        a.binding.etvJiaGe.setText("abc")
        a.binding.tvJiJieDong.performClick()
        a.binding.tvSave.performClick()
        waitUntil { stored("默认").single().pinPai == "新" }
        val updated = stored("默认").single()
        // A price of "abc" is stored as 0.0, replacing the earlier 10.0.
        assertEquals(0.0, updated.jiaGe, 0.0)
        assertTrue(updated.isDong)

        // Passing an entity opens the form on that existing row; its title bar's right icon
        // deletes the row and finishes.
        DanPinXinXiActivity.start(null, updated)
        val b = Robolectric.buildActivity(DanPinXinXiActivity::class.java).setup().get()
        b.binding.titleBar.findViewById<View>(R.id.iv_right)!!.performClick()
        assertTrue(b.isFinishing)
        waitUntil { stored("默认").isEmpty() }
    }
}
