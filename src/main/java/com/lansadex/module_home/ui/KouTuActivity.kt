/*
 * Hosts the ivKouTu editor view on the image path handed in through start. The view can run in an
 * auto mode or a manual mode. Buttons send KouTuEvent commands to the view. The view reports back
 * through KouTuOnStateListener: toggleAuto refreshes the mode buttons, and exportPath copies the
 * result into app storage before DanPinXinXiActivity opens with that copy and the stored category.
 */
package com.lansadex.module_home.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.module_home.databinding.ActivityKouTuBinding
import com.lib.wl.utils.WLUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.android.OpenCVLoader

class KouTuActivity :
    BaseActivity<BaseViewModel, ActivityKouTuBinding>(ActivityKouTuBinding::inflate) {

    companion object {

        /**
         * Static fields carry the arguments from start into initView, so start must run before the
         * activity is created, and a later call overwrites the values.
         */
        private var imagePath: String = ""

        var category: String = ""

        fun start(context: Context?, imagePath: String, category: String) {
            this.imagePath = imagePath
            this.category = category
            context?.goActivity(KouTuActivity::class.java)
        }
    }

    override fun initView() {
        changeBarState { it.copy(barBackgroundColor = "#FFE3CB") }

        binding.ivKouTu.setBaseImage(imagePath)

        binding.ivKouTu.setOnStateListener(object : KouTuOnStateListener {
            override fun stateChange(event: KouTuEvent) {
                when (event) {
                    KouTuEvent.toggleAuto -> updateAutoState()
                    else -> {}
                }
            }

            override fun exportPath(path: String) {
                // The copy keeps the source extension, so a.png becomes filesDir/<uuid>.png; a
                // path with no dot makes substringAfterLast return the whole path as the
                // extension.
                val exportPath = File(filesDir, "${WLUtils.generateUUID()}.${path.substringAfterLast(".")}").path
                // Navigation happens on Main only after copyFile returns, and withContext skips it
                // if lifecycleScope was cancelled first.
                lifecycleScope.launch(Dispatchers.IO) {
                    FileUtils.copyFile(path, exportPath)
                    withContext(Dispatchers.Main){
                        DanPinXinXiActivity.start(this@KouTuActivity, null, exportPath, category)
                    }
                }
            }
        })

        // If initLocal returns false, setEditableImage is never called, and a toast is shown
        // instead.
        val opencvLoaded = OpenCVLoader.initLocal()

        if (opencvLoaded) {
            LoggerUtils.d("OpenCV loaded successfully")
            binding.ivKouTu.setEditableImage(true)
        } else {
            LoggerUtils.d("OpenCV initialization failed!")
            showToast("手动抠图初始化失败，暂时无法使用手动抠图功能")
        }

        // Run once at startup so the buttons match the view's initial mode.
        updateAutoState()

        // Each mode button sends toggleAuto only when the view is in the other mode, so repeated
        // taps don't flip it back.
        binding.tvShouDong.setOnClickListener {
            if (binding.ivKouTu.isAuto()) {
                binding.ivKouTu.onEvent(KouTuEvent.toggleAuto)
            }
        }

        binding.tvZiDong.setOnClickListener {
            if (!binding.ivKouTu.isAuto()) {
                binding.ivKouTu.onEvent(KouTuEvent.toggleAuto)
            }
        }

        // The same button sends save in both modes; only its label differs.
        binding.tvEvent.setOnClickListener {
            binding.ivKouTu.onEvent(KouTuEvent.save)
        }

        binding.titleBar.setRightClick {
            binding.ivKouTu.onEvent(KouTuEvent.export)
        }
    }

    /**
     * isAuto is read from the view on each call rather than cached.
     */
    private fun updateAutoState() {
        if (binding.ivKouTu.isAuto()) {
            binding.tvShouDong.isSelected = false
            binding.tvZiDong.isSelected = true
            binding.tvEvent.text = "点击开始一键抠图"
        } else {
            binding.tvShouDong.isSelected = true
            binding.tvZiDong.isSelected = false
            binding.tvEvent.text = "保存操作"
        }
    }
}
