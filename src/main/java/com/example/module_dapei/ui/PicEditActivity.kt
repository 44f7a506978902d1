/*
 * Provides a screen for composing an outfit picture: a background image in img with movable
 * stickers layered over it inside imgLayout. Stickers come from gallery picks and from wardrobe
 * item lists delivered to addDanPin through EventBus. The companion's start stores imagePath and
 * category before launching, and initView reads imagePath to show the first background. Saving
 * flattens imgLayout into a PNG under filesDir, then opens DaPeiXinXiActivity with that file path
 * and the stored category. EventBus registration in initView is paired with unregistering in
 * onDestroy.
 */
package com.example.module_dapei.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.lib_base.widget.sticker.DrawableSticker
import com.example.module.database.entity.YiGuiDanPinEntity
import com.example.module_dapei.R
import com.example.module_dapei.databinding.ActivityPicEditBinding
import com.example.module_dapei.databinding.ItemPicEditBinding
import com.lib.wl.utils.WLUtils
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PicEditActivity :
    BaseActivity<BaseViewModel, ActivityPicEditBinding>(ActivityPicEditBinding::inflate) {

    /**
     * Set only when a crop result arrives in onActivityResult.
     */
    private var uri: Uri? = null

    override fun initView() {
        changeBarState {
            it.copy(barBackgroundColor = "#FFE3CB")
        }
        // Registers before any item list can be delivered to addDanPin.
        EventBus.getDefault().register(this)
        // imagePath is the static value written by start, so the activity must be opened through
        // start.
        binding.img.setImageBitmap(BitmapFactory.decodeFile(imagePath))
        binding.titleBar.setRightClick {
            // Clears the current sticker selection before the layout is captured in save.
            binding.stickerView.clearSelect()
            save()
        }
        binding.img.setOnClickListener {
            binding.stickerView.clearSelect()
        }
        initAdapter()
        initStickerView()
    }


    /**
     * 添加单品
     * @param entities MutableList<YiGuiDanPinEntity>
     */
    @Subscribe
    fun addDanPin(entities: MutableList<YiGuiDanPinEntity>) {
        // Each entity becomes its own sticker, decoded from its image path; an empty list adds
        // nothing.
        entities.forEach {
            val bitmap = BitmapFactory.decodeFile(it.image)
            val img = bitmap.toDrawable(resources)
            val sticker = DrawableSticker(img)
            binding.stickerView.addSticker(sticker)
        }
    }

    private fun initAdapter() {
        val adapter = AdapterUtils.createBindingAdapter<
                Pair<String, Int>, ItemPicEditBinding
                >(
            onBind = { holder, item, adapter ->
                holder.binding.tv.text = item.first
                holder.binding.tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, item.second, 0, 0
                )
            }
        )
        // Three columns fit the three menu entries in a single row.
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        binding.rv.adapter = adapter
        // The click index follows the order given to setNewData: 0 is 图片, 1 is 单品, 2 is 背景.
        // Reordering that list requires changing these branches too.
        adapter.setOnClickListener2 { _, i ->
            when (i) {
                0 -> pickerPic()
                1 -> pickerDanPin()
                2 -> pickerBackground()
            }
        }
        adapter.setNewData(
            listOf(
                "图片" to R.mipmap.match_ic_1,
                "单品" to R.mipmap.match_ic_2,
                "背景" to R.mipmap.match_ic_3,
            )
        )
    }

    /**
     * 新增图片
     */
    private fun pickerPic() {
        PermissionUtils.doOnHasStoragePermission(this) {
            // Up to 9 pictures can be picked, and each is added as a separate sticker in the
            // returned order.
            PictureSelectorUtils.pickerPic(
                this, false, maxSelectNum = 9
            ) {
                it.forEach {
                    val bitmap = BitmapFactory.decodeFile(it.realPath)
                    val img = bitmap.toDrawable(resources)
                    val sticker = DrawableSticker(img)
                    binding.stickerView.addSticker(sticker)
                }
            }
        }
    }

    /**
     * 选择背景图
     */
    private fun pickerBackground() {
        PermissionUtils.doOnHasStoragePermission(this) {
            PictureSelectorUtils.pickerPic(
                this, true
            ) {
                // Only the first result, it[0], is used; it replaces the current background in
                // img.
                binding.img.setImageBitmap(BitmapFactory.decodeFile(it[0].realPath))
            }
        }

    }

    /**
     * 选择单品
     */
    private fun pickerDanPin() {
        DaPeiXuanZeDanPinActivity.start(this)
    }

    /**
     * Makes the one-time sticker setup in initStickerView run on the first pre-draw only.
     */
    private var hasMeasured = false
    private fun initStickerView() {
        //给贴纸设置最大宽高，防止滑出view外
        binding.imgLayout.viewTreeObserver.addOnPreDrawListener {
            if (!hasMeasured) {
                hasMeasured = true
                // Sizes stickerView to the measured bounds of imgLayout so that, when constrained,
                // stickers stay inside the image area.
                val params = binding.stickerView.layoutParams
                params.width = binding.imgLayout.measuredWidth
                params.height = binding.imgLayout.measuredHeight
                binding.stickerView.layoutParams = params
                binding.stickerView.setLocked(false)
                binding.stickerView.setConstrained(true)
                // Removing and re-adding stickerView puts it last in imgLayout's children, so it
                // draws above img.
                binding.imgLayout.removeView(binding.stickerView)
                binding.imgLayout.addView(binding.stickerView)
            }
            // Returning true lets every frame draw; the listener stays registered and only the
            // flag stops further setup.
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data Intent ends handling early, including for crop errors.
        if (data == null) return
        when (resultCode) {
            // Only a successful crop result is handled; its output URI is stored and shown as the
            // background.
            RESULT_OK -> if (requestCode == UCrop.REQUEST_CROP) {
                UCrop.getOutput(data)?.also {
                    LoggerUtils.d("${it.path}")
                    uri = it
                    binding.img.setImageURI(it)
                }
            }

            UCrop.RESULT_ERROR -> {
                UCrop.getError(data)?.let {
                    error("裁剪出错", it)
                }
            }
        }
    }


    /**
     * 保存
     */
    private fun save() {
        // A random UUID name gives each save a new file instead of overwriting an earlier one.
        val name = WLUtils.generateUUID() + ".png"
        val f = File(filesDir, name)
        // The whole imgLayout is captured on the main thread, meaning the background image and
        // every sticker on it are flattened into one bitmap; only the file is written on IO.
        val bitmap = binding.imgLayout.drawToBitmap()
        lifecycleScope.launch(Dispatchers.IO) {
            FileUtils.saveBitmapToFile(bitmap, f)
            // Switches back to the main thread to start the next activity once the file has been
            // written.
            withContext(Dispatchers.Main) {
                DaPeiXinXiActivity.start(
                    this@PicEditActivity,
                    imagePath = f.path,
                    category = category
                )
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Static state shared across launches; each call to start overwrites both values.
         */
        private var imagePath: String = ""
        var category = ""
        /**
         * Both fields are written even when context is null, although no navigation happens then.
         */
        fun start(context: Context?, imagePath: String, category: String) {
            PicEditActivity.imagePath = imagePath
            PicEditActivity.category = category
            context?.goActivity(PicEditActivity::class.java)
        }
    }
}
