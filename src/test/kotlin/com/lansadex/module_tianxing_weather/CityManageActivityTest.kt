/*
 * Robolectric tests of the weather module's city screens: CityManageActivity, which lists the
 * current location and the saved cities with their weather, and CityAddActivity. setUp starts the
 * weather server and stores "上海" as "location" and "广州|哈尔滨" as the "|"-separated "city" list in
 * MMKV. The tests check the rows' weather texts, choosing a city for WeatherActivity, deleting in
 * edit mode, rebinding rows when they scroll, back handling, and adding cities.
 */
package com.lansadex.module_tianxing_weather

import android.view.View
import android.widget.ImageView
import com.allen.library.SuperTextView
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_tianxing_weather.ui.CityAddActivity
import com.lansadex.module_tianxing_weather.ui.CityManageActivity
import com.lansadex.module_tianxing_weather.ui.WeatherActivity
import com.lansadex.module_tianxing_weather.ui.WeatherFragment
import com.lansadex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CityManageActivityTest {

    @Before
    fun setUp() {
        startWeatherServer()
        MMKVUtils.save("location", "上海")
        MMKVUtils.save("city", "广州|哈尔滨")
    }

    private fun open() = Robolectric.buildActivity(CityManageActivity::class.java).setup()

    /**
     * Only the rows laid out at the moment, each a SuperTextView.
     */
    private fun CityManageActivity.rows() =
        (0 until binding.rv.childCount).map { binding.rv.getChildAt(it) as SuperTextView }

    /**
     * The title bar's right icon toggles edit mode.
     */
    private fun CityManageActivity.editMode() =
        binding.titleBar.requireViewById<ImageView>(R.id.iv_right).performClick()

    private fun SuperTextView.texts() =
        listOf(leftTextView, leftBottomTextView, rightTextView, rightBottomTextView).map { it.text.toString() }

    @Test
    fun showsTheLocationAndTheSavedCitiesWithTheirWeather() {
        val activity = open().get()
        // Waits until the location row and both city rows have a non-empty right text, that is,
        // until the weather has loaded.
        waitUntil {
            (activity.rows() + activity.binding.cityLocation).let { rows -> rows.size == 3 && rows.all { it.rightTextView.text.isNotEmpty() } }
        }
        // The four texts are, in order: the name, the air quality, the temperature and the
        // condition.
        assertEquals(listOf("上海", "空气良 76", "24℃", "多云"), activity.binding.cityLocation.texts())
        assertEquals(listOf("广州", "轻度污染 120", "30℃", "雷阵雨"), activity.rows()[0].texts())
        assertEquals(listOf("哈尔滨", "中度污染 160", "-8℃", "小雪"), activity.rows()[1].texts())
    }

    @Test
    fun tappingACityMakesItTheLocationOfTheWeatherScreen() {
        val weather = Robolectric.buildActivity(WeatherActivity::class.java).setup()
        val screen = (weather.get().supportFragmentManager.findFragmentById(R.id.main) as WeatherFragment).binding
        assertEquals("上海", screen.city.text)
        // The weather screen is paused while another city is chosen; after resume it shows "广州"
        // and reloads its daily forecast.
        weather.pause()
        val activity = open().get()
        waitUntil { activity.rows().isNotEmpty() }
        activity.rows()[0].performClick()
        assertTrue(activity.isFinishing)
        weather.resume()
        assertEquals("广州", screen.city.text)
        waitUntil { screen.rvDay.texts(R.id.tv_temp).firstOrNull() == "25℃/32℃" }
    }

    @Test
    fun editModeDeletesTheCheckedCities() {
        val activity = open().get()
        waitUntil { activity.rows().size == 2 }
        activity.editMode()
        // Edit mode shows a checkbox on each row and hides the add button.
        waitUntil { activity.rows().size == 2 && activity.rows().all { it.checkBox.visibility == View.VISIBLE } }
        assertEquals(View.GONE, activity.binding.add.visibility)
        activity.rows()[0].checkBox.performClick()
        activity.binding.delete.performClick()
        waitUntil { activity.rows().size == 1 }
        assertEquals("哈尔滨", activity.rows()[0].leftTextView.text)
        // Deleting 广州 leaves a single saved city, stored with no separator.
        assertEquals("哈尔滨", MMKVUtils.get("city", ""))
        assertEquals(View.GONE, activity.binding.layoutDelete.visibility)
    }

    @Test
    fun scrolledRowsShowTheirOwnCityInBothModes() {
        // Twenty cities overflow the screen, so rows are recycled while scrolling.
        val cities = listOf("北京", "上海", "广州", "哈尔滨") + (1..16).map { "城市$it" }
        MMKVUtils.save("city", cities.joinToString("|"))
        val activity = open().get()
        for (edit in listOf(false, true)) {
            if (edit) activity.editMode()
            waitUntil { activity.rows().isNotEmpty() }
            // Scrolls to the end in 50-pixel steps; each row must then show the city at its own
            // adapter position, both outside and inside edit mode.
            while (activity.binding.rv.canScrollVertically(1)) activity.binding.rv.scrollBy(0, 50)
            activity.rows().forEach { assertEquals(cities[activity.binding.rv.getChildAdapterPosition(it)], it.leftTextView.text) }
        }
    }

    @Test
    fun backInEditModeLeavesEditModeFirst() {
        val activity = open().get()
        activity.editMode()
        assertEquals(View.VISIBLE, activity.binding.layoutDelete.visibility)
        // The first back press only leaves edit mode; the second finishes.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, activity.binding.layoutDelete.visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun addedCityJoinsTheList() {
        val manager = open()
        manager.get().binding.add.performClick()
        val intent = shadowOf(manager.get()).nextStartedActivity
        assertEquals(CityAddActivity::class.java.name, intent.component?.className)
        val add = Robolectric.buildActivity(CityAddActivity::class.java, intent).setup().get()
        add.binding.etCity.setText("北京")
        add.binding.tvAdd.performClick()
        assertTrue(add.isFinishing)
        // Pausing and resuming reloads the list, and the added city is appended after the saved
        // ones.
        manager.pause().resume()
        assertEquals(listOf("广州", "哈尔滨", "北京"), (manager.get().binding.rv.adapter as BindingRvAdapter<*, *>).data)
    }

    @Test
    fun emptyCityNameIsRefused() {
        val add = Robolectric.buildActivity(CityAddActivity::class.java).setup().get()
        add.binding.tvAdd.performClick()
        // An empty name shows this toast, keeps the screen open and leaves the saved list
        // unchanged.
        assertEquals("请输入城市名称", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
        assertEquals("广州|哈尔滨", MMKVUtils.get("city", ""))
    }
}
