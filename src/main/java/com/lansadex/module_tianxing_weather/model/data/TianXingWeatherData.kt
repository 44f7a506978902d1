package com.lansadex.module_tianxing_weather.model.data

/**
 * 当天天气，温度带单位，如 "26℃"
 */
data class TianXingWeatherData(
    val weather: String,
    val weathercode: String,
    val real: String,
    val lowest: String,
    val highest: String,
    val humidity: String,
    val aqi: String,
    val tips: String,
    var hourlyInfo: List<TianXingWeatherHourInfoData> = emptyList()
)
