/*
 * Robolectric tests drive the outfit screens end to end. They open the outfit tab of MainActivity
 * or start a screen directly, tap views, and check the launched activity, the toasts, the drawn
 * pixels and the rows in DaPeiDatabase. opened() builds whichever activity the last tap launched.
 * pick() answers the picture picker by feeding file paths straight to its result listener. png()
 * writes solid-colour images whose pixels the assertions then look for. setUp() starts every test
 * with empty outfit and wardrobe databases and the stub weather server.
 */
package com.example.module_dapei

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import com.example.module.database.DaPeiDatabase
import com.example.module.database.YiGuiDatabase
import com.example.module.database.entity.DaPeiXinXiEntity
import com.example.module.database.entity.YiGuiDanPinEntity
import com.example.module_dapei.databinding.ItemDaPeiCategoryBinding
import com.example.module_dapei.ui.DaPeiFenLeiActivity
import com.example.module_dapei.ui.DaPeiFragment
import com.example.module_dapei.ui.DaPeiXinXiActivity
import com.example.module_dapei.ui.DaPeiXuanZeDanPinActivity
import com.example.module_dapei.ui.DaPeiXuanZeDanPinPagerFragment
import com.example.module_dapei.ui.PicEditActivity
import com.lansadex.baseproject.MainActivity
import com.lansadex.stubs.TianXingWeatherStubServer
import com.lansadex.tapRight
import com.lansadex.waitUntil
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Native graphics mode makes bitmaps, PNG encoding and drawToBitmap produce real pixels, which the
 * colour assertions read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DaPeiTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use calls getInstance() again instead of holding one dao per test
     * instance.
     */
    private val dao get() = DaPeiDatabase.getInstance().dao()
    /**
     * A plain Activity used only as the context for the static start() calls. It is lazy, so tests
     * that never start a screen directly never build it.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun setUp() {
        // Publishes the stub server's address in the tianxing.base.url property before any screen
        // is built in the test.
        System.setProperty("tianxing.base.url", TianXingWeatherStubServer.start())
        // Granted up front, so screens that check this permission find it already given.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Both databases are emptied on an IO thread before each test, so counts such as the
        // single stored outfit cannot include rows from an earlier test.
        runBlocking(Dispatchers.IO) {
            DaPeiDatabase.getInstance().clearAllTables()
            YiGuiDatabase.getInstance().clearAllTables()
        }
    }

    /**
     * Runs every task queued on the main looper, so posted clicks, launches and UI updates land
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Writes a 40 by 40 image of one colour into filesDir and returns its path. Reusing a name
     * overwrites the earlier file.
     */
    private fun png(name: String, color: Int) = File(app.filesDir, name).apply {
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // PNG is lossless, so the pixel checks read back exactly the colour written.
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /**
     * Takes the next launched intent off the queue, fails unless it targets T, then builds T with
     * that intent. Calls must follow the order in which screens were launched.
     */
    private inline fun <reified T : Activity> opened(): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Taps [v], then answers the picture picker it opens with [paths]. */
    private fun pick(v: View, vararg paths: String) {
        // PictureSelector ignores a call within 600 ms of the last one, kept in a static across tests.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
            .setLong(null, Long.MIN_VALUE / 2)
        // Half of Long.MIN_VALUE, set just above, keeps any difference from now huge and positive
        // rather than overflowing, so this tap is never ignored.
        v.performClick()
        idle()
        // Consumes the picker's launch intent, so the next opened() sees the screen launched after
        // the result.
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(app).nextStartedActivity.component?.className)
        // Answers as the picker would. The listener the tapped screen left in the shared selector
        // config receives one LocalMedia per path, each with only realPath set.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(paths.map { LocalMedia().apply { realPath = it } }))
    }

    /**
     * An outfit row with the given category and temperature text. Only the first flag is true,
     * which the form shows as tvJiJieCun selected.
     */
    private fun outfit(category: String, wenDu: String) =
        DaPeiXinXiEntity(null, category, wenDu, true, false, false, false, "", "")

    /**
     * Blocks for the first value the category's flow emits, giving a snapshot rather than a live
     * view.
     */
    private fun rows(category: String) = runBlocking { dao.getData(category).first() }

    /**
     * Launches MainActivity, switches to the outfit tab and returns the category list of its
     * DaPeiFragment. single() fails unless exactly one such fragment exists.
     */
    private fun daPeiTab(): RecyclerView {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.tabDaPei.performClick()
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<DaPeiFragment>().single().binding.rv
    }

    @Test
    fun detailListsTheCategorysOutfitsAndOpensOne() {
        // The two outfits sit in different categories, so the detail list must filter: only the
        // 18℃ outfit belongs to the first row.
        runBlocking {
            dao.add(outfit("工作", "18℃"))
            dao.add(outfit("休闲", "30℃"))
        }
        val rv = daPeiTab()
        // Six category rows are listed.
        assertEquals(6, rv.adapter!!.itemCount)
        val first = ItemDaPeiCategoryBinding.bind(rv.getChildAt(0))
        // Row 0's picture must match match_pic_1 pixel for pixel.
        assertTrue((first.ivCategory.drawable as BitmapDrawable).bitmap
            .sameAs(BitmapFactory.decodeResource(app.resources, R.mipmap.match_pic_1)))
        first.ivDetail.performClick()
        val list = opened<DaPeiFenLeiActivity>().binding.rv
        // The detail list loads asynchronously, so the test waits for a bound row with an iv view
        // before counting.
        waitUntil { list.findViewById<View>(R.id.iv) != null }
        assertEquals(1, list.adapter!!.itemCount)
        // Tapping the only row opens the form filled from that outfit.
        list.getChildAt(0).performClick()
        assertEquals("18℃", opened<DaPeiXinXiActivity>().binding.etvWenDu.text.toString())
    }

    @Test
    fun addPicksAPictureForTheEditor() {
        val rv = daPeiTab()
        // Row 1's add button goes through the picker. The editor must then hold category 休闲 and
        // show the red picture.
        pick(ItemDaPeiCategoryBinding.bind(rv.getChildAt(1)).ivAdd, png("bg.png", Color.RED))
        val edit = opened<PicEditActivity>()
        assertEquals("休闲", PicEditActivity.category)
        assertEquals(Color.RED, (edit.binding.img.drawable as BitmapDrawable).bitmap.getPixel(1, 1))
    }

    @Test
    fun itemsAreTickedUpToNineAndBecomeStickers() {
        // Ten wardrobe items, five in each category, so ticking all of them goes past the nine
        // allowed.
        runBlocking {
            (1..10).forEach {
                YiGuiDatabase.getInstance().dao().addDanPin(YiGuiDanPinEntity().apply {
                    id = null
                    category0 = if (it <= 5) "上装" else "下装"
                    image = png("item$it.png", Color.BLUE)
                })
            }
        }
        // Starts the editor with a red background under category 派对. Tool 1 then opens the item
        // chooser.
        PicEditActivity.start(host, png("bg.png", Color.RED), "派对")
        val edit = opened<PicEditActivity>()
        edit.binding.rv.getChildAt(1).performClick()
        val xuanZe = opened<DaPeiXuanZeDanPinActivity>()
        // Finds the chooser page whose category0 argument matches. It is null until that fragment
        // and its view exist.
        fun page(category0: String) = xuanZe.supportFragmentManager.fragments
            .filterIsInstance<DaPeiXuanZeDanPinPagerFragment>()
            .firstOrNull { it.arguments?.getString("category0") == category0 }?.view as RecyclerView?
        waitUntil { page("上装")?.childCount == 5 && page("下装")?.childCount == 5 }
        listOf("上装", "下装").forEach { c -> (0 until 5).forEach { page(c)!!.getChildAt(it).performClick() } }
        xuanZe.binding.titleBar.tapRight()
        // Confirming with ten ticked shows the limit toast and keeps the chooser open.
        assertEquals("您最多选择9个单品", ShadowToast.getTextOfLatestToast())
        assertFalse(xuanZe.isFinishing)
        idle()
        // Tapping the first entry in the selected strip unticks it, leaving nine, so the next
        // confirm closes the chooser.
        xuanZe.binding.rvSelected.getChildAt(0).performClick()
        xuanZe.binding.titleBar.tapRight()
        assertTrue(xuanZe.isFinishing)
        idle()
        // The centre of the edited picture is blue, so the chosen items were laid over the red
        // background.
        val shot = edit.binding.imgLayout.drawToBitmap()
        assertEquals(Color.BLUE, shot.getPixel(shot.width / 2, shot.height / 2))
    }

    @Test
    fun editedPictureIsSavedAsPngAndTheFormAddsTheOutfit() {
        DaPeiFenLeiActivity.start(host, "派对")
        // The category screen's upload button picks a white picture and opens the editor.
        pick(opened<DaPeiFenLeiActivity>().binding.tvUpload, png("white.png", Color.WHITE))
        val edit = opened<PicEditActivity>()
        // Tool 0 adds a blue item as a sticker, and tool 2 replaces the background with red.
        pick(edit.binding.rv.getChildAt(0), png("item.png", Color.BLUE))
        pick(edit.binding.rv.getChildAt(2), png("bg.png", Color.RED))
        val sticker = edit.binding.stickerView
        val x = sticker.width / 2f
        // Drags from the centre of the sticker view 60 px to the right, with down, move and up all
        // at the same height.
        listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + 60, MotionEvent.ACTION_UP to x + 60)
            .forEach { (action, at) -> sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, sticker.height / 2f, 0)) }
        edit.binding.titleBar.tapRight()
        // Saving finishes asynchronously, so the test waits until the next screen has been
        // launched.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val form = opened<DaPeiXinXiActivity>()
        // The saved file is told apart from the test's own short-named images by a name longer
        // than 20 characters. Exactly one such file must exist.
        val saved = app.filesDir.listFiles()!!.single { it.name.endsWith(".png") && it.name.length > 20 }
        // The first four bytes must be the PNG signature.
        assertEquals("\u0089PNG", String(saved.readBytes().copyOf(4), Charsets.ISO_8859_1))
        val picture = (form.binding.iv.drawable as BitmapDrawable).bitmap
        // The centre shows the red background and 60 px to the right shows the moved blue sticker,
        // so the drag is kept in the saved picture.
        assertEquals(Color.RED, picture.getPixel(picture.width / 2, picture.height / 2))
        assertEquals(Color.BLUE, picture.getPixel(picture.width / 2 + 60, picture.height / 2))
        assertEquals("派对", form.binding.tvFenLei.text.toString())

        // Filling the temperature, tapping tvJiJieXia and saving must store one 派对 row with isXia
        // set, isCun unset and the saved file's path.
        form.binding.etvWenDu.setText("20℃")
        form.binding.tvJiJieXia.performClick()
        form.binding.tvSave.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        waitUntil { rows("派对").size == 1 }
        rows("派对").single().let { assertTrue(it.wenDu == "20℃" && it.isXia && !it.isCun && it.image == saved.path) }
    }

    @Test
    fun formUpdatesAndDeletesAnOpenedOutfit() {
        runBlocking { dao.add(outfit("运动", "18℃")) }
        // The stored row, with its generated id, is the one the form is started with.
        val saved = rows("运动").single()
        DaPeiXinXiActivity.start(host, saved)
        var form = opened<DaPeiXinXiActivity>()
        // The form reflects the row's flags: tvJiJieCun is selected and tvJiJieXia is not.
        assertTrue(form.binding.tvJiJieCun.isSelected && !form.binding.tvJiJieXia.isSelected)
        form.binding.etvWenDu.setText("25℃")
        form.binding.tvSave.performClick()
        // Saving an opened outfit updates it in place. The category still holds one row, equal to
        // the old one except for wenDu, so the id is kept.
        waitUntil { rows("运动") == listOf(saved.copy(wenDu = "25℃")) }

        // The form is reopened with the updated row, and the title bar's right action deletes it.
        DaPeiXinXiActivity.start(host, rows("运动").single())
        form = opened()
        form.binding.titleBar.tapRight()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        waitUntil { rows("运动").isEmpty() }
    }
}
