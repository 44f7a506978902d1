/*
 * Draws a thermometer: a grey rounded tube and bulb, plus a red column whose top rises linearly
 * with the temperature, clamped to MIN..MAX.
 */
package com.lansadex.module_tianxing_weather.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 温度计：刻度 -20℃ 到 40℃，液柱高度随当前温度变化
 */
class TemperatureView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val tubePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E0E0E0") }
    private val levelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF5A3C") }
    /**
     * Starting at MIN leaves the column empty until a temperature is set.
     */
    private var temperature = MIN

    fun setCurrentTemperature(temperature: Int) {
        // Out-of-range values clamp, so 55 draws as 40 and -30 draws as -20.
        this.temperature = temperature.coerceIn(MIN, MAX)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val bulb = width / 2f
        val tube = width / 4f
        val bottom = height - bulb
        canvas.drawRoundRect(cx - tube, 0f, cx + tube, bottom, tube, tube, tubePaint)
        canvas.drawCircle(cx, bottom, bulb, tubePaint)
        // For width 40 and height 200: bulb is 20, tube is 10 and bottom is 180. At 10℃ the level
        // is 180 - 170*30/60 = 95.
        val level = bottom - (bottom - tube) * (temperature - MIN) / (MAX - MIN)
        canvas.drawRect(cx - tube / 2, level, cx + tube / 2, bottom, levelPaint)
        canvas.drawCircle(cx, bottom, bulb * 0.7f, levelPaint)
    }

    companion object {
        private const val MIN = -20
        private const val MAX = 40
    }
}
