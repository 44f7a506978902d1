package com.lansadex.module_tianxing_weather.model.data

/**
 * 每日预报，date 为 "yyyy-MM-dd"
 */
data class TianXingWeatherDayData(
    val date: String,
    val weathercode: String,
    val lowest: String,
    val highest: String
)
