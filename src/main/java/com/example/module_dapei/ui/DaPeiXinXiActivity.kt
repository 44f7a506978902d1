/*
 * Creates or edits one DaPeiXinXiEntity. start parks its arguments in companion fields and
 * launches the activity, and initView reads them back. With an entity, the form is filled from it;
 * otherwise the passed image path and category are used. Saving builds a fresh entity from the
 * form, keeping the old id, and adds or updates it through the view model.
 */
package com.example.module_dapei.ui

import android.content.Context
import android.graphics.BitmapFactory
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.example.module.database.dao.DaPeiViewModel
import com.example.module.database.entity.DaPeiXinXiEntity
import com.example.module_dapei.R
import com.example.module_dapei.databinding.ActivityDaPeiXinXiBinding

class DaPeiXinXiActivity : BaseActivity<DaPeiViewModel, ActivityDaPeiXinXiBinding>(
    ActivityDaPeiXinXiBinding::inflate,
    DaPeiViewModel::class.java
) {

    companion object {
        /**
         * Companion fields outlive start and are shared by every instance; start sets all three on
         * each call, defaults included, so an entity from an earlier launch does not carry over.
         */
        private var entity: DaPeiXinXiEntity? = null
        private var imagePath = ""
        private var category = ""

        /**
         * [entity]为空时新建搭配，图片为[imagePath]，分类为[category]
         */
        fun start(
            context: Context?,
            entity: DaPeiXinXiEntity? = null,
            imagePath: String = "",
            category: String = ""
        ) {
            this.entity = entity
            this.imagePath = imagePath
            this.category = category
            context?.goActivity(DaPeiXinXiActivity::class.java)
        }
    }

    override fun initView() {
        val item = entity
        val image = item?.image ?: imagePath
        val fenLei = item?.category ?: category
        // Index i of this list lines up with isCun, isXia, isQiu, isDong in that order, both when
        // loading below and when saving.
        val jiJie = binding.run { listOf(tvJiJieCun, tvJiJieXia, tvJiJieQiu, tvJiJieDong) }
        jiJie.forEach { tv -> tv.setOnClickListener { tv.isSelected = !tv.isSelected } }
        // decodeFile gives null for a missing or unreadable file, which leaves the image view
        // empty.
        binding.iv.setImageBitmap(BitmapFactory.decodeFile(image))
        binding.tvFenLei.text = fenLei
        if (item != null) {
            binding.etvWenDu.setText(item.wenDu)
            binding.etvBeiZhu.setText(item.desc)
            listOf(item.isCun, item.isXia, item.isQiu, item.isDong)
                .forEachIndexed { i, selected -> jiJie[i].isSelected = selected }
            binding.titleBar.setRightIcon(R.mipmap.home_btn_h_1)
            binding.titleBar.setRightClick {
                model.delete(item)
                showToast("删除成功")
                finish()
            }
        }
        binding.tvSave.setOnClickListener {
            val data = DaPeiXinXiEntity(
                item?.id, fenLei, binding.etvWenDu.text.toString(),
                jiJie[0].isSelected, jiJie[1].isSelected, jiJie[2].isSelected, jiJie[3].isSelected,
                binding.etvBeiZhu.text.toString(), image
            )
            if (item == null) model.add(data) else model.update(data)
            showToast("保存成功")
            finish()
        }
    }
}
