/*
 * Shows one page per top-level category and a strip of the items the user has picked, then returns
 * that pick to the caller. Category names come from the first element of each yiGuiCategory0 pair
 * and feed both the horizontal tab list and the ViewPager2 pages. The shared lastPosition field
 * keeps the tabs and the pages in step. The picked strip changes only through YiGuiDanPinEntity
 * events on the default EventBus, by adding selected entities and removing deselected ones. The
 * title bar's right button posts the picked list and closes the screen.
 */
package com.example.module_dapei.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.example.module.database.dao.YiGuiViewModel
import com.example.module.database.entity.YiGuiDanPinEntity
import com.example.module.database.entity.yiGuiCategory0
import com.example.module_dapei.databinding.ActivityDaPeiXuanZeDanPinBinding
import com.example.module_dapei.databinding.ItemDaPeiXuanZeDanPin1Binding
import com.example.module_dapei.databinding.ItemDaPeiXuanZeDanPinCategory0Binding
import com.sc.lib_ad.AdUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DaPeiXuanZeDanPinActivity : BaseActivity<YiGuiViewModel, ActivityDaPeiXuanZeDanPinBinding>(
    ActivityDaPeiXuanZeDanPinBinding::inflate,
    YiGuiViewModel::class.java
) {

    companion object {
        /**
         * A null context makes this do nothing, because of the safe call.
         */
        fun start(context: Context?) {
            context?.goActivity(DaPeiXuanZeDanPinActivity::class.java)
        }
    }

    private lateinit var categoryAdapter: BindingRvAdapter<String, ItemDaPeiXuanZeDanPinCategory0Binding>
    private lateinit var selectedAdapter: BindingRvAdapter<YiGuiDanPinEntity, ItemDaPeiXuanZeDanPin1Binding>

    override fun initView() {
        // Registering here lets entityChangeSelected receive entity events, and onDestroy undoes
        // it.
        EventBus.getDefault().register(this)
        initCategoryAdapter()
        initSelectedAdapter()
        binding.titleBar.setRightClick {
            val data = selectedAdapter.data
            // Ten or more items show a toast and keep the screen open, while nine or fewer go
            // through.
            if (data.size > 9) {
                showToast("您最多选择9个单品")
                return@setRightClick
            }
            // The whole picked list is sent as a single event before the activity finishes.
            EventBus.getDefault().post(data)
            finish()
        }
        AdUtils.getInstance().loadInformationFlowAd(this, binding.adFlow)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching adapters that are being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        AdUtils.getInstance().destroyInformationFlowAd()
    }

    @Subscribe
    fun entityChangeSelected(entity: YiGuiDanPinEntity) {
        // The entity's isSelected flag decides whether it is added or removed. Removal looks the
        // entity up with indexOf (equals) and ignores entities that are not in the strip.
        if (entity.isSelected) {
            selectedAdapter.addData(entity)
        } else {
            val indexOf = selectedAdapter.data.indexOf(entity)
            if (indexOf >= 0) {
                selectedAdapter.data.removeAt(indexOf)
                selectedAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initCategoryAdapter() {
        categoryAdapter = AdapterUtils.createBindingAdapter<String, ItemDaPeiXuanZeDanPinCategory0Binding> { holder, item, _ ->
            holder.binding.tv.isSelected = holder.bindingAdapterPosition == lastPosition
            holder.binding.tv.text = item
        }
        categoryAdapter.setOnClickListener2 { _, position ->
            lastPosition = position
            binding.viewPager.setCurrentItem(lastPosition, true)
        }
        binding.rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rv.adapter = categoryAdapter
        // Starting at 0 makes the first tab and the first page the ones selected at the start.
        lastPosition = 0
        val list = yiGuiCategory0.map { it.first }
        categoryAdapter.setNewData(list)
        initViewPager(list)
    }

    private fun initSelectedAdapter() {
        selectedAdapter = AdapterUtils.createBindingAdapter<YiGuiDanPinEntity, ItemDaPeiXuanZeDanPin1Binding> { holder, item, _ ->
            holder.binding.iv.setImageBitmap(BitmapFactory.decodeFile(item.image))
        }
        selectedAdapter.setOnClickListener {
            // The activity is itself registered, so posting the cleared entity sends it back to
            // entityChangeSelected, which removes it from the strip.
            it.isSelected = false
            EventBus.getDefault().post(it)
        }
        binding.rvSelected.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvSelected.adapter = selectedAdapter
    }

    /**
     * Holds the index of the current category, shared by the tab binder and the pager callback.
     */
    private var lastPosition = 0
    private fun initViewPager(category0: List<String>) {
        // Each fragment gets its category name under the "category0" key.
        val list = category0.map { name ->
            DaPeiXuanZeDanPinPagerFragment().apply {
                arguments = Bundle().apply {
                    putString("category0", name)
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
        // The limit equals the category count, so with 5 categories all 5 pages stay created.
        binding.viewPager.offscreenPageLimit = category0.size
        binding.viewPager.adapter = AdapterUtils.createViewPagerListAdapter(supportFragmentManager, lifecycle, list)
        binding.viewPager.setCurrentItem(lastPosition, true)
    }
}
