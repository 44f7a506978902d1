/*
 * Robolectric tests, with native graphics, of KouTuActivity, the screen that cuts an item out of a
 * photo. Each test opens it on a generated 40x40 PNG in the cache dir through KouTuActivity.start,
 * using a throwaway caller activity. One KouTuStubServer is shared by the whole class; setUp
 * resets its acceptedKey and status, and tests change them to force a refused request or an HTTP
 * 503. Results are read from the pixels of ivKouTu drawn to a bitmap and from the status text
 * shown in the window.
 */
package com.lansadex.module_home

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KouTuActivityTest {

    companion object {
        /**
         * Started lazily once for the whole class, with its URL stored in "koutu.base.url" before
         * any activity is built.
         */
        private val server by lazy {
            KouTuStubServer().also { System.setProperty("koutu.base.url", it.start()) }
        }
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The server outlives each test, so a key or status set by an earlier test must be cleared
        // here.
        server.acceptedKey = null
        server.status = 200
    }

    /** A 40x40 white photo with a red square in the middle, opened the way FenLeiActivity does. */
    private fun open(): KouTuActivity {
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.WHITE)
        // The red square spans pixels 10 to 30, that is 25% to 75% of each side, inside a white
        // frame.
        Canvas(photo).drawRect(10f, 10f, 30f, 30f, Paint().apply { color = Color.RED })
        val file = File(app.cacheDir, "shirt.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A plain caller lets nextStartedActivity return the exact intent start() builds.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        KouTuActivity.start(caller, file.path, "上衣")
        return Robolectric.buildActivity(KouTuActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
    }

    private fun screen(a: KouTuActivity): Bitmap {
        val v = a.binding.ivKouTu
        // Draws the view at its laid-out size, so pixel coordinates are view coordinates, not
        // photo coordinates.
        return Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
    }

    /**
     * Searches the view tree depth-first for a TextView showing exactly this text.
     */
    private fun shows(v: View, text: String): Boolean = (v is TextView && v.text.toString() == text) ||
        (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), text) })

    @Test
    fun autoSaveShowsCutOutWithTransparentBorder() {
        val a = open()
        // Before any processing, the corner shows the white photo.
        assertEquals(Color.WHITE, screen(a).getPixel(1, 1))

        a.binding.tvEvent.performClick()
        // The request is asynchronous; this waits for the success text anywhere in the window.
        waitUntil { shows(a.window.decorView, "生成完成!") }

        val shown = screen(a)
        assertEquals(0, Color.alpha(shown.getPixel(1, 1)))
        assertEquals(0, Color.alpha(shown.getPixel(shown.width - 2, shown.height - 2)))
        // After the cut, the white frame has become fully transparent while the red centre stays
        // opaque red.
        assertEquals(Color.RED, shown.getPixel(shown.width / 2, shown.height / 2))
    }

    @Test
    fun refusedRequestKeepsTheImage() {
        // The server refuses this key, and the activity must show the failure text.
        server.acceptedKey = "another key"
        val a = open()

        a.binding.tvEvent.performClick()
        waitUntil { shows(a.window.decorView, "生成失败!") }

        // The failure leaves the original white corner in place.
        assertEquals(Color.WHITE, screen(a).getPixel(1, 1))
    }

    @Test
    fun serverErrorEndsAsFailureAndKeepsTheImage() {
        server.status = 503
        val a = open()

        a.binding.tvEvent.performClick()
        waitUntil { shows(a.window.decorView, "生成失败!") }

        assertEquals(Color.WHITE, screen(a).getPixel(1, 1))
    }

    @Test
    fun exportOpensItemFormWithPngInFilesDir() {
        val a = open()
        a.binding.titleBar.findViewById<View>(R.id.iv_right)!!.performClick()

        // The export starts DanPinXinXiActivity only after writing the file, so the test waits for
        // the start.
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(DanPinXinXiActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertEquals("上衣", DanPinXinXiActivity.category0)
        val png = app.filesDir.listFiles { f -> f.name.endsWith(".png") }!!.single()
        // Exactly one PNG is written to filesDir, and it keeps the photo's 40-pixel width.
        assertEquals(40, BitmapFactory.decodeFile(png.path).width)
    }

    @Test
    fun manualModeCutsOutTheTracedPolygon() {
        val a = open()
        assertTrue(a.binding.tvZiDong.isSelected)
        assertEquals("点击开始一键抠图", a.binding.tvEvent.text.toString())

        a.binding.tvShouDong.performClick()
        assertTrue(a.binding.tvShouDong.isSelected)
        assertFalse(a.binding.tvZiDong.isSelected)
        // Manual mode swaps the selected tab and relabels the action button.
        assertEquals("保存操作", a.binding.tvEvent.text.toString())

        // Trace the square from 10% to 60% of the view: white photo at its corner, red at its centre.
        val v = a.binding.ivKouTu
        val (l, t, r, b) = listOf(0.1f * v.width, 0.1f * v.height, 0.6f * v.width, 0.6f * v.height)
        // DOWN at the top-left corner, MOVE clockwise round the other three corners, then UP back
        // at bottom-left closes the polygon.
        listOf(MotionEvent.ACTION_DOWN to (l to t), MotionEvent.ACTION_MOVE to (r to t),
            MotionEvent.ACTION_MOVE to (r to b), MotionEvent.ACTION_MOVE to (l to b), MotionEvent.ACTION_UP to (l to b))
            .forEach { (action, p) -> v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p.first, p.second, 0)) }
        a.binding.tvEvent.performClick()

        val shown = screen(a)
        assertEquals(Color.WHITE, shown.getPixel((0.2f * v.width).toInt(), (0.2f * v.height).toInt()))
        // At 0.2 the point is inside the trace but on white photo; at 0.5 it is inside the trace
        // and on the red square.
        assertEquals(Color.RED, shown.getPixel((0.5f * v.width).toInt(), (0.5f * v.height).toInt()))
        // At 0.7 the point lies within the red square's 25% to 75% span but outside the 10% to 60%
        // trace, so its transparency comes from the cut and not from the photo.
        assertEquals(0, Color.alpha(shown.getPixel((0.7f * v.width).toInt(), (0.7f * v.height).toInt())))
        assertEquals(0, Color.alpha(shown.getPixel(1, 1)))

        a.binding.tvZiDong.performClick()
        assertTrue(a.binding.tvZiDong.isSelected)
        // Switching back restores auto mode and its label.
        assertEquals("点击开始一键抠图", a.binding.tvEvent.text.toString())
    }
}
