/*
 * Displays a decoded bitmap stretched to fill the view, and lets the host drive it through
 * onEvent. In auto mode, a save sends the bitmap to kouTuOnline and swaps in the returned image
 * when the callback arrives. In manual mode, when editing is allowed, touches record an outline in
 * view coordinates, and a save passes that outline and the view size to kouTuLocal. Export writes
 * the current bitmap as a PNG in the cache directory and reports the path through the listener,
 * which also hears about mode toggles.
 */
package com.lansadex.module_home.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.module_home.model.KouTuViewModel
import java.io.File
import org.opencv.core.Point

/**
 * Shows the image stretched over the view. Auto mode cuts out online on save; manual mode cuts out
 * the traced polygon (view coordinates) locally.
 */
class KouTuImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * The view's context must be a ViewModelStoreOwner, such as the hosting activity, or the cast
     * throws. Because the property is lazy, the cast happens on the first save, not at
     * construction.
     */
    private val model by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[KouTuViewModel::class.java]
    }
    private var listener: KouTuOnStateListener? = null
    private var bitmap: Bitmap? = null
    /**
     * The view starts in auto mode, where touches are not traced.
     */
    private var auto = true
    private var editable = false
    /**
     * Vertices are in view pixels, not bitmap pixels. kouTuLocal receives width and height so it
     * can relate the two.
     */
    private val points = mutableListOf<Point>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.parseColor("#FF7A45")
    }

    fun setBaseImage(path: String) {
        // A path that cannot be decoded leaves bitmap null, and then drawing, saving and export do
        // nothing.
        bitmap = BitmapFactory.decodeFile(path)
        invalidate()
    }

    fun setOnStateListener(listener: KouTuOnStateListener) {
        this.listener = listener
    }

    fun setEditableImage(editable: Boolean) {
        // Takes effect at the next touch. No redraw is needed because drawing ignores this flag.
        this.editable = editable
    }

    fun isAuto(): Boolean = auto

    fun onEvent(event: KouTuEvent) {
        when (event) {
            KouTuEvent.toggleAuto -> {
                // Switching mode discards any traced outline, so an outline is never carried into
                // the other mode.
                auto = !auto
                points.clear()
                invalidate()
                listener?.stateChange(event)
            }
            KouTuEvent.save -> save()
            KouTuEvent.export -> bitmap?.let {
                // The millisecond timestamp gives each export its own file name.
                val file = File(context.cacheDir, "kou_tu_${System.currentTimeMillis()}.png")
                FileUtils.saveBitmapToFile(it, file)
                // Without a bitmap nothing is written and the listener is not called.
                listener?.exportPath(file.path)
            }
            else -> {}
        }
    }

    private fun save() {
        val current = bitmap ?: return
        if (auto) {
            model.kouTuOnline(current) { result ->
                if (result != null) {
                    bitmap = result
                    invalidate()
                }
            }
        } else if (editable && points.size > 2) {
            // toList passes a copy, so the clear on the next line does not affect it. A null
            // result keeps the old bitmap, but the outline is still cleared.
            model.kouTuLocal(current, width, height, points.toList(), false)?.let { bitmap = it }
            points.clear()
            invalidate()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // In auto mode, or when the view is read-only, touches fall through to the default View
        // handling.
        if (auto || !editable) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new press starts a fresh outline. ACTION_UP adds no point, so the outline
                // ends at the last move.
                points.clear()
                points.add(Point(event.x.toDouble(), event.y.toDouble()))
            }
            MotionEvent.ACTION_MOVE -> points.add(Point(event.x.toDouble(), event.y.toDouble()))
        }
        invalidate()
        // Returning true consumes the gesture, so the following MOVE events keep arriving here.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null source rectangle draws the whole bitmap, stretched to the view bounds without
        // keeping its aspect ratio.
        bitmap?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), paint) }
        if (points.size > 1) {
            val path = Path()
            path.moveTo(points[0].x.toFloat(), points[0].y.toFloat())
            points.drop(1).forEach { path.lineTo(it.x.toFloat(), it.y.toFloat()) }
            // The path is closed, so the preview shows the same enclosed shape that a save would
            // use.
            path.close()
            canvas.drawPath(path, linePaint)
        }
    }
}
