package com.lansadex.module_tianxing_weather

import androidx.appcompat.app.AppCompatActivity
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
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TempFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val b = fragment.binding
        waitUntil { b.temp.text.isNotEmpty() }
        assertEquals("哈尔滨", b.city.text)
        assertEquals("-8℃", b.temp.text)
        assertEquals("55%", b.humidity.text)
        assertEquals("-5℃", b.tempMax.text)
    }
}
