/*
 * Lists the top-level categories from yiGuiCategory0 in a RecyclerView, each row showing a
 * drawable and a name. Tapping a row opens FenLeiActivity with that category's name. An anonymous
 * BindingRvAdapter writes each Pair into an ItemHomeCategoryBinding row.
 */
package com.lansadex.module_home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.module.database.entity.yiGuiCategory0
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.databinding.FragmentHomeBinding
import com.lansadex.module_home.databinding.ItemHomeCategoryBinding

/**
 * 衣柜首页：六个一级分类，点击进入分类页
 */
class HomeFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    override fun initView() {
        val adapter = object : BindingRvAdapter<Pair<String, Int>, ItemHomeCategoryBinding>() {
            override fun onBind(
                holder: BaseBindingHolder<ItemHomeCategoryBinding>,
                item: Pair<String, Int>
            ) {
                // second holds a drawable resource id and first holds the label text.
                holder.binding.iv.setImageResource(item.second)
                holder.binding.tv.text = item.first
            }

            override fun getItemBinding(parent: ViewGroup): ItemHomeCategoryBinding {
                // The row is inflated without attaching it, because the RecyclerView adds rows
                // itself.
                return ItemHomeCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
        }
        adapter.setOnClickListener {
            // Only the name string is passed on. The fragment's context is null while the fragment
            // is detached.
            FenLeiActivity.start(context, it.first)
        }
        binding.rv.adapter = adapter
        // The data is supplied after the adapter is attached to the list.
        adapter.setNewData(yiGuiCategory0)
    }
}
