/*
 * Tapping tvAdd appends the trimmed name from etCity to the MMKV string stored under "city" and
 * closes the screen. An empty name shows a toast and keeps the screen open.
 */
package com.lansadex.module_tianxing_weather.ui

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_tianxing_weather.databinding.ActivityCityAddBinding

/**
 * 添加城市：写入城市管理读取的 "city" 列表（以 "|" 分隔）
 */
class CityAddActivity :
    BaseActivity<BaseViewModel, ActivityCityAddBinding>(ActivityCityAddBinding::inflate) {

    override fun initView() {
        binding.tvAdd.setOnClickListener {
            // Trimming makes input that is only whitespace count as empty.
            val city = binding.etCity.text.toString().trim()
            if (city.isEmpty()) {
                showToast("请输入城市名称")
                return@setOnClickListener
            }
            val citys = MMKVUtils.get("city", "")
            // For example, a stored "上海" plus "杭州" becomes "上海|杭州". A blank store takes the name
            // alone, so the string never starts with "|".
            MMKVUtils.save("city", if (citys.isBlank()) city else "$citys|$city")
            finish()
        }
    }
}
