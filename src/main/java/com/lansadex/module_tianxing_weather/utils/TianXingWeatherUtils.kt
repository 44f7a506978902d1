/*
 * Wraps a weather web service and the device location for the weather screens. getLocation checks
 * location permission, takes a cached fix or waits for one new update, and turns it into a
 * locality name on IO before handing it to the callback. The three public fetchers launch in a
 * caller-given scope through runJob, which runs the suspend request, checks the response code, and
 * either passes the result on or logs the failure and calls onFail. The remaining functions format
 * values for display: an AQI label, a weather icon and an HH:mm time.
 */
package com.lansadex.module_tianxing_weather.utils

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager

import androidx.core.location.LocationListenerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_tianxing_weather.R
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherData
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherDayData
import com.lansadex.module_tianxing_weather.model.data.TianXingWeatherHourInfoData
import com.lansadex.module_tianxing_weather.model.remote.TianXingWeatherService

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TianXingWeatherUtils {
    private const val KEY = "YOUR_TIANAPI_KEY"
    private const val BASE_URL = "https://apis.tianapi.com/"

    /**
     * Built on first use. The base URL comes from the system property tianxing.base.url if it is
     * set at that moment, else from BASE_URL, so later changes to the property have no effect.
     */
    private val client by lazy { Retrofit.Builder().run {
        baseUrl(System.getProperty("tianxing.base.url", BASE_URL))
        addConverterFactory(GsonConverterFactory.create())
        build()
    } }

    /**
     * Also lazy, so the first call to api forces client to be built.
     */
    private val api by lazy { client.create(TianXingWeatherService::class.java) }

    /**
     * Parses aqi as an Int, so non-numeric text throws NumberFormatException. The bands are
     * inclusive, anything above 300 gets the last label, and the original text is appended, so
     * "75" gives "空气良 75".
     */
    fun getAqi(aqi: String) = aqi.toInt().let {
        when (it) {
            in (0..50) -> "空气优"
            in (51..100) -> "空气良"
            in (101..150) -> "轻度污染"
            in (151..200) -> "中度污染"
            in (201..300) -> "重度污染"
            else -> "严重污染"
        }
    }.let { "$it $aqi" }

    fun getLocation(activity: FragmentActivity, callback: (String) -> Unit) {
        PermissionUtils.doOnHasLocationPermission(activity) {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // A GPS fix is preferred; the network provider's cached fix is used only when GPS has
            // none.
            val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (location != null) {
                onLocation(activity, location, callback)
            } else {
                // With no cached fix, a fresh one is requested from the network provider when it
                // is enabled, otherwise from GPS.
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // A single update is asked for, so the listener is dropped after the first
                    // fix and callback runs once.
                    locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER,
                        LocationListenerCompat { location ->
                            LogUtils.e("test==LocationListenerCompat")
                            onLocation(activity, location, callback)
                        }, null)
                } else {
                    locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER,
                        LocationListenerCompat { location ->
                            LogUtils.e("test==LocationListenerCompat")
                            onLocation(activity, location, callback)
                        }, null)
                }
            }
        }
    }

    private fun onLocation(
        activity: FragmentActivity,
        location: Location?,
        callback: (String) -> Unit
    ) {
        // The geocoder may look the place up over the network, so it runs on IO; callback runs
        // on the main thread, and not at all once the activity is destroyed.
        activity.lifecycleScope.launch {
            callback(withContext(Dispatchers.IO) { getLocationAddress(activity, location) })
        }
    }

    private fun getLocationAddress(activity: FragmentActivity, location: Location?): String {
        val geocoder = Geocoder(activity, Locale.CHINESE)
        // A null location, a null or empty geocoder result, a null locality or any geocoder
        // failure is caught and logged. The fixed failure text is returned instead, so the caller
        // gets a string rather than an exception.
        return try {
            val locality: String =
                geocoder.getFromLocation(location!!.latitude, location.longitude, 1)!![0].locality
            locality
        } catch (e: Throwable) {
            LoggerUtils.e(e, "转换地址失败")
            "获取失败"
        }
    }

    /**
     * Unknown codes fall back to the sunny icon. Range codes reuse the icon of their lower end, so
     * "xiaodaozhongxue" shows xiaoxue and "dadaobaoyu" shows dayu.
     */
    fun getWeatherImage(code: String) = when(code) {
        "wu" -> R.mipmap.wu
        "yu" -> R.mipmap.yu
        "mai" -> R.mipmap.mai
        "xue" -> R.mipmap.xue
        "qing" -> R.mipmap.qing

        "yin" -> R.mipmap.yin
        "duoyun" -> R.mipmap.duoyun
        "dawu" -> R.mipmap.dawu
        "zhongyu" -> R.mipmap.zhongyu
        "leizhenyu" -> R.mipmap.leizhenyu
        "baoyu" -> R.mipmap.baoyu
        "dayu" -> R.mipmap.dayu
        "yujiaxue" -> R.mipmap.yujiaxue
        "xiaoyu" -> R.mipmap.xiaoyu
        "zhenyu" -> R.mipmap.zhenyu
        "xiaoxue" -> R.mipmap.xiaoxue
        "zhongxue" -> R.mipmap.zhongxue
        "daxue" -> R.mipmap.daxue
        "baoxue" -> R.mipmap.baoxue
        "xiaodaozhongxue" -> R.mipmap.xiaoxue
        "zhongdaodaxue" -> R.mipmap.zhongxue
        "dadaobaoxue" -> R.mipmap.daxue
        "xiaodaozhongyu" -> R.mipmap.xiaoyu
        "zhongdaodayu" -> R.mipmap.zhongyu
        "dabaoyu" -> R.mipmap.dabaoyu
        "tedabaoyu" -> R.mipmap.tedabaoyu
        "dadaobaoyu" -> R.mipmap.dayu
        "fuchen" -> R.mipmap.fuchen
        "dongyu" -> R.mipmap.dongyu
        "bingbao" -> R.mipmap.bingbao
        "yangsha" -> R.mipmap.yangsha
        "shachenbao" -> R.mipmap.shachenbao
        else -> R.mipmap.qing
    }

    /**
     * Everything from index 8 on must parse as HHmm, so a string whose characters from index 8 are
     * "1430" returns "14:30". A string shorter than 8 characters throws
     * StringIndexOutOfBoundsException, and text that doesn't parse throws ParseException.
     */
    fun getTime(time: String): String {
        val t = time.substring(8)
        val inFormat = SimpleDateFormat("HHmm", Locale.getDefault())
        val outFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return outFormat.format(inFormat.parse(t))
    }

    /**
     * onSuccess runs in the scope's own context once the IO work returns, so a main-thread scope
     * can update views from it directly.
     */
    fun getWeather(
        scope: CoroutineScope,
        city: String,
        onFail: (() -> Unit)? = null,
        onSuccess: (TianXingWeatherData) -> Unit
    ) { scope.runJob(onFail, onSuccess) { getWeather(city) } }

    /**
     * No onFail is passed here or in getWeatherHour, so a failed day or hour request is only
     * logged.
     */
    fun getWeatherDay(
        scope: CoroutineScope,
        city: String,
        onSuccess: (List<TianXingWeatherDayData>) -> Unit
    ) { scope.runJob(onSuccess = onSuccess) { getWeatherDay(city) } }

    fun getWeatherHour(
        scope: CoroutineScope,
        city: String,
        onSuccess: (List<TianXingWeatherHourInfoData>) -> Unit
    ) { scope.runJob(onSuccess = onSuccess) { getWeatherHour(city) } }

    /**
     * The service signals success with code 200. For any other code, msg is parsed as an Int and
     * mapped to text for the thrown error. A non-numeric msg throws NumberFormatException instead,
     * which runJob catches as well.
     */
    private suspend fun getWeatherHour(city: String) = withContext(Dispatchers.IO) {
        api.getHourWeather(KEY, city).run {
            if (code == 200) {
                this.newslist
            } else {
                throw Throwable(getErrorCode(msg.toInt()))
            }
        }
    }

    private suspend fun getWeather(city: String) = withContext(Dispatchers.IO) {
        api.getWeather(KEY, city).run {
            if (code == 200) {
                // Each returned item gets its hourly data from a separate hour request for the
                // same city. A failed hour request leaves an empty list rather than failing the
                // whole call. Only the first item is returned, so an empty newslist throws and
                // reaches onFail.
                this.newslist.also {
                    it.forEach { data ->
                        data.hourlyInfo = kotlin.runCatching { getWeatherHour(city) }
                            .getOrElse { emptyList() }
                    }
                }[0]
            } else {
                throw Throwable(getErrorCode(msg.toInt()))
            }
        }
    }

    private suspend fun getWeatherDay(city: String) = withContext(Dispatchers.IO) {
        api.getDayWeather(KEY, city).run {
            if (code == 200) {
                this.newslist
            } else {
                throw Throwable(getErrorCode(msg.toInt()))
            }
        }
    }

    // Runs the job in the scope; failures are logged and reported through onFail.
    private fun <DATA> CoroutineScope.runJob(onFail: (() -> Unit)? = null, onSuccess: (DATA) -> Unit, job: suspend CoroutineScope.() -> DATA) {
        launch {
            // Only job is guarded. An exception thrown inside the onSuccess callback itself is not
            // caught here and propagates to the scope.
            kotlin.runCatching { job() }
                .onSuccess { onSuccess(it) }
                .onFailure { e ->
                    LoggerUtils.e(e, e.message)
                    onFail?.invoke()
                }
        }
    }

    /**
     * Maps the numeric error code from a failed response to a description for the log. Codes not
     * listed, such as 200 or 210, give "未知".
     */
    private fun getErrorCode(code: Int) = when (code) {
        100 -> "内部服务器错误--报此错误码请及时反馈或等待官方修复"
        110 -> "当前API已下线--接口已下线无法使用，可关注相关通知"
        120 -> "API暂时维护中--接口暂时关闭维护中，请注意相关公告"
        130 -> "API调用频率超限--超过每秒请求数上限，可在控制台-接口管理中查询"
        140 -> "API没有调用权限--请检查是否自行在接口管理中停用或被禁用了该接口"
        150 -> "API可用次数不足--免费类接口套餐超限或计次类接口余额不足，点此查看说明"
        160 -> "账号未申请该API--请先在接口文档页面申请该接口，点此查看说明"
        170 -> "Referer请求来源受限--设置了Referer白名单，但来源Referer不在白名单内"
        180 -> "IP请求来源受限--设置了IP白名单，但来源IP不在白名单内"
        190 -> "当前key不可用--通常为账号无效，此状态无法恢复"

        230 -> "key错误或为空--请检查apikey是否填写错误，点此查看帮助"
        240 -> "缺少key参数--请检查是否传递了key参数或者编码格式是否符合要求"
        250 -> "数据返回为空--数据查询或转换失败，请检查输入值或注意中文编码问题"
        260 -> "参数值不得为空--请检查关键参数是否传递了空值"
        270 -> "参数值不符合要求--参数值不符合基本格式要求，点此查看说明"
        280 -> "缺少必要的参数--缺少必填的参数，请根据接口文档检查"
        290 -> "超过最大输入限制--参数值超过输入范围，请查看接口文档的说明"

        else -> "未知"
    }
}
