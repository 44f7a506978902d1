// Stand-in for com.allen.library.SuperTextView (not served): left and right text pairs and an optional check box.
package com.allen.library

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.lansadex.module_tianxing_weather.R

class SuperTextView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val leftTextView = TextView(context)
    val leftBottomTextView = TextView(context)
    val rightTextView = TextView(context)
    val rightBottomTextView = TextView(context)
    val checkBox = CheckBox(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Only sLeftTextString and sRightCheckBox are read from XML here. Other attributes such as
        // sRightTextString are ignored, whereas the library's SuperTextView applies them.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView)
        leftTextView.text = a.getString(R.styleable.SuperTextView_sLeftTextString)
        checkBox.visibility = if (a.getBoolean(R.styleable.SuperTextView_sRightCheckBox, false)) VISIBLE else GONE
        a.recycle()
        addView(column(leftTextView, leftBottomTextView, Gravity.START), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(column(rightTextView, rightBottomTextView, Gravity.END))
        addView(checkBox)
    }

    private fun column(top: TextView, bottom: TextView, gravity: Int) = LinearLayout(context).apply {
        orientation = VERTICAL
        this.gravity = gravity
        addView(top)
        addView(bottom)
    }

    fun setLeftTextIsBold(isBold: Boolean) {
        leftTextView.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    fun setRightTextIsBold(isBold: Boolean) {
        rightTextView.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
