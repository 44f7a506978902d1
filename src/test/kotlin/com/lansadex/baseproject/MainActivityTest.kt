/*
 * Launches MainActivity under Robolectric with native graphics on a fixed 360x720dp xhdpi screen,
 * then clicks each of the four tabs in turn. Before the activity is built, it starts the weather
 * server, stores a KouTuStubServer's base URL in the "koutu.base.url" system property and sets the
 * located city to "北京", so these are in place when the screens are created. For each tab it checks
 * that exactly one visible fragment of the paired type is shown and that the tab is selected. It
 * then waits for that tab's expected text, prints every non-blank text shown and writes a PNG of
 * the whole window to target/start/tabN.png.
 */
package com.lansadex.baseproject

import android.graphics.Bitmap
import android.os.Looper
import androidx.core.view.drawToBitmap
import com.example.module_dapei.ui.DaPeiFragment
import com.example.module_shouzhang.ui.ShouZhangFragment
import com.lansadex.module_home.ui.HomeFragment
import com.lansadex.module_tianxing_weather.CityGeocoderShadow
import com.lansadex.module_tianxing_weather.locateAt
import com.lansadex.module_tianxing_weather.startWeatherServer
import com.lansadex.module_tianxing_weather.ui.TempFragment
import com.lansadex.stubs.KouTuStubServer
import com.lansadex.texts
import com.lansadex.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: opens the launcher as a new user would, walks the four tabs, prints what each shows and
 * saves a screenshot of each under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [CityGeocoderShadow::class])
class MainActivityTest {

    @Test
    fun walksTheFourTabs() {
        startWeatherServer()
        // start() returns the base URL that the property then carries.
        System.setProperty("koutu.base.url", KouTuStubServer().start())
        locateAt("北京")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = listOf(
            activity.binding.tabYiGui to HomeFragment::class.java,
            activity.binding.tabDaPei to DaPeiFragment::class.java,
            activity.binding.tabShouZhang to ShouZhangFragment::class.java,
            activity.binding.tabTianQi to TempFragment::class.java,
        )
        // Expected markers, indexed like tabs and matched as substrings: the first tab must show
        // "上装", the second and fourth "℃", the third "添加日记".
        val expected = listOf("上装", "℃", "添加日记", "℃")
        val dir = File("target/start").apply { mkdirs() }
        tabs.forEachIndexed { index, (tab, type) ->
            tab.performClick()
            // single throws when no fragment is visible or when more than one is, so a switch that
            // leaves the previous tab's fragment visible fails here.
            val fragment = activity.supportFragmentManager.fragments.single { it.isVisible }
            assertTrue(type.isInstance(fragment))
            assertTrue(tab.isSelected)
            // Content may arrive after later looper tasks or network replies; waitUntil idles the
            // main looper for up to about 5 s until the marker appears.
            waitUntil { fragment.requireView().texts().any { it.contains(expected[index]) } }
            println("${tab.text}: ${fragment.requireView().texts().filter { it.isNotBlank() }.joinToString(" | ")}")
            // Advances the simulated clock by one more second, so that delayed posts such as
            // animations run before the screenshot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            File(dir, "tab$index.png").outputStream().use {
                // PNG is lossless, so the quality argument of 100 has no effect.
                activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }
}
