/*
 * Retrofit declares three suspending GET calls that each take the same key and city query pair.
 * Each reply is a TianXingResponse whose newslist holds the rows and whose code signals success.
 */
package com.lansadex.module_tianxing_weather.model.remote

import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherData
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherDayData
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherHourInfoData
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 天行天气接口
 */
interface TianXingWeatherService {

    /**
     * Current-day conditions, as TianXingWeatherData rows.
     */
    @GET("tianqi/index")
    suspend fun getWeather(
        @Query("key") key: String,
        @Query("city") city: String
    ): TianXingResponse<TianXingWeatherData>

    /**
     * Hourly rows, each with a time, a weathercode and a temperature.
     */
    @GET("tianqi/hour")
    suspend fun getHourWeather(
        @Query("key") key: String,
        @Query("city") city: String
    ): TianXingResponse<TianXingWeatherHourInfoData>

    /**
     * Daily forecast rows with their low and high temperatures.
     */
    @GET("tianqi/day")
    suspend fun getDayWeather(
        @Query("key") key: String,
        @Query("city") city: String
    ): TianXingResponse<TianXingWeatherDayData>
}

/**
 * code 200 为成功，其余见 TianXingWeatherUtils.getErrorCode
 */
data class TianXingResponse<T>(val code: Int, val msg: String, val newslist: List<T>)
