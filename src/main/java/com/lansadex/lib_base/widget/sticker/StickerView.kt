/*
 * Draws the stickers in the order they were added and outlines the selected one. A touch down
 * picks the topmost sticker under the finger, and later move events drag it by the finger's step
 * since the previous event. A touch on empty space returns false so the event passes on. Locking
 * ignores every touch; constraining clamps each step so the sticker's center stays inside the
 * view.
 */
package com.lansadex.lib_base.widget.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 贴纸视图：点中贴纸即选中，拖动移动选中的贴纸；点在空白处不消费事件
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val stickers = mutableListOf<DrawableSticker>()
    private var selected: DrawableSticker? = null
    private var locked = false
    private var constrained = false
    private var lastX = 0f
    private var lastY = 0f
    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.parseColor("#FF8A5C")
    }

    /**
     * 居中加入并选中，大于视图一半的按比例缩小
     */
    fun addSticker(sticker: DrawableSticker) {
        val b = sticker.bounds
        // Example: in a 400x400 view, a 1000x200 sticker gets scale min(1, 200/1000, 200/200) =
        // 0.2. Before layout, width is 0 and the scale stays 1.
        val scale = if (width == 0) 1f else minOf(1f, width / 2f / b.width(), height / 2f / b.height())
        sticker.matrix.setScale(scale, scale)
        // The translation is applied after the scale, so centering uses the scaled size.
        sticker.matrix.postTranslate((width - b.width() * scale) / 2, (height - b.height() * scale) / 2)
        stickers.add(sticker)
        selected = sticker
        invalidate()
    }

    fun clearSelect() {
        selected = null
        invalidate()
    }

    /**
     * 锁定后不响应触摸
     */
    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    /**
     * 为true时拖动不会把贴纸中心移出视图
     */
    fun setConstrained(constrained: Boolean) {
        this.constrained = constrained
    }

    override fun onDraw(canvas: Canvas) {
        stickers.forEach { it.draw(canvas) }
        selected?.let { canvas.drawRect(it.bounds, borderPaint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // lastOrNull returns the most recently added sticker under the point, which is the
                // one drawn on top.
                selected = stickers.lastOrNull { it.bounds.contains(event.x, event.y) } ?: return false
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> selected?.let {
                var dx = event.x - lastX
                var dy = event.y - lastY
                if (constrained) {
                    val b = it.bounds
                    // Clamps the step so the new center stays within 0..width; with center x at
                    // 50, dx cannot go below -50.
                    dx = dx.coerceIn(-b.centerX(), width - b.centerX())
                    dy = dy.coerceIn(-b.centerY(), height - b.centerY())
                }
                it.matrix.postTranslate(dx, dy)
                invalidate()
            }
        }
        // Recorded on every handled event, so the first move is measured from the down point.
        lastX = event.x
        lastY = event.y
        return true
    }
}
