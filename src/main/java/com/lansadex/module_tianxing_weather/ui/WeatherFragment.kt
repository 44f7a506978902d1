/*
 * Shows the current conditions and the hourly and daily forecast lists for one city, keeping the
 * city, the last request time and both lists in MMKV. initView wires the buttons, builds both
 * adapters and then calls initWeather, which is the single entry point for loading a city. Current
 * conditions are always fetched. Each list either comes from the network or is rebuilt from its
 * cached JSON, depending on the stored time. onResume reloads when the city-change flag is set,
 * and the location button switches to the located city.
 */
package com.lansadex.module_tianxing_weather.ui

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_tianxing_weather.databinding.FragmentTianxingWeatherBinding
import com.lansadex.module_tianxing_weather.databinding.ItemWeatherDayBinding
import com.lansadex.module_tianxing_weather.databinding.ItemWeatherHourBinding
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherDayData
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherHourInfoData
import com.lansadex.module_tianxing_weather.utils.TianXingWeatherUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WeatherFragment :
    BaseFragment<BaseViewModel, FragmentTianxingWeatherBinding>(FragmentTianxingWeatherBinding::inflate) {

    companion object {
        /**
         * Public key for the chosen city name, while the other keys stay private.
         */
        const val KEY_LOCATION_CITY = "location"
        private const val KEY_REFRESH_TIME = "refresh_time"
        private const val KEY_WEATHER_DAY = "weather_day"
        private const val KEY_WEATHER_HOUR = "weather_hour"
        /**
         * HOUR is 3,600,000 ms, so DAY is 86,400,000 ms.
         */
        private const val HOUR = 60 * 60 * 1000L
        private const val DAY = HOUR * 24
    }

    /**
     * Both adapters are lateinit and must be assigned before initWeather runs, since loading from
     * cache calls setNewData right away.
     */
    private lateinit var dayAdapter: BindingRvAdapter<TianXingWeatherDayData, ItemWeatherDayBinding>
    private lateinit var hourAdapter: BindingRvAdapter<TianXingWeatherHourInfoData, ItemWeatherHourBinding>

    override fun initView() {
        setRootStatusBarPadding()
        binding.ivBack.setOnClickListener { requireActivity().finish() }
        binding.cityManager.setOnClickListener { goActivity(CityManageActivity::class.java) }
        binding.cityLocation.setOnClickListener {
            TianXingWeatherUtils.getLocation(requireActivity()) {
                LogUtils.e("test==", it)
                // The location callback passes either a city name or this failure text, so a
                // matching string means no city was found.
                if (it != "获取失败") {
                    saveLocation(it)
                    binding.cityLocation.text = it
                    initWeather(it)
                } else {
                    showToast("获取失败")
                }
            }
        }

        // The adapters are created before the first initWeather call for the reason given at the
        // fields.
        initHourAdapter()
        initDayAdapter()
        // A missing or blank stored city falls back to a fixed default city.
        MMKVUtils.get<String>(KEY_LOCATION_CITY, "").also {
            initWeather(it.ifBlank { "北京" })
        }
    }

    override fun onResume() {
        super.onResume()
        if (MMKVUtils.get(CityManageActivity.IS_CHANGE, false)) {
            // Zeroing the time makes the elapsed time exceed DAY, so both lists are requested for
            // the new city. The flag is cleared afterwards so later resumes do not refetch.
            MMKVUtils.save(KEY_REFRESH_TIME, 0L)
            initWeather(MMKVUtils.get<String>(KEY_LOCATION_CITY, ""))
            MMKVUtils.save(CityManageActivity.IS_CHANGE, false)
        }
    }

    private fun saveLocation(location: String) {
        MMKVUtils.save(KEY_LOCATION_CITY, location)
        // Resetting the time forces fresh lists on the next load for this city.
        MMKVUtils.save(KEY_REFRESH_TIME, 0L)
    }

    private fun initWeather(location: String) {
        binding.city.text = location
        TianXingWeatherUtils.getWeather(lifecycleScope, location) {
            binding.weather.text = it.weather
            binding.temp.text = it.real
            binding.weatherMinAndMax.text = "${it.lowest}/${it.highest}"
            binding.weatherIcon.setImageResource(TianXingWeatherUtils.getWeatherImage(it.weathercode))
        }

        // Hourly data is re-requested after an hour, daily data after a day; otherwise the cache is used.
        // A new city clears the time, since the cache holds the lists of one city only.
        val lastRequest = MMKVUtils.get<Long>(KEY_REFRESH_TIME, 0L)
        // For example, with the last request 2 hours ago, 7,200,000 > 3,600,000 refetches the
        // hourly list, while 7,200,000 < 86,400,000 reads the daily list from cache.
        if (System.currentTimeMillis() - lastRequest > HOUR) {
            requestWeatherHour(location)
        } else {
            loadWeatherHour(location)
        }

        if (System.currentTimeMillis() - lastRequest > DAY) {
            requestWeatherDay(location)
        } else {
            loadWeatherDay(location)
        }
    }

    private fun requestWeatherDay(location: String) {
        // The time is stamped before the response arrives. This is the only place that writes a
        // nonzero time, so the hourly check also measures from the last daily request.
        MMKVUtils.save(KEY_REFRESH_TIME, System.currentTimeMillis())
        TianXingWeatherUtils.getWeatherDay(lifecycleScope, location) {
            // The list is stored as JSON so loadWeatherDay can rebuild it without a request.
            MMKVUtils.save(KEY_WEATHER_DAY, Gson().toJson(it))
            dayAdapter.setNewData(it)
        }
    }

    private fun loadWeatherDay(location: String) {
        MMKVUtils.get<String>(KEY_WEATHER_DAY, "").also {
            if (it.isBlank()) {
                // Nothing cached yet, so the list falls back to a network request.
                requestWeatherDay(location)
            } else {
                // The anonymous TypeToken keeps the element type, so Gson builds a list of data
                // objects rather than generic maps.
                dayAdapter.setNewData(
                    Gson().fromJson(it, object : TypeToken<List<TianXingWeatherDayData>>() {}.type)
                )
            }
        }
    }

    private fun requestWeatherHour(location: String) {
        // Unlike the daily request, this does not touch the stored refresh time.
        TianXingWeatherUtils.getWeatherHour(lifecycleScope, location) {
            MMKVUtils.save(KEY_WEATHER_HOUR, Gson().toJson(it))
            hourAdapter.setNewData(it)
        }
    }

    private fun loadWeatherHour(location: String) {
        MMKVUtils.get<String>(KEY_WEATHER_HOUR, "").also {
            if (it.isBlank()) {
                requestWeatherHour(location)
            } else {
                hourAdapter.setNewData(
                    Gson().fromJson(it, object : TypeToken<List<TianXingWeatherHourInfoData>>() {}.type)
                )
            }
        }
    }

    /**
     * Each adapter is attached to its recycler once, and later data replaces its contents through
     * setNewData.
     */
    private fun initHourAdapter() {
        hourAdapter = AdapterUtils.createBindingAdapter<TianXingWeatherHourInfoData, ItemWeatherHourBinding>()
        binding.rvHour.adapter = hourAdapter
    }

    private fun initDayAdapter() {
        dayAdapter = AdapterUtils.createBindingAdapter<TianXingWeatherDayData, ItemWeatherDayBinding>()
        binding.rvDay.adapter = dayAdapter
    }
}
