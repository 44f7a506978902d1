/*
 * Lists the outfit entries of one category and lets the user toggle the single pick held in the
 * activity's shared selectedData. The category comes from the "category" argument, and the view
 * model loads its entries into the adapter. Each pick change is broadcast as a
 * DaPeiXinXiNotification, which every live page receives so it can rebind and move the tick mark.
 */
package com.example.module_shouzhang.ui

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.example.module.database.dao.DaPeiViewModel
import com.example.module.database.entity.DaPeiXinXiEntity
import com.example.module.database.entity.DaPeiXinXiNotification
import com.example.module_shouzhang.R
import com.example.module_shouzhang.databinding.FragmentShouZhangXuanZeTaoZhuangPagerBinding
import com.example.module_shouzhang.databinding.ItemShouZhangXuanZeTaoZhuangBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShouZhangXuanZeTaoZhuangPagerFragment :
    BaseFragment<DaPeiViewModel, FragmentShouZhangXuanZeTaoZhuangPagerBinding>(
        FragmentShouZhangXuanZeTaoZhuangPagerBinding::inflate, DaPeiViewModel::class.java
    ) {


    private lateinit var adapter: BindingRvAdapter<DaPeiXinXiEntity, ItemShouZhangXuanZeTaoZhuangBinding>

    override fun initView() {
        // Registered here and unregistered in onDestroyView, so rebinds only run while this page
        // has a view.
        EventBus.getDefault().register(this)
        initAdapter()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun entityChangeSelected(notification: DaPeiXinXiNotification) {
        adapter.notifyDataSetChanged()
    }

    private fun initAdapter() {
        // Falls back to a fixed default category when the argument is missing.
        val category = arguments?.getString("category") ?: "工作"
        adapter = object :
            BindingRvAdapter<DaPeiXinXiEntity, ItemShouZhangXuanZeTaoZhuangBinding>() {
            override fun getItemBinding(parent: ViewGroup) =
                ItemShouZhangXuanZeTaoZhuangBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

            override fun onBind(
                holder: BaseBindingHolder<ItemShouZhangXuanZeTaoZhuangBinding>,
                item: DaPeiXinXiEntity
            ) {
                holder.binding.iv.setImageBitmap(BitmapFactory.decodeFile(item.image))
                holder.binding.ivSelected.visibility =
                    if (item != ShouZhangXuanZeTaoZhuangActivity.selectedData) View.GONE else View.VISIBLE
            }
        }
        adapter.setOnClickListener {
            // Tapping the current pick clears it; tapping any other item replaces the pick, even
            // one made in another tab.
            if (ShouZhangXuanZeTaoZhuangActivity.selectedData == it) {
                ShouZhangXuanZeTaoZhuangActivity.selectedData = null
            } else {
                ShouZhangXuanZeTaoZhuangActivity.selectedData = it

            }
            // The payload is unused; the event only makes every registered page, this one
            // included, rebind so the old and new ticks update.
            EventBus.getDefault().post(DaPeiXinXiNotification(""))
        }
        adapter.setEmptyView(R.layout.item_empty)
        binding.rv.adapter = adapter
        model.getData(category) {
            adapter.setNewData(it)
        }
    }
}
