/*
 * Robolectric tests for WeatherActivity's WeatherFragment against the stub weather server. They
 * cover the current weather and the hour and day lists, the caching of the list requests under the
 * MMKV "refresh_time" value, locating from a last-known or a live GPS fix, and the city manager
 * button. open builds the activity and waits until the temperature and both RecyclerViews are
 * filled. It can be called several times in one test, which is how the caching test counts server
 * requests.
 */
package com.lansadex.module_tianxing_weather

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_tianxing_weather.databinding.FragmentTianxingWeatherBinding
import com.lansadex.module_tianxing_weather.ui.CityManageActivity
import com.lansadex.module_tianxing_weather.ui.WeatherActivity
import com.lansadex.module_tianxing_weather.ui.WeatherFragment
import com.lansadex.stubs.TianXingWeatherStubServer
import com.lansadex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {

    @Before
    fun setUp() = startWeatherServer()

    private fun open(): Pair<WeatherActivity, FragmentTianxingWeatherBinding> {
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        // The fragment is fetched from container R.id.main. The cast throws if something else sits
        // there.
        val binding = (activity.supportFragmentManager.findFragmentById(R.id.main) as WeatherFragment).binding
        // The three parts come from separate endpoints (index, hour, day), so the wait needs all
        // of them before any assertion.
        waitUntil { binding.temp.text.isNotEmpty() && binding.rvHour.childCount > 0 && binding.rvDay.childCount > 0 }
        return activity to binding
    }

    @Test
    fun showsTheSavedCityWithHourAndDayRows() {
        val b = open().second
        // The expected values are the stub's data for 北京: 26℃ now, and 17℃ and 29℃ as the first
        // day's low and high.
        assertEquals("北京", b.city.text)
        assertEquals("26℃", b.temp.text)
        assertEquals("晴", b.weather.text)
        assertEquals("17℃/29℃", b.weatherMinAndMax.text)
        assertEquals(R.mipmap.qing, b.weatherIcon.resId())
        // The stub sets the minutes of every hourly time to 0, so each row reads "HH:00".
        assertTrue(b.rvHour.texts(R.id.tv_time).all { it.matches(Regex("\\d\\d:00")) })
        assertTrue(b.rvHour.texts(R.id.tv_temp).all { it.endsWith("℃") })
        // The stub's first day is today, formatted with the same pattern and Locale.US.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), b.rvDay.texts(R.id.tv_date)[0])
        assertEquals("17℃/29℃", b.rvDay.texts(R.id.tv_temp)[0])
        // The count comes from the adapter because childCount holds only the rows laid out. Seven
        // matches the stub's seven days.
        assertEquals(7, b.rvDay.adapter!!.itemCount)
    }

    @Test
    fun hoursAndDaysComeFromTheCacheUntilTheirTimeIsUp() {
        // These are lambdas, so each call reads the server's current count.
        val hours = { TianXingWeatherStubServer.requests("tianqi/hour") }
        val days = { TianXingWeatherStubServer.requests("tianqi/day") }
        // The stub server is one object started once and shared by all tests, so its counters
        // carry over between tests. Only the differences from these baselines are compared.
        val (hour0, day0) = hours() to days()
        open()
        open()
        // getWeather asks for hours itself; the list's own request ran only on the first load
        assertEquals(hour0 + 3, hours())
        assertEquals(day0 + 1, days())

        // Moving refresh_time two hours back makes the cached hour list stale. The third open adds
        // two hour requests (+5), while the day count stays at +1, so the day cache outlives two
        // hours.
        MMKVUtils.save("refresh_time", System.currentTimeMillis() - 2 * 60 * 60 * 1000L)
        open()
        assertEquals(hour0 + 5, hours())
        assertEquals(day0 + 1, days())
    }

    @Test
    fun locatingSetsTheCity() {
        locateAt("上海")
        val b = open().second
        b.cityLocation.performClick()
        // The current weather and the day rows come from separate requests, so the wait covers
        // 上海's values in both.
        waitUntil { b.temp.text == "24℃" && b.rvDay.texts(R.id.tv_temp).firstOrNull() == "19℃/26℃" }
        assertEquals("上海", b.city.text)
        assertEquals("上海", b.cityLocation.text)
        // This screen saves the city under "location", while the DaPei card uses
        // "keyLocationCity".
        assertEquals("上海", MMKVUtils.get("location", ""))
    }

    @Test
    fun aLiveFixIsLookedUpOffTheMainThreadAndTakenOnce() {
        locateAt("上海")
        val locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        // Clearing the last-known fix forces the app to register for a live update instead.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        val b = open().second
        b.cityLocation.performClick()
        // simulateLocation delivers the fix to the listeners registered at that moment, which then
        // starts the geocoder lookup.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER))
        waitUntil { b.temp.text == "24℃" }
        assertEquals("上海", b.city.text)
        // The geocoder shadow records the thread of its latest lookup. That thread must not be the
        // main looper's.
        assertNotSame(Looper.getMainLooper().thread, CityGeocoderShadow.thread)
        // No listener is left after the first fix, so later fixes cannot trigger another lookup.
        assertTrue(locations.locationUpdateListeners.isEmpty())
    }

    @Test
    fun cityManagerButtonOpensTheCityManager() {
        val (activity, b) = open()
        b.cityManager.performClick()
        // As on the DaPei card, the started intent is only recorded by Robolectric.
        assertEquals(CityManageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
