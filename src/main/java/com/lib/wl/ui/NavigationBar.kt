/*
 * A configurable top bar: a title shown as text or as an image, an optional back icon and an
 * optional right icon. The constructors that take attributes read the styled attributes into
 * fields in init, then initView inflates the layout, binds the views and applies those fields
 * once. The public setters change the bound views directly, so they need init to have run first.
 * Click handlers are read only when a click happens, so setting them after construction still
 * works.
 */
package com.lib.wl.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout

import com.lib.wl.R
import com.lib.wl.databinding.WlNavigationBarBinding

class NavigationBar : FrameLayout {
    private lateinit var contentView: ConstraintLayout
    private lateinit var titleImageView: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var backImageView: ImageView
    private lateinit var rightImageView: ImageView

    /**
     * Used only when no title image is given and no nav_title attribute is set.
     */
    private var title = "标题"

    @ColorInt
    private var titleColor = Color.parseColor(NORMAL_TEXT_COLOR_STRING)

    /**
     * Stays 0 (transparent) unless nav_background holds a plain color rather than a resource.
     */
    @ColorInt
    private var barBackGroundColor = 0
    /**
     * -1 means nav_background did not reference a resource; initView then falls back to
     * barBackGroundColor.
     */
    private var barBackGroundDrawable = -1
    private var titleImage :Drawable? = null
    private var titleSize = 18F
    // 0 = normal, 2 = italic, anything else = bold
    private var titleStyle = 1

    @DrawableRes
    private var backIcon = R.mipmap.icon_fanhui
    /**
     * Stored in px after init, truncated from the float dimension by toInt.
     */
    private var backIconWidth = 43 //dp
    private var rightIconWidth = 43 // dp
    private var rightIcon: Drawable? = null

    private var onBackClick: OnImageClickListener<View>? = null
    private var onRightClick: OnImageClickListener<View>? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }


    private fun init(attrs: AttributeSet) {
        val t = context.obtainStyledAttributes(attrs, R.styleable.NavigationBar)
        // getResourceId returns -1 when the attribute holds a literal color, which sends the
        // lookup to getColor instead.
        barBackGroundDrawable = t.getResourceId(R.styleable.NavigationBar_nav_background, -1)
        if (barBackGroundDrawable == -1) {
            barBackGroundColor = t.getColor(R.styleable.NavigationBar_nav_background, barBackGroundColor)
        }
        titleImage = t.getDrawable(R.styleable.NavigationBar_nav_title_image)
        title = t.getString(R.styleable.NavigationBar_nav_title)?:title
        titleColor = t.getColor(R.styleable.NavigationBar_nav_title_color, titleColor)
        // The fallback is built from the current field value, so the field defaults also serve as
        // the attribute defaults.
        titleSize = t.getDimension(
            R.styleable.NavigationBar_nav_title_size,
            dp2pxFloat(context, titleSize)
        )
        // With the default of 1, the else branch in initView makes the title bold.
        titleStyle = t.getInt(R.styleable.NavigationBar_nav_title_style, titleStyle)
        backIcon = t.getResourceId(R.styleable.NavigationBar_nav_back_icon, backIcon)
        backIconWidth = t.getDimension(
            R.styleable.NavigationBar_nav_back_width,
            dp2pxFloat(context, backIconWidth)
        ).toInt()
        rightIcon = t.getDrawable(R.styleable.NavigationBar_nav_right_icon)
        rightIconWidth = t.getDimension(
            R.styleable.NavigationBar_nav_right_width,
            dp2pxFloat(context, rightIconWidth)
        ).toInt()
        t.recycle()
        initView()

    }

    private fun initView() {
        val binding = WlNavigationBarBinding.inflate(LayoutInflater.from(context), this,true)
        contentView = binding.root
        titleImageView = binding.ivTitle
        titleTextView = binding.tvTitle
        backImageView = binding.ivBack
        rightImageView = binding.ivRight
        // A drawable resource takes precedence over a color; only one of the two is applied.
        if (barBackGroundDrawable!=-1){
            contentView.setBackgroundResource(barBackGroundDrawable)
        }else{
            contentView.setBackgroundColor(barBackGroundColor)
        }
        // A title image replaces the text, and the text is cleared. Color, size and style are
        // applied only on the text path.
        if(titleImage != null) {
            titleImageView.setImageDrawable(titleImage)
            titleTextView.text = ""
        }else{
            // Resource id 0 clears any image, leaving only the text visible.
            titleImageView.setImageResource(0)
            titleTextView.text = title
            titleTextView.setTextColor(titleColor)
            // titleSize already holds pixels from getDimension, so PX units keep it from being
            // scaled a second time.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            titleTextView.typeface = when (titleStyle) {
                0 -> Typeface.DEFAULT
                2 -> Typeface.defaultFromStyle(Typeface.ITALIC)
                else -> Typeface.DEFAULT_BOLD
            }}
        if(backIcon!=-1){
            backImageView.visibility = VISIBLE
            backImageView.setImageResource(backIcon)
            // The width is set before the first layout pass, so no requestLayout is needed here.
            backImageView.layoutParams.width = backIconWidth
            backImageView.setOnClickListener { view ->
                if (onBackClick == null) {
                    // With no handler, back finishes the host only when the context is an
                    // Activity; otherwise the click does nothing.
                    val activity = context as? Activity
                    activity?.finish()
                } else {
                    onBackClick!!.onClick(view)
                }
            }

        }else{
            // 不显示
            backImageView.visibility = GONE
        }

        if (rightIcon == null){
            // 不显示
            rightImageView.visibility = GONE
        }else{
            rightImageView.visibility = VISIBLE
            rightImageView.setImageDrawable(rightIcon)
            rightImageView.layoutParams.width = rightIconWidth
            // Unlike back, the right icon has no default action and ignores clicks until
            // setRightClick is called.
            rightImageView.setOnClickListener { view ->
                if (onRightClick != null) {
                    onRightClick!!.onClick(view)
                }
            }
        }

    }

    fun setBackClick(onClick: OnImageClickListener<View>) {
        onBackClick = onClick
    }

    fun setRightClick(onClick: OnImageClickListener<View>) {
        onRightClick = onClick
    }

    /**
     * Any res of 0 or less hides the icon. The width stays the one read from attributes in init.
     */
    fun setRightIcon(@DrawableRes res: Int) {
        if (res>0){
            rightImageView.visibility =  VISIBLE
            rightImageView.setImageResource(res)
            rightImageView.layoutParams.width = rightIconWidth
            rightImageView.setOnClickListener { view ->
                if (onRightClick != null) {
                    onRightClick!!.onClick(view)
                }
            }
        }else{
            rightImageView.visibility = GONE
        }
    }

    /**
     * Only the text view changes; the title field and any title image are left as they are.
     */
    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setBackIconWidth(@Px value: Int){
        backIconWidth = value
        backImageView.layoutParams.width = value
        // Editing layoutParams in place does not trigger a relayout by itself, so the change is
        // requested explicitly.
        backImageView.requestLayout()
    }

    companion object {
        const val NORMAL_TEXT_COLOR_STRING = "#FFFFFF"
    }

    fun hideBackIcon(){
        backImageView.visibility = GONE
    }

    /**
     * Changes only visibility; the image and listener remain whatever initView set.
     */
    fun showBackIcon(){
        backImageView.visibility = VISIBLE
    }

    fun hideRightIcon(){
        rightImageView.visibility = GONE
    }

    fun showRightIcon(){
        rightImageView.visibility = VISIBLE
    }
}
