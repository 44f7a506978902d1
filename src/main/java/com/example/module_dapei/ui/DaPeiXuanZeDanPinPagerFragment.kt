/*
 * Shows the wardrobe items of one category in a list and lets the user toggle their selection by
 * tapping. Taps flip the item's own selected flag and post the item on the default EventBus. This
 * fragment also subscribes to that bus and redraws the matching row, so the tapped row refreshes
 * through the event rather than directly. It registers in initView and unregisters in
 * onDestroyView.
 */
package com.example.module_dapei.ui

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.example.module.database.dao.YiGuiViewModel
import com.example.module.database.entity.YiGuiDanPinEntity
import com.example.module_dapei.R
import com.example.module_dapei.databinding.FragmentDaPeiXuanZeDanPinPagerBinding
import com.example.module_dapei.databinding.ItemDaPeiXuanZeDanPin0Binding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DaPeiXuanZeDanPinPagerFragment: BaseFragment<YiGuiViewModel, FragmentDaPeiXuanZeDanPinPagerBinding>(
    FragmentDaPeiXuanZeDanPinPagerBinding::inflate,
    YiGuiViewModel::class.java
) {

    /**
     * Assigned only in initAdapter, so the subscriber below depends on initView having run first.
     */
    private lateinit var adapter: BindingRvAdapter<YiGuiDanPinEntity, ItemDaPeiXuanZeDanPin0Binding>

    override fun initView() {
        EventBus.getDefault().register(this)

        initAdapter()

    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun entityChangeSelected(entity: YiGuiDanPinEntity) {
        // Looks the entity up with equals; an item not on this page gives -1 and is ignored.
        val index = adapter.data.indexOf(entity)
        if(index>=0) adapter.notifyItemChanged(index)
    }

    private fun initAdapter() {
        // With no "category0" argument, the list falls back to the "上装" category.
        val category0 = arguments?.getString("category0")?:"上装"
        adapter = object : BindingRvAdapter<YiGuiDanPinEntity, ItemDaPeiXuanZeDanPin0Binding>() {
            override fun onBind(holder: BaseBindingHolder<ItemDaPeiXuanZeDanPin0Binding>, item: YiGuiDanPinEntity) {
                holder.binding.iv.setImageBitmap(BitmapFactory.decodeFile(item.image))
                holder.binding.ivSelected.visibility = if(item.isSelected) View.VISIBLE else View.GONE
            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                return ItemDaPeiXuanZeDanPin0Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }.apply {
            // The flag is changed on the item object itself, and the row redraw comes from
            // entityChangeSelected receiving this post.
            setOnClickListener { item ->
                item.isSelected = !item.isSelected
                EventBus.getDefault().post(item)
            }
        }

        adapter.setEmptyView(R.layout.item_empty)
        binding.rv.adapter = adapter
        // The result replaces the adapter's whole list for this category.
        model.getDanPinData(category0) {
            adapter.setNewData(it)
        }
    }

}
