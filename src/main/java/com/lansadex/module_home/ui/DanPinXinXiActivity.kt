/*
 * Shows and edits one YiGuiDanPinEntity. start() writes the entity, image path and categories into
 * companion fields and then launches the screen, and initView fills the form from those fields. A
 * null entity means a new item whose picture comes from imagePath. A non-null entity prefills
 * every field and adds a delete action to the title bar. save() builds a new entity from the form
 * plus the companion categories, passes it to YiGuiViewModel as an add or an update, and closes
 * the screen. Because the state lives in the companion, start() must run before the activity is
 * created.
 */
package com.lansadex.module_home.ui

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.module.database.dao.YiGuiViewModel
import com.example.module.database.entity.YiGuiDanPinEntity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityDanPinXinXiBinding
import com.lansadex.module_home.databinding.DialogDanPinAddCategory1Binding
import com.sc.lib_ad.AdUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 单品信息：新单品（图片来自抠图）或打开的单品
 */
class DanPinXinXiActivity : BaseActivity<YiGuiViewModel, ActivityDanPinXinXiBinding>(
    ActivityDanPinXinXiBinding::inflate,
    YiGuiViewModel::class.java
) {

    /**
     * This is read once, when the activity instance is built, so it relies on start() having set
     * entity already. A new item defaults to the current time; pickDate replaces the value and
     * save() stores it.
     */
    private var date = entity?.date ?: System.currentTimeMillis()

    override fun initView() {
        // An opened item's stored image takes precedence over the path given to start(). If the
        // file cannot be decoded, the ImageView receives a null bitmap.
        binding.iv.setImageBitmap(BitmapFactory.decodeFile(entity?.image ?: imagePath))
        // This text is for display only. save() reads category0 and category1 from the companion
        // at save time, not from this view.
        binding.tvFenLei.text = "$category0/$category1"
        binding.tvFenLei.setOnClickListener {
            // The dialog cannot be dismissed by tapping outside it, and it dims the screen behind
            // it.
            CustomDialog.show(FenLeiDialogBinder(R.layout.dialog_dan_pin_category1, this))
                .setCancelable(false).setMaskColor(Color.parseColor("#77000000"))
        }
        // Shows either the stored date or the creation time until the user picks another.
        binding.tvGouRuShiJian.text = DateTimeUtils.toDate(date)
        binding.tvGouRuShiJian.setOnClickListener { pickDate() }
        val seasons = listOf(binding.tvJiJieCun, binding.tvJiJieXia, binding.tvJiJieQiu, binding.tvJiJieDong)
        // Each season label flips only its own selected state. save() reads isSelected, so the
        // selection is the only record of the choice.
        seasons.forEach { it.setOnClickListener { v -> v.isSelected = !v.isSelected } }
        entity?.let { e ->
            seasons.zip(listOf(e.isCun, e.isXia, e.isQiu, e.isDong)) { tv, b -> tv.isSelected = b }
            // The price is a Double, so a stored 0.0 shows as "0.0" rather than as an empty field.
            binding.etvJiaGe.setText(e.jiaGe.toString())
            binding.etvMaShu.setText(e.maShu)
            binding.etvPinPai.setText(e.pinPai)
            binding.etvBeiZhu.setText(e.desc)
            // 打开的单品可从标题栏右侧删除
            binding.titleBar.setRightIcon(R.drawable.home_ic_delete)
            // Calls deleteDanPin and closes immediately, with no confirmation step.
            binding.titleBar.setRightClick {
                model.deleteDanPin(e)
                finish()
            }
        }
        binding.tvSave.setOnClickListener { save() }
        // The ad loaded into adFlow here is released in onDestroy.
        AdUtils.getInstance().loadInformationFlowAd(this, binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, on the shared AdUtils instance.
        AdUtils.getInstance().destroyInformationFlowAd()
    }

    private fun pickDate() {
        // Seeds the picker with the current value, so reopening it shows the last choice.
        val c = Calendar.getInstance().apply { timeInMillis = date }
        DatePickerDialog(this, { _, year, month, day ->
            date = DateTimeUtils.toTimestamp("%d-%02d-%02d".format(year, month + 1, day))
            binding.tvGouRuShiJian.text = DateTimeUtils.toDate(date)
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun save() {
        // id stays null for a new item and keeps the opened item's id otherwise, which is what the
        // update path depends on.
        val danPin = YiGuiDanPinEntity(
            id = entity?.id,
            category0 = category0,
            category1 = category1,
            pinPai = binding.etvPinPai.text.toString(),
            // 读不出数字的价格记为0
            jiaGe = binding.etvJiaGe.text.toString().toDoubleOrNull() ?: 0.0,
            maShu = binding.etvMaShu.text.toString(),
            date = date,
            isCun = binding.tvJiJieCun.isSelected,
            isXia = binding.tvJiJieXia.isSelected,
            isQiu = binding.tvJiJieQiu.isSelected,
            isDong = binding.tvJiJieDong.isSelected,
            desc = binding.etvBeiZhu.text.toString(),
            image = entity?.image ?: imagePath,
        )
        // Whether to add or update depends only on whether start() received an entity.
        if (entity == null) model.addDanPin(danPin) else model.updateDanPin(danPin)
        finish()
    }

    fun showAddFenLei() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_dan_pin_add_category1) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val vb = DialogDanPinAddCategory1Binding.bind(v)
                // The keyboard helper runs as a coroutine on the main thread, in the activity's
                // lifecycle scope, so it is cancelled with the activity.
                lifecycleScope.launch(Dispatchers.Main) { showAddFenLeiKeyboard(vb) }
                // The click listener receives the dialog's binding and this activity.
                vb.ivOk.setOnClickListener(AddFenLeiClickListener(vb, this@DanPinXinXiActivity))
            }
        }).setCancelable(true)
            .setMaskColor(Color.parseColor("#00000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    companion object {
        /**
         * 与FenLeiActivity一样经由伴生对象传值，start()在启动前写入
         */
        private var entity: YiGuiDanPinEntity? = null
        /**
         * Used as the image source only when entity is null, both for display and for the saved
         * record.
         */
        private var imagePath = ""
        /**
         * Fallback subcategory, used whenever start() is called without an entity.
         */
        const val normalCategory1 = "默认"
        var category0 = ""
        var category1 = normalCategory1

        fun start(
            context: Context?,
            entity: YiGuiDanPinEntity?,
            imagePath: String = "",
            category: String = ""
        ) {
            this.entity = entity
            this.imagePath = imagePath
            // An opened item's own categories win. Otherwise category0 takes the passed name
            // (empty by default) and category1 resets to normalCategory1, so one item's values
            // never carry over to the next.
            category0 = entity?.category0 ?: category
            category1 = entity?.category1 ?: normalCategory1
            // With a null context the fields are still overwritten, but no screen is launched.
            context?.goActivity(DanPinXinXiActivity::class.java)
        }
    }
}
