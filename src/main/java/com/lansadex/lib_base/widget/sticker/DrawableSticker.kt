/*
 * Holds a drawable and a matrix. bounds maps the drawable's intrinsic rectangle through the
 * matrix, and draw applies the same matrix on a saved canvas, so the drawn picture and its bounds
 * stay aligned.
 */
package com.lansadex.lib_base.widget.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * 图片贴纸，按[matrix]平移缩放后绘制
 */
class DrawableSticker(private val drawable: Drawable) {

    val matrix = Matrix()

    /**
     * 在StickerView中所占的区域
     */
    val bounds: RectF
        get() = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            .also { matrix.mapRect(it) }

    fun draw(canvas: Canvas) {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        canvas.save()
        canvas.concat(matrix)
        drawable.draw(canvas)
        canvas.restore()
    }
}
