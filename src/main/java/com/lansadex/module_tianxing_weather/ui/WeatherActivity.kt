/*
 * Hosts the weather screen by placing a new WeatherFragment into the main container when the view
 * is set up, so the activity has no other logic.
 */
package com.lansadex.module_tianxing_weather.ui

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_tianxing_weather.R
import com.lansadex.module_tianxing_weather.databinding.ActivityWeatherBinding

class WeatherActivity :
    BaseActivity<BaseViewModel, ActivityWeatherBinding>(ActivityWeatherBinding::inflate) {

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main, WeatherFragment())
            .commit()
    }
}
