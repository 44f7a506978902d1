/*
 * Lets the user pick one outfit entry from category tabs and hands it back to the caller. A
 * horizontal tab list and a ViewPager2 with one page fragment per category stay in step through
 * lastPosition. The pages write the pick into the shared companion selectedData. The title bar's
 * right button posts that pick on EventBus and closes the screen.
 */
package com.example.module_shouzhang.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.example.module.database.dao.YiGuiViewModel
import com.example.module.database.entity.DaPeiXinXiEntity
import com.example.module.database.entity.daPeiCategory
import com.example.module_shouzhang.databinding.ActivityShouZhangXuanZeTaoZhuangBinding
import com.example.module_shouzhang.databinding.ItemShouZhangXuanZeTaoZhuangCategoryBinding
import com.sc.lib_ad.AdUtils
import org.greenrobot.eventbus.EventBus

class ShouZhangXuanZeTaoZhuangActivity :
    BaseActivity<YiGuiViewModel, ActivityShouZhangXuanZeTaoZhuangBinding>(
        ActivityShouZhangXuanZeTaoZhuangBinding::inflate, YiGuiViewModel::class.java
    ) {
    companion object {
        fun start(context: Context?) {
            context?.goActivity(ShouZhangXuanZeTaoZhuangActivity::class.java)
        }

        /**
         * Shared with every page fragment, which sets and reads it directly, so one pick covers
         * the whole screen and a choice in one tab replaces a choice made in another.
         */
        var selectedData: DaPeiXinXiEntity? = null
    }

    private lateinit var categoryAdapter: BindingRvAdapter<String, ItemShouZhangXuanZeTaoZhuangCategoryBinding>

    private var lastPosition = 0

    override fun initView() {
        // Cleared first because the companion value outlives the activity; otherwise a pick from
        // an earlier visit would show as selected and could be posted without a new choice.
        selectedData = null
        initAdapter()
        binding.titleBar.setRightClick {
            // With nothing picked, only a toast appears and the screen stays open; otherwise the
            // entity is posted for any subscriber of its type.
            if (selectedData == null) showToast("请选择套装") else {
                EventBus.getDefault().post(selectedData)
                finish()
            }
        }
        AdUtils.getInstance().loadInformationFlowAd(this, binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyInformationFlowAd()
    }

    private fun initAdapter() {
        categoryAdapter =
            object : BindingRvAdapter<String, ItemShouZhangXuanZeTaoZhuangCategoryBinding>() {
                override fun getItemBinding(parent: ViewGroup) =
                    ItemShouZhangXuanZeTaoZhuangCategoryBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )

                override fun onBind(
                    holder: BaseBindingHolder<ItemShouZhangXuanZeTaoZhuangCategoryBinding>,
                    item: String
                ) {
                    // A tab is highlighted only when its position equals lastPosition, so every
                    // change to lastPosition needs a rebind to move the highlight.
                    holder.binding.tv.isSelected = holder.bindingAdapterPosition == lastPosition
                    holder.binding.tv.text = item
                }
            }.apply {
                // This only scrolls the pager; the tab highlight is refreshed by the page callback
                // once the pager reports the new page.
                setOnClickListener2 { _, position ->
                    lastPosition = position
                    binding.viewPager.setCurrentItem(lastPosition, true)
                }
            }
        binding.rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rv.adapter = categoryAdapter
        lastPosition = 0
        // Tab titles are the first element of each daPeiCategory pair, in order, so tab n and page
        // n name the same category.
        val list = daPeiCategory.map { it.first }
        categoryAdapter.setNewData(list)
        initViewPager(list)
    }

    private fun initViewPager(category: List<String>) {
        val list = category.map {
            ShouZhangXuanZeTaoZhuangPagerFragment().apply {
                arguments = Bundle().apply {
                    putString("category", it)
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                lastPosition = position
                categoryAdapter.notifyDataSetChanged()

            }
        })
        // Keeps every page alive, so each stays registered on EventBus and redraws its tick mark
        // when the pick changes in another tab.
        binding.viewPager.offscreenPageLimit = category.size
        binding.viewPager.adapter =
            AdapterUtils.createViewPagerListAdapter(supportFragmentManager, lifecycle, list)
        binding.viewPager.setCurrentItem(lastPosition, true)
    }
}
