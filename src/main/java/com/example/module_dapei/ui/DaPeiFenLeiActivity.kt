/*
 * Shows the stored entries of one category as a list of images, opens a detail screen when an
 * entry is tapped, and lets the user pick a photo to edit into that category. start() stores the
 * category in a companion field before launching. initView then reads it for the title, for the
 * list query and, at click time, for the upload flow. An information-flow ad is loaded during view
 * setup and destroyed in onDestroy.
 */
package com.example.module_dapei.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.listener.OnItemClickListener
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.example.module.database.dao.DaPeiViewModel
import com.example.module.database.entity.DaPeiXinXiEntity
import com.example.module_dapei.R
import com.example.module_dapei.databinding.ActivityDaPeiFenLeiBinding
import com.example.module_dapei.databinding.ItemDaPeiFenLeiBinding
import com.sc.lib_ad.AdUtils

class DaPeiFenLeiActivity :
    BaseActivity<DaPeiViewModel, ActivityDaPeiFenLeiBinding>(
        ActivityDaPeiFenLeiBinding::inflate,
        DaPeiViewModel::class.java
    ) {

    companion object {
        // Category set by start(), used as the title and for loading the list
        private var category = ""

        fun start(context: Context?, category: String) {
            // The field is shared by every instance, so it must be set before launching; a later
            // call also changes what an open screen's upload button passes on.
            this.category = category
            // With a null context nothing is launched, but the category has still been
            // overwritten.
            context?.goActivity(DaPeiFenLeiActivity::class.java)
        }
    }

    override fun initView() {
        initAdapter()
        binding.titleBar.setTitle(category)
        binding.tvUpload.setOnClickListener {
            pickerPic(category)
        }

        AdUtils.getInstance().loadInformationFlowAd(this, binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyInformationFlowAd()
    }

    private fun initAdapter() {
        val adapter = object :
            BindingRvAdapter<DaPeiXinXiEntity, ItemDaPeiFenLeiBinding>() {

            override fun onBind(holder: BaseBindingHolder<ItemDaPeiFenLeiBinding>, item: DaPeiXinXiEntity) {
                // Decodes the file at item.image on the main thread for each bind; if decoding
                // fails the null bitmap leaves the image empty.
                holder.binding.iv.setImageBitmap(
                    BitmapFactory.decodeFile(item.image)
                )
            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding =
                ItemDaPeiFenLeiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        adapter.setOnClickListener(object :
            OnItemClickListener<DaPeiXinXiEntity> {
            override fun onItemClick(item: DaPeiXinXiEntity) {
                DaPeiXinXiActivity.start(this@DaPeiFenLeiActivity, item)
            }
        })
        adapter.setEmptyView(R.layout.item_empty)
        binding.rv.adapter = adapter
        // The query result for the current category replaces the adapter's whole data set when the
        // callback fires.
        model.getData(category) {
            adapter.setNewData(it)
        }
    }

    private fun pickerPic(category: String) {
        // The picker opens only once storage permission is available.
        PermissionUtils.doOnHasStoragePermission(this) {
            PictureSelectorUtils.pickerPic(
                this@DaPeiFenLeiActivity,
                true
            ) {
                // Only the first selected picture's real path is forwarded, together with the
                // category captured when the button was clicked.
                PicEditActivity.start(this@DaPeiFenLeiActivity, it[0].realPath, category)
            }
        }
    }
}
