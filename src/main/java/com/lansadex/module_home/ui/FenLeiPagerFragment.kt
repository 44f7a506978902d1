/*
 * Shows the items for one pair of category keys taken from the fragment arguments, loaded through
 * YiGuiViewModel.getDanPinData into an anonymous BindingRvAdapter. Each bound row decodes the
 * item's image file path into a bitmap, and tapping a row opens DanPinXinXiActivity for that item.
 */
package com.lansadex.module_home.ui

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.FragmentFenLeiPagerBinding
import com.lansadex.module_home.databinding.ItemFenLeiDanPinBinding
import com.example.module.database.dao.YiGuiViewModel
import com.example.module.database.entity.YiGuiDanPinEntity

class FenLeiPagerFragment : BaseFragment<YiGuiViewModel, FragmentFenLeiPagerBinding>(
    FragmentFenLeiPagerBinding::inflate, YiGuiViewModel::class.java
) {

    override fun initView() {
        initAdapter()
    }

    private fun initAdapter() {

        // Missing arguments fall back to fixed default category strings, so the query still runs
        // when the fragment is created without a bundle.
        val category0 = arguments?.getString("category0") ?: "上装"
        val category1 = arguments?.getString("category1") ?: "默认"

        val adapter =
            object : BindingRvAdapter<YiGuiDanPinEntity, ItemFenLeiDanPinBinding>() {
                override fun onBind(
                    holder: BaseBindingHolder<ItemFenLeiDanPinBinding>, item: YiGuiDanPinEntity
                ) {
                    // If the path cannot be decoded, decodeFile returns null and the image view is
                    // cleared.
                    holder.binding.iv.setImageBitmap(BitmapFactory.decodeFile(item.image))

                }

                override fun getItemBinding(parent: ViewGroup): ViewBinding {
                    return ItemFenLeiDanPinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            }

        // The listener gets the clicked item and passes it, with the possibly null context, to
        // DanPinXinXiActivity.start.
        adapter.setOnClickListener {
            DanPinXinXiActivity.start(context, it)
        }

        adapter.setEmptyView(R.layout.item_empty)

        binding.rv.adapter = adapter

        // The callback replaces the adapter's list through setNewData; the adapter is attached to
        // rv before the query starts.
        model.getDanPinData(category0, category1) { data ->
            adapter.setNewData(data)
        }
    }
}
