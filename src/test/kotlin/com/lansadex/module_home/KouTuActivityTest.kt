package com.lansadex.module_home

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansadex.module_home.ui.DanPinXinXiActivity
import com.lansadex.module_home.ui.KouTuActivity
import com.lansadex.stubs.KouTuStubServer
import com.lansadex.waitUntil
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KouTuActivityTest {

    companion object {
        private val server by lazy {
            KouTuStubServer().also { System.setProperty("koutu.base.url", it.start()) }
        }
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.acceptedKey = null
    }

    /** A 40x40 white photo with a red square in the middle, opened the way FenLeiActivity does. */
    private fun open(): KouTuActivity {
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.WHITE)
        Canvas(photo).drawRect(10f, 10f, 30f, 30f, Paint().apply { color = Color.RED })
        val file = File(app.cacheDir, "shirt.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        KouTuActivity.start(caller, file.path, "上衣")
        return Robolectric.buildActivity(KouTuActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
    }

    private fun screen(a: KouTuActivity): Bitmap {
        val v = a.binding.ivKouTu
        return Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
    }

    private fun shows(v: View, text: String): Boolean = (v is TextView && v.text.toString() == text) ||
        (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), text) })

    private fun waitUntil(cond: () -> Boolean) {
        repeat(250) {
            if (cond()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(cond())
    }

    @Test
    fun autoSaveShowsCutOutWithTransparentBorder() {
        val a = open()
        assertEquals(Color.WHITE, screen(a).getPixel(1, 1))

        a.binding.tvEvent.performClick()
        waitUntil { shows(a.window.decorView, "生成完成!") }

        val shown = screen(a)
        assertEquals(0, Color.alpha(shown.getPixel(1, 1)))
        assertEquals(0, Color.alpha(shown.getPixel(shown.width - 2, shown.height - 2)))
        assertEquals(Color.RED, shown.getPixel(shown.width / 2, shown.height / 2))
    }

    @Test
    fun refusedRequestKeepsTheImage() {
        server.acceptedKey = "another key"
        val a = open()

        a.binding.tvEvent.performClick()
        waitUntil { shows(a.window.decorView, "生成失败!") }

        assertEquals(Color.WHITE, screen(a).getPixel(1, 1))
    }

    @Test
    fun exportOpensItemFormWithPngInFilesDir() {
        val a = open()
        a.binding.titleBar.findViewById<View>(R.id.iv_right)!!.performClick()

        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(DanPinXinXiActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertEquals("上衣", DanPinXinXiActivity.category0)
        val png = app.filesDir.listFiles { f -> f.name.endsWith(".png") }!!.single()
        assertEquals(40, BitmapFactory.decodeFile(png.path).width)
    }

    @Test
    fun togglingModesUpdatesTabsAndButton() {
        val a = open()
        assertEquals("手动抠图初始化失败，暂时无法使用手动抠图功能", ShadowToast.getTextOfLatestToast())
        assertTrue(a.binding.tvZiDong.isSelected)
        assertEquals("点击开始一键抠图", a.binding.tvEvent.text.toString())

        a.binding.tvShouDong.performClick()
        assertTrue(a.binding.tvShouDong.isSelected)
        assertFalse(a.binding.tvZiDong.isSelected)
        assertEquals("保存操作", a.binding.tvEvent.text.toString())
        a.binding.tvEvent.performClick()
        assertEquals(Color.WHITE, screen(a).getPixel(1, 1))

        a.binding.tvZiDong.performClick()
        assertTrue(a.binding.tvZiDong.isSelected)
        assertEquals("点击开始一键抠图", a.binding.tvEvent.text.toString())
    }
}
