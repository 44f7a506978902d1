/*
 * Shows a month calendar above a two-row list that presents the selected day's DiaryEntity, first
 * as an outfit image and then as a diary entry. Selecting a date asks DiaryViewModel.getData for
 * that day and puts the same entity in both rows. Month changes refresh the year and month labels
 * and mark the dates returned by getMapDate. A DaPeiXinXiEntity posted on the default EventBus
 * copies its image into the first row's entity and saves it through add or update, and the
 * fragment only listens between initView and onDestroyView.
 */
package com.example.module_shouzhang.ui

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.utils.LoggerUtils
import com.example.module.database.dao.DiaryViewModel
import com.example.module.database.entity.DaPeiXinXiEntity
import com.example.module.database.entity.DiaryEntity
import com.example.module_shouzhang.databinding.FragmentShouZhangBinding
import com.example.module_shouzhang.databinding.ItemShouZhangBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Suppress("unused")
class ShouZhangFragment :
    BaseFragment<DiaryViewModel, FragmentShouZhangBinding>(
        FragmentShouZhangBinding::inflate,
        DiaryViewModel::class.java
    ) {
    /**
     * Created in initAdapter; both rows reference one DiaryEntity, so a change made through row
     * 0's entity is also seen by row 1.
     */
    private lateinit var adapter: BindingRvAdapter<DiaryEntity, ItemShouZhangBinding>

    override fun initView() {
        // Paired with the unregister in onDestroyView, so events are only delivered while the view
        // exists.
        EventBus.getDefault().register(this)
        // Must run before the callbacks and the initial load below, because they all call
        // adapter.setNewData.
        initAdapter()
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}
            // A null calendar is ignored; the result is wrapped as listOf(data, data) so position
            // 0 renders the image part and position 1 the diary part of the same entity.
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                calendar?.also {
                    model.getData(
                        it.year,
                        it.month,
                        it.day
                    ) { data ->
                            adapter.setNewData(listOf(data, data))
                        }
                }
            }
        })
        binding.calendarView.setOnMonthChangeListener { year, month ->
            updateCalendarUI(year, month)
        }
        // Fills the labels and date marks for the month shown at start without waiting for the
        // month listener.
        updateCalendarUI(binding.calendarView.curYear, binding.calendarView.curMonth)
        binding.calendarView.setSelectSingleMode()
        binding.calendarView.let {
            // Loads the current date's entry so the list is filled at start, using the same
            // two-row shape as onCalendarSelect.
            model.getData(
                it.curYear,
                it.curMonth,
                it.curDay
            ) { data ->
                    adapter.setNewData(listOf(data, data))
                }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun entityDidSelected(xinXiEntity: DaPeiXinXiEntity) {
        LoggerUtils.d("已选择", xinXiEntity.image)
        adapter.data.first().also {
            it.image = xinXiEntity.image
            if (it.isNoData) {
                model.add(
                    DiaryEntity().apply {
                        date = it.date
                        mapDate = it.mapDate
                        image = it.image
                    })
            } else {
                model.update(it)
            }
        }
    }

    private fun updateCalendarUI(year: Int, month: Int) {
        binding.tvYear.text = year.toString()
        // Month values 1 to 12 map to indices 0 to 11; for month 3 the index is (3 - 1) % 12 = 2,
        // the third label.
        binding.tvMonth.text =
            monthText[(month - 1) % monthText.size]
        // Every key returned for the month maps to the same empty Calendar instance, so those
        // dates receive a scheme mark carrying no per-date details.
        model.getMapDate(year, month) { list ->
            val temp = Calendar()
            val map = list.associateWith {
                temp
            }
            binding.calendarView.setSchemeDate(map)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initAdapter() {
        adapter = object : BindingRvAdapter<DiaryEntity, ItemShouZhangBinding>() {
            override fun onBind(
                holder: BaseBindingHolder<ItemShouZhangBinding>,
                item: DiaryEntity
            ) {
                // Rows are told apart only by position: row 0 shows the outfit and falls back to
                // the empty layout without data or an image path, while any other row shows the
                // diary and falls back without a title.
                if (holder.bindingAdapterPosition == 0) {
                    LoggerUtils.d(item.image)
                    if (item.isNoData || item.image.isEmpty()) {
                        holder.binding.lEmpty.visibility = View.VISIBLE
                        holder.binding.ivChuanDa.visibility = View.GONE
                        holder.binding.lDiary.visibility = View.GONE
                        holder.binding.tvTitle.visibility = View.GONE
                        holder.binding.tvEmpty.text = "添加今日穿搭"
                    } else {
                        holder.binding.lEmpty.visibility = View.GONE
                        holder.binding.ivChuanDa.visibility = View.VISIBLE
                        holder.binding.lDiary.visibility = View.GONE
                        holder.binding.tvTitle.visibility = View.VISIBLE
                        holder.binding.tvTitle.text = "今日穿搭"
                        // The bitmap is decoded from the file path stored in image each time this
                        // row binds.
                        holder.binding.ivChuanDa.setImageBitmap(BitmapFactory.decodeFile(item.image))
                    }
                } else {
                    if (item.isNoData || item.title.isEmpty()) {
                        holder.binding.lEmpty.visibility = View.VISIBLE
                        holder.binding.ivChuanDa.visibility = View.GONE
                        holder.binding.lDiary.visibility = View.GONE
                        holder.binding.tvTitle.visibility = View.GONE
                        holder.binding.tvEmpty.text = "添加日记"
                    } else {
                        holder.binding.lEmpty.visibility = View.GONE
                        holder.binding.ivChuanDa.visibility = View.GONE
                        holder.binding.lDiary.visibility = View.VISIBLE
                        holder.binding.tvTitle.visibility = View.VISIBLE
                        holder.binding.tvTitle.text = "日记"
                        holder.binding.tvDiaryTitle.text = item.title
                        holder.binding.tvDiaryContent.text = item.content
                    }
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemShouZhangBinding {
                return ItemShouZhangBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
        }
        // Position 0 opens ShouZhangXuanZeTaoZhuangActivity; any other position opens
        // ShouZhangDiaryActivity with the clicked entity.
        adapter.setOnClickListener2 { item, pos ->
            if (pos == 0) {
                ShouZhangXuanZeTaoZhuangActivity.start(context)
            } else {
                ShouZhangDiaryActivity.start(context, item)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Twelve month labels in calendar order, read by updateCalendarUI through the index formula
     * there.
     */
    private val monthText = listOf(
        "一月",
        "二月",
        "三月",
        "四月",
        "五月",
        "六月",
        "七月",
        "八月",
        "九月",
        "十月",
        "十一月",
        "十二月"
    )
}
