/*
 * Robolectric tests for the weather card on the DaPei tab of MainActivity, fed by the in-process
 * stub weather server. setUp points the app at that server before each test. open builds
 * MainActivity, taps the DaPei tab, finds the single DaPeiFragment and waits until the card shows
 * a weather description. Tests that locate call locateAt before open, so the permissions, the GPS
 * fix and the geocoder's city are in place when the location label is tapped.
 */
package com.lansadex.module_tianxing_weather

import com.example.module_dapei.R as DaPeiR
import com.example.module_dapei.databinding.FragmentDaPeiBinding
import com.example.module_dapei.ui.DaPeiFragment
import com.lansadex.baseproject.MainActivity
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_tianxing_weather.ui.WeatherActivity
import com.lansadex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DaPeiWeatherCardTest {

    @Before
    fun setUp() = startWeatherServer()

    private fun open(): Pair<MainActivity, FragmentDaPeiBinding> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.tabDaPei.performClick()
        // single() throws if the tab yields no DaPeiFragment or more than one, so a test cannot
        // read the wrong fragment's views.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DaPeiFragment>().single()
        // The card fills only after the request to the stub server is answered, so the assertions
        // wait for the description text first.
        waitUntil { fragment.binding.tvWenDuDesc.text.isNotEmpty() }
        return activity to fragment.binding
    }

    @Test
    fun cardShowsBeijingWhenNoCityIsSaved() {
        val b = open().second
        // With no city saved, the label keeps its "定位" prompt, while the figures are those the
        // stub serves for 北京 (17℃ low, 29℃ high).
        assertEquals("定位", b.tvLocation.text)
        assertEquals("晴", b.tvWenDuDesc.text)
        assertEquals("天气较热，宜穿短袖", b.tvWenDuTip.text)
        assertEquals("29", b.tvWenDuMax.text)
        assertEquals("/17℃", b.tvWenDuMin.text)
        assertEquals(DaPeiR.mipmap.weather_ic_1, b.ivWeather.resId())
    }

    @Test
    fun locatingSavesTheCityAndReloads() {
        locateAt("广州")
        val b = open().second
        b.tvLocation.performClick()
        // The description already holds the first load's text, so the wait is for the 广州 condition
        // itself rather than for any non-empty text.
        waitUntil { b.tvWenDuDesc.text == "雷阵雨" }
        assertEquals("广州", b.tvLocation.text)
        assertEquals("广州", MMKVUtils.get("keyLocationCity", ""))
        assertEquals(DaPeiR.mipmap.weather_ic_7, b.ivWeather.resId())
    }

    @Test
    fun failedLocationSaysSo() {
        // With null, the geocoder shadow returns an empty address list, and the app must then show
        // the failure toast and keep the prompt label.
        locateAt(null)
        val b = open().second
        b.tvLocation.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "获取失败" }
        assertEquals("定位", b.tvLocation.text)
    }

    @Test
    fun tappingTheCardOpensTheWeatherScreen() {
        val (activity, b) = open()
        b.lWeather.performClick()
        // Robolectric records the started intent instead of launching it, so the click is checked
        // through nextStartedActivity's component.
        assertEquals(WeatherActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
