/*
 * Edits one diary entry passed in through a static companion field: `start` stores the entity and
 * launches the activity, and `initView` reads it back. The date, title, mood and content views are
 * filled from that entity. Saving reads the views back, turns the shown date into a timestamp and
 * a yyyyMMdd key, and then either adds a new entity or updates the passed-in one. Mood is a value
 * from 1 to 6, mirrored by the selected state of six image views. An information-flow ad is loaded
 * at setup and destroyed with the activity.
 */
package com.example.module_shouzhang.ui

import android.content.Context
import android.text.TextUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.LoggerUtils
import com.example.module.database.dao.DiaryViewModel
import com.example.module.database.entity.DiaryEntity
import com.example.module_shouzhang.R
import com.example.module_shouzhang.databinding.ActivityShouZhangDiaryBinding
import com.sc.lib_ad.AdUtils

class ShouZhangDiaryActivity :
    BaseActivity<DiaryViewModel, ActivityShouZhangDiaryBinding>(ActivityShouZhangDiaryBinding::inflate, DiaryViewModel::class.java) {

    override fun initView() {
        entity.let { diary ->
            binding.tvDate.text = DateTimeUtils.toDate(diary!!.date)
            // An entry flagged `isNoData` or lacking a title shows only its date, so no mood view
            // is selected and the title bar gets no delete action.
            if (diary.isNoData || TextUtils.isEmpty(diary.title)) {
                LoggerUtils.d("空")
            } else {
                binding.etvBiaoTi.setText(diary.title)
                changXinQing(diary.xinQing)
                binding.etvNeiRong.setText(diary.content)
                binding.titleBar.setRightIcon(R.mipmap.home_btn_h_1)
                binding.titleBar.setRightClick {
                    // An entry with an image is kept and only cleared; otherwise it is removed
                    if (TextUtils.isEmpty(diary.image)) {
                        model.delete(diary)
                    } else {
                        model.update(diary.apply {
                            title = ""
                            xinQing = 0
                            content = ""
                        })
                    }
                    showToast("删除成功")
                    finish()
                }
            }

            binding.tvSave.setOnClickListener {
                val title = binding.etvBiaoTi.text.toString()
                // The saved date is parsed back from the text that `toDate` wrote, so the
                // user-visible format must round-trip through `toTimestamp`.
                val date = DateTimeUtils.toTimestamp(binding.tvDate.text.toString())
                val mapDate = DateTimeUtils.toDateTime(date, "yyyyMMdd")

                // The first selected view wins. Because `else` covers the case where nothing is
                // selected, a save with no mood chosen stores 6, the same as picking the sixth
                // view.
                val xinQing = when {
                    binding.ivXinQing0.isSelected -> 1
                    binding.ivXinQing1.isSelected -> 2
                    binding.ivXinQing2.isSelected -> 3
                    binding.ivXinQing3.isSelected -> 4
                    binding.ivXinQing4.isSelected -> 5
                    else -> 6
                }

                if (title.isEmpty()) {
                    showToast("请输入标题")
                } else {
                    // A placeholder flagged `isNoData` becomes a fresh `DiaryEntity`. Any other
                    // entry is updated in place, which also changes the object still held in the
                    // companion field.
                    if (diary.isNoData) {
                        model.add(DiaryEntity().apply {
                            this.date = date
                            this.mapDate = mapDate
                            this.title = title
                            this.xinQing = xinQing
                            content = binding.etvNeiRong.text.toString()
                        })
                    } else {
                        model.update(diary.apply {
                            this.date = date
                            this.mapDate = mapDate
                            this.title = title
                            this.xinQing = xinQing
                            content = binding.etvNeiRong.text.toString()
                        })
                    }
                    showToast("保存成功")
                    finish()
                }
            }

            binding.ivXinQing0.setOnClickListener { changXinQing(1) }
            binding.ivXinQing1.setOnClickListener { changXinQing(2) }
            binding.ivXinQing2.setOnClickListener { changXinQing(3) }
            binding.ivXinQing3.setOnClickListener { changXinQing(4) }
            binding.ivXinQing4.setOnClickListener { changXinQing(5) }
            binding.ivXinQing5.setOnClickListener { changXinQing(6) }
        }

        AdUtils.getInstance().loadInformationFlowAd(this,binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the ad loaded in `initView`, since `AdUtils` is a process-wide singleton.
        AdUtils.getInstance().destroyInformationFlowAd()
    }


    /**
     * For a value of 1 to 6, exactly one view is selected. Any other value, such as the 0 written
     * by the delete action, leaves all six views unselected.
     */
    private fun changXinQing(value: Int) {
        binding.ivXinQing0.isSelected = value == 1
        binding.ivXinQing1.isSelected = value == 2
        binding.ivXinQing2.isSelected = value == 3
        binding.ivXinQing3.isSelected = value == 4
        binding.ivXinQing4.isSelected = value == 5
        binding.ivXinQing5.isSelected = value == 6
    }


    companion object {
        /**
         * This holds the last entity given to `start`. It is shared by every instance and is never
         * cleared here, so a later launch without `start` reuses it.
         */
        private var entity: DiaryEntity? = null

        fun start(context: Context?, entity: DiaryEntity) {
            Companion.entity = entity
            context?.goActivity(ShouZhangDiaryActivity::class.java)
        }
    }
}
