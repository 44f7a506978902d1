/*
 * Base activity that inflates its binding through the constructor's inflate function, sets it as
 * content, applies the status bar color and then calls initView. The view model is created lazily
 * from vmClass the first time model is read, and defaults to a plain BaseViewModel. Bar color and
 * back handling can be changed later with changeBarState and replaceBackPressCallback.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.StatusBarUtils

@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val vmClass: Class<VM> = BaseViewModel::class.java as Class<VM>
) : AppCompatActivity() {

    lateinit var binding: VB

    val model: VM by lazy { ViewModelProvider(this)[vmClass] }

    /**
     * Current bar state. changeBarState builds the next state from this one, so copies made in the
     * block keep earlier changes.
     */
    private var barState = StatusBarUtils.BarState()

    private var backPressCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.initBar(this, barState)
        initView()
    }

    abstract fun initView()

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun changeBarState(block: (StatusBarUtils.BarState) -> StatusBarUtils.BarState) {
        barState = block(barState)
        StatusBarUtils.initBar(this, barState)
    }

    /**
     * 返回键改为执行[callback]，[tag]说明替换的原因
     */
    fun replaceBackPressCallback(tag: String, callback: () -> Unit) {
        LoggerUtils.d(tag)
        // Removes the previous replacement so that only one callback registered here stays active.
        backPressCallback?.remove()
        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = callback()
        }.also { onBackPressedDispatcher.addCallback(this, it) }
    }

    /**
     * Logs the throwable with the message, then shows the same message as a toast.
     */
    fun error(msg: String, e: Throwable) {
        LoggerUtils.e(e, msg)
        showToast(msg)
    }
}
