/*
 * On each resume it asks for the device's city and then requests that city's weather. The result
 * fills the city name, a temperature view, and the temperature, humidity and highest-temperature
 * texts. When the lookup returns the failure string, that string is shown as a toast instead.
 */
package com.lansadex.module_tianxing_weather.ui

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_tianxing_weather.databinding.FragmentTempBinding
import com.lansadex.module_tianxing_weather.utils.TianXingWeatherUtils
import kotlin.math.roundToInt

/**
 * 当前温度
 *
 */
class TempFragment : BaseFragment<BaseViewModel, FragmentTempBinding>(FragmentTempBinding::inflate) {

    override fun initView() {
        setRootStatusBarPadding()
    }

    override fun onResume() {
        super.onResume()

        // The location is looked up again on every resume.
        // getLocation reports failure through this exact string instead of a city.
        TianXingWeatherUtils.getLocation(requireActivity()){
            if (it != "获取失败") initWeather(it) else showToast(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initWeather(city: String){
        // The city name is shown before the weather request returns.
        binding.city.text = city
        TianXingWeatherUtils.getWeather(lifecycleScope, city, onSuccess = {
            val temperature = it.real.replace("℃", "").toFloatOrNull()
            if (temperature != null) {
                // The view takes a whole number: "23.6℃" loses the sign, parses to 23.6 and rounds
                // to 24. If parsing fails, this call is skipped while the raw text below is still
                // shown.
                binding.tempView.setCurrentTemperature(temperature.roundToInt())
            }
            binding.temp.text = it.real
            binding.humidity.text = if (!it.humidity.contains("%")) it.humidity+"%" else it.humidity
            binding.tempMax.text = it.highest
        })
    }
}
