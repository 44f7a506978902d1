package com.lansadex.module_tianxing_weather.model.data

/**
 * 逐小时预报，time 为 "yyyyMMddHHmm"
 */
data class TianXingWeatherHourInfoData(
    val time: String,
    val weathercode: String,
    val temp: String
)
