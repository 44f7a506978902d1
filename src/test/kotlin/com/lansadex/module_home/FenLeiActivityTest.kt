/*
 * Robolectric tests of FenLeiActivity, the screen for one top-level category (category0). It shows
 * a chip list whose entries are an empty first entry followed by sub-categories, and a ViewPager
 * with one FenLeiPagerFragment per sub-category. The tests cover opening it from HomeFragment and
 * keeping the chips and pages in step. They also cover adding and deleting sub-categories through
 * the DialogX chooser, and the upload path from the media-permission request, through
 * PictureSelector's result callback, to KouTuActivity.
 */
package com.lansadex.module_home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.example.module.database.entity.YiGuiFenLeiEntity
import com.lansadex.baseproject.MainActivity
import com.lansadex.module_home.databinding.DialogDanPinAddCategory1Binding
import com.lansadex.module_home.databinding.DialogDanPinCategory1Binding
import com.lansadex.module_home.databinding.ItemDanPinCategory1Binding
import com.lansadex.module_home.databinding.ItemFenLeiCategory1Binding
import com.lansadex.module_home.ui.FenLeiActivity
import com.lansadex.module_home.ui.FenLeiPagerFragment
import com.lansadex.module_home.ui.HomeFragment
import com.lansadex.module_home.ui.KouTuActivity
import com.lansadex.waitUntil
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FenLeiActivityTest {

    /**
     * start with a null caller records the category0; the activity built without an intent then
     * shows it.
     */
    private fun open(category0: String): FenLeiActivity {
        FenLeiActivity.start(null, category0)
        return Robolectric.buildActivity(FenLeiActivity::class.java).setup().get()
    }

    /**
     * Finds the page by its "category1" argument once its view exists; lastOrNull takes the newest
     * when the pager has recreated fragments.
     */
    private fun FenLeiActivity.page(category1: String) = supportFragmentManager.fragments
        .filterIsInstance<FenLeiPagerFragment>()
        .lastOrNull { it.arguments?.getString("category1") == category1 && it.view != null }

    /**
     * False when the chip at position is not laid out yet; the == true also turns a null chain
     * into false.
     */
    private fun FenLeiActivity.chipSelected(position: Int) = binding.rv
        .findViewHolderForAdapterPosition(position)?.itemView
        ?.let { ItemFenLeiCategory1Binding.bind(it).tv.isSelected } == true

    @Test
    fun homeCategoryOpensItsChipsAndPages() {
        runBlocking {
            yiGuiDao.addFenLei(YiGuiFenLeiEntity(category0 = "下装", category1 = "短裤"))
            // Seeds a sub-category "短裤" and one item under 下装/默认, so one page has content and one
            // is empty.
            yiGuiDao.addDanPin(danPin("下装", "默认"))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The home list holds Pairs whose first value is the category name, in this fixed order;
        // tap(1) opens "下装".
        assertEquals(listOf("上装", "下装", "鞋子", "包包", "配饰", "其他"),
            home.binding.rv.items.map { (it as Pair<*, *>).first })
        home.binding.rv.tap(1)

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FenLeiActivity::class.java.name, intent.component?.className)
        val a = Robolectric.buildActivity(FenLeiActivity::class.java, intent).setup().get()
        assertEquals("下装", a.binding.titleBar.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The chips are "", "默认" and the stored "短裤", but the pager has two pages, so chip n maps
        // to page n - 1 and the empty entry has no page.
        waitUntil { a.binding.rv.items == listOf("", "默认", "短裤") && a.page("默认") != null }
        assertEquals(2, a.binding.viewPager.adapter!!.itemCount)
        waitUntil { a.page("默认")!!.binding.rv.items.size == 1 }

        // Tapping chip 2 ("短裤") moves the pager to page 1.
        a.binding.rv.tap(2)
        assertEquals(1, a.binding.viewPager.currentItem)
        waitUntil { a.page("短裤") != null }
        val empty = a.page("短裤")!!.binding.rv
        // The empty page has no data, yet its adapter still reports one row: its empty view.
        waitUntil { empty.items.isEmpty() && empty.adapter!!.itemCount == 1 }

        a.binding.viewPager.currentItem = 0
        // Paging back by hand moves the chip selection too, so chips and pages follow each other
        // both ways.
        waitUntil { a.chipSelected(1) && !a.chipSelected(2) }
    }

    @Test
    fun chooserAddsAndDeletesSubCategories() {
        val a = open("包包")
        waitUntil { a.binding.rv.items == listOf("", "默认") }
        // Chip 0, the empty entry, opens the sub-category chooser dialog; the chooser's own row 0
        // opens the add dialog.
        a.binding.rv.tap(0)
        val chooser = DialogDanPinCategory1Binding.bind(lastDialogView())
        chooser.rv.tap(0)
        val add = DialogDanPinAddCategory1Binding.bind(lastDialogView())

        add.ivOk.performClick()
        // An empty name only shows this toast; the list below still lacks an empty entry.
        assertEquals("请输入分类名", ShadowToast.getTextOfLatestToast())
        add.etv.setText("斜挎")
        add.ivOk.performClick()
        // The new sub-category reaches both the chip list and the open chooser, and the pager
        // grows to two pages.
        waitUntil { a.binding.rv.items == listOf("", "默认", "斜挎") && chooser.rv.items.size == 3 }
        assertEquals(2, a.binding.viewPager.adapter!!.itemCount)

        // Choosing a sub-category in the chooser selects its page: row 2 is page 1.
        chooser.rv.tap(2)
        waitUntil { a.binding.viewPager.currentItem == 1 }
        a.binding.rv.tap(0)
        val chooser2 = DialogDanPinCategory1Binding.bind(lastDialogView())
        waitUntil { chooser2.rv.findViewHolderForAdapterPosition(2) != null }
        // The delete icon on chooser row 2 removes "斜挎" from the chips and from the chooser.
        ItemDanPinCategory1Binding.bind(chooser2.rv.findViewHolderForAdapterPosition(2)!!.itemView)
            .ivDelete.performClick()
        waitUntil { a.binding.rv.items == listOf("", "默认") && chooser2.rv.items.size == 2 }
    }

    @Test
    fun uploadAsksPermissionThenHandsPickedImageToKouTu() {
        val a = open("上装")
        // PictureSelector ignores a call within 600 ms of its previous one; time passes before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(17))
        a.binding.tvUpload.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The upload tap asks for READ_MEDIA_IMAGES only.
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The grant is set on the shadow application and the result is then delivered to the
        // activity by hand, as the framework callback does not happen by itself here.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        // With permission granted, the activity starts PictureSelector's own activity.
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(a).nextStartedActivity.component?.className)

        // Calls the result listener held by the global SelectorProviders config directly, as
        // though one image with this path had been picked.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = "/sdcard/DCIM/shirt.jpg" }))
        assertEquals(KouTuActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertEquals("上装", KouTuActivity.category)
        // imagePath is a private static field, read by reflection with a null receiver.
        val imagePath = KouTuActivity::class.java.getDeclaredField("imagePath").apply { isAccessible = true }
        assertEquals("/sdcard/DCIM/shirt.jpg", imagePath.get(null))
    }
}
