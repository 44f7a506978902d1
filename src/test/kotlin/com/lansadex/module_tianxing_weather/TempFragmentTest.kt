/*
 * A single Robolectric test for the TianQi tab. With the stub server running and the geocoder
 * answering 哈尔滨, TempFragment must show that city's current weather without any tap.
 */
package com.lansadex.module_tianxing_weather

import com.lansadex.baseproject.MainActivity
import com.lansadex.module_tianxing_weather.ui.TempFragment
import com.lansadex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TempFragmentTest {

    @Test
    fun showsTheWeatherOfTheLocatedCity() {
        startWeatherServer()
        locateAt("哈尔滨")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.tabTianQi.performClick()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TempFragment>().single()
        val b = fragment.binding
        // The figures arrive after the network answer, so the test waits for the temperature
        // before asserting. The expected values are the stub's data for 哈尔滨, including a
        // below-zero temperature.
        waitUntil { b.temp.text.isNotEmpty() }
        assertEquals("哈尔滨", b.city.text)
        assertEquals("-8℃", b.temp.text)
        assertEquals("55%", b.humidity.text)
        assertEquals("-5℃", b.tempMax.text)
    }
}
