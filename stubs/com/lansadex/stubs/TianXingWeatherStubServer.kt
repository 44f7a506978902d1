// Stand-in for the TianXing weather API server: serves tianqi/index, tianqi/hour and tianqi/day for the cities
// in weather-cities.json (code 230 for an empty key, 250 for an unknown city); run in-process by tests.
package com.lansadex.stubs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.cos
import kotlin.math.roundToInt

/**
 * Serves canned weather from a bundled city list on one loopback port, reused by later start
 * calls, and counts requests per path. Every reply is HTTP 200, the outcome sitting in its code
 * field; any path other than index or hour gets the seven-day list. Hourly temperatures follow a
 * cosine, so with low 20 and high 30, 08:00 gives 20 + 10 × 0.5 = 25℃.
 */
object TianXingWeatherStubServer {
    private class Day(val weathercode: String, val lowest: Int, val highest: Int)
    private class City(
        val city: String, val weather: String, val real: String, val humidity: String,
        val aqi: String, val tips: String, val days: List<Day>
    )

    private val cities: Map<String, City> by lazy {
        val json = javaClass.getResourceAsStream("weather-cities.json")!!.reader().readText()
        Gson().fromJson<List<City>>(json, object : TypeToken<List<City>>() {}.type).associateBy { it.city }
    }
    private val requests = ConcurrentHashMap<String, Int>()
    private var url: String? = null

    /** Starts the server once and returns its base URL. */
    @Synchronized
    fun start(): String = url ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).run {
        createContext("/tianqi/") { answer(it) }
        start()
        "http://127.0.0.1:${address.port}/".also { url = it }
    }

    /** How many requests reached the path, e.g. "tianqi/day". */
    fun requests(path: String) = requests[path] ?: 0

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        requests.merge(path, 1, Int::plus)
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val city = cities[query["city"]]
        val body = when {
            query["key"].isNullOrEmpty() -> mapOf("code" to 230, "msg" to "230")
            city == null -> mapOf("code" to 250, "msg" to "250")
            else -> mapOf("code" to 200, "msg" to "success", "newslist" to when (path) {
                "tianqi/index" -> listOf(current(city))
                "tianqi/hour" -> hours(city)
                else -> days(city)
            })
        }
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun current(city: City) = mapOf(
        "weather" to city.weather, "weathercode" to city.days[0].weathercode, "real" to city.real,
        "lowest" to "${city.days[0].lowest}℃", "highest" to "${city.days[0].highest}℃",
        "humidity" to city.humidity, "aqi" to city.aqi, "tips" to city.tips
    )

    // The next 24 hours (the file lists at least two days): the day's low at 02:00, its high at 14:00.
    private fun hours(city: City): List<Map<String, String>> {
        val time = Calendar.getInstance().apply { set(Calendar.MINUTE, 0) }
        val today = time.get(Calendar.DAY_OF_YEAR)
        return (0 until 24).map {
            if (it > 0) time.add(Calendar.HOUR_OF_DAY, 1)
            val day = city.days[if (time.get(Calendar.DAY_OF_YEAR) == today) 0 else 1]
            val hour = time.get(Calendar.HOUR_OF_DAY)
            val temp = day.lowest + (day.highest - day.lowest) * (1 - cos((hour - 2) * Math.PI / 12)) / 2
            mapOf(
                "time" to SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(time.time),
                "weathercode" to day.weathercode, "temp" to "${temp.roundToInt()}℃"
            )
        }
    }

    // Seven days from today, taking the city's days in turn.
    private fun days(city: City): List<Map<String, String>> {
        val date = Calendar.getInstance()
        return (0 until 7).map {
            if (it > 0) date.add(Calendar.DAY_OF_YEAR, 1)
            val day = city.days[it % city.days.size]
            mapOf(
                "date" to SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.time),
                "weathercode" to day.weathercode, "lowest" to "${day.lowest}℃", "highest" to "${day.highest}℃"
            )
        }
    }
}
