/*
 * Checks two string helpers of TianXingWeatherUtils. It also checks that getWeather, given a city
 * the stub server does not know, calls its failure callback and not its success one.
 */
package com.lansadex.module_tianxing_weather

import com.lansadex.module_tianxing_weather.utils.TianXingWeatherUtils
import com.lansadex.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TianXingWeatherUtilsTest {

    @Test
    fun aqiBands() {
        // The inputs sit on both sides of each band edge (50/51, 150/151, 300/301), so each band
        // includes its upper bound. The number is echoed after the label.
        assertEquals(
            listOf("空气优 50", "空气良 51", "轻度污染 150", "中度污染 151", "重度污染 300", "严重污染 301"),
            listOf("50", "51", "150", "151", "300", "301").map { TianXingWeatherUtils.getAqi(it) }
        )
    }

    @Test
    fun timeIsTheHourAndMinuteAfterTheDate() {
        // The input has the stub's yyyyMMddHHmm shape. The four digits after the 8-digit date
        // become "HH:mm".
        assertEquals("15:30", TianXingWeatherUtils.getTime("202405161530"))
    }

    @Test
    fun unknownCityTakesTheFailurePath() {
        startWeatherServer()
        var failed = false
        var succeeded = false
        // 火星 is not in the stub's city file, so the server answers code 250. The third argument is
        // the failure callback and the trailing lambda is the success callback.
        TianXingWeatherUtils.getWeather(CoroutineScope(Dispatchers.Main), "火星", { failed = true }) { succeeded = true }
        waitUntil { failed }
        assertEquals(false, succeeded)
    }
}
