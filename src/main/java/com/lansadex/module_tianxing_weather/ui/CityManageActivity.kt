/*
 * Shows the saved cities with their weather and lets the user pick one as the current location or
 * delete several at once. The list is read from MMKV under "city" as a "|"-joined string on each
 * resume, kept in citys, and fed to one of two adapters on the same RecyclerView: cityAdapter for
 * browsing and checkAdapter for multi-select editing. changeEditMode swaps the adapters, the add
 * button, the delete bar and the status bar colour, and back leaves edit mode before it closes the
 * screen. Both adapters are lateinit and onResume uses cityAdapter, so initView must build them
 * first.
 */
package com.lansadex.module_tianxing_weather.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvMultiSelectAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_base.utils.StatusBarUtils
import com.lansadex.module_tianxing_weather.databinding.ActivityCityManagerBinding
import com.lansadex.module_tianxing_weather.databinding.ItemCityBinding
import com.lansadex.module_tianxing_weather.databinding.ItemCityCheckBinding
import com.lansadex.module_tianxing_weather.utils.TianXingWeatherUtils

/**
 * 城市管理
 *
 */
class CityManageActivity :
    BaseActivity<BaseViewModel, ActivityCityManagerBinding>(ActivityCityManagerBinding::inflate) {

    override fun initView() {
        changeBarState { it.copy(barBackgroundColor = "#F8F8F8") }
        binding.cityLocation.setLeftTextIsBold(true)
        binding.cityLocation.setRightTextIsBold(true)
        // When no location is saved, the literal "城市" is shown and is also sent as the weather
        // query.
        val location = MMKVUtils.get(KEY_LOCATION_CITY, "城市")
        binding.cityLocation.leftTextView.text = location
        // 刷新当前地址天气
        TianXingWeatherUtils.getWeather(lifecycleScope, location,) {
            binding.cityLocation.leftBottomTextView.text = TianXingWeatherUtils.getAqi(it.aqi)
            binding.cityLocation.rightTextView.text = it.real
            binding.cityLocation.rightBottomTextView.text = it.weather
        }

        // With no animator, the notifyItemChanged calls made by each weather callback redraw rows
        // without a change animation.
        binding.rv.itemAnimator = null
        initCityAdapter()
        initCheckAdapter()
        // Browsing is the starting mode; checkAdapter is only attached by changeEditMode(true).
        binding.rv.adapter = cityAdapter

        binding.titleBar.setRightClick {
            changeEditMode(true)
        }

        binding.titleBar.setBackClick {
            back()
        }

        binding.add.setOnClickListener {
            changeEditMode(false)
            goActivity(CityAddActivity::class.java)
        }

        // The replaced back press goes through back(), so in edit mode it leaves editing instead
        // of closing the screen.
        replaceBackPressCallback("先取消编辑状态再返回") { back() }

        binding.delete.setOnClickListener {
            // removeAll works by value, so every copy of a selected city is dropped; for example
            // [A, B, A] with A selected becomes [B].
            val tempCitys = citys.toMutableList()
            tempCitys.removeAll(checkAdapter.selectedItems.map { it.value })
            citys = tempCitys

            val stringBuilder = StringBuilder()
            // Rebuilds the format that onResume splits; for example [北京, 上海] becomes "北京|上海", and
            // an empty list becomes an empty string.
            citys.forEachIndexed { index, s ->
                // 向stringBuilder中填入数据 s
                stringBuilder.append(s)
                // 如果是最后一条不再填入分隔符
                if (index != citys.size - 1) {
                    stringBuilder.append("|")
                }
            }

            // The list is saved before changeEditMode(false) reloads cityAdapter from the updated
            // citys.
            MMKVUtils.save("city", stringBuilder.toString())
            changeEditMode(false)
        }
    }


    /**
     * In-memory copy of the saved list and the only data both adapters are loaded from.
     */
    private var citys = listOf<String>()
    private lateinit var cityAdapter: BindingRvAdapter<String, ItemCityBinding>
    private lateinit var checkAdapter: BindingRvMultiSelectAdapter<String, ItemCityCheckBinding>

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so changes saved while another screen was open show up on
        // return; blank text leaves citys and the adapter as they were.
        val text = MMKVUtils.get("city", "")
        if (text.isNotBlank()) {
            citys = text.split("|")
            cityAdapter.setNewData(citys)
        }
    }

    /**
     * true hides add and the right icon, loads checkAdapter and shows the delete bar with a darker
     * status bar; false restores browsing with the current citys.
     */
    private fun changeEditMode(isEdit: Boolean) {
        if (!isEdit) {
            binding.add.show()
            binding.titleBar.showRightIcon()
            cityAdapter.setNewData(citys)
            binding.rv.adapter = cityAdapter

            binding.layoutDelete.hide()

            StatusBarUtils.initBar(this, StatusBarUtils.BarState(barBackgroundColor = "#F8F8F8"))
        } else {
            binding.add.hide()
            binding.titleBar.hideRightIcon()
            checkAdapter.setNewData(citys)
            binding.rv.adapter = checkAdapter
            binding.layoutDelete.show()
            StatusBarUtils.initBar(this, StatusBarUtils.BarState(barBackgroundColor = "#F3F3F3"))
        }


    }

    private fun back() {
        // The delete bar's visibility is the only edit-mode flag; no separate boolean is kept.
        if (binding.layoutDelete.visibility == View.VISIBLE) {
            changeEditMode(false)
        } else {
            finish()
        }
    }

    /**
     * 初始化编辑模式Adapter
     */
    private fun initCheckAdapter() {
        checkAdapter =
            object : BindingRvMultiSelectAdapter<String, ItemCityCheckBinding>() {
                override fun getItemBinding(parent: ViewGroup): ViewBinding {
                    return ItemCityCheckBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                }

                override fun onBind(
                    holder: BaseBindingHolder<ItemCityCheckBinding>, item: String
                ) {
                    // Selection is read at bind time, so the checkbox matches the adapter's state
                    // after each setNewData or notifyItemChanged.
                    val itemPositionSelected = isSelected(item)
                    val adapter = this
                    with(holder.binding.itemWeather) {
                        // Weather is requested only when the row does not show this city yet.
                        // Once the city name is written, the rebind from notifyItemChanged in the
                        // callback skips the request, so a row does not refetch forever; a row
                        // reused for another city asks again, and drops an answer that comes late.
                        if (leftTextView.text != item) {
                            leftTextView.text = item
                            TianXingWeatherUtils.getWeather(
                                lifecycleScope,
                                item,
                                onSuccess = {
                                    if (leftTextView.text != item) return@getWeather
                                    leftBottomTextView.text = TianXingWeatherUtils.getAqi(it.aqi)
                                    rightTextView.text = it.real
                                    rightBottomTextView.text = it.weather

                                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                                }
                            )
                        }

                        checkBox.setOnClickListener {
                            // The position is read at click time instead of being captured at
                            // bind, so a recycled holder selects the row it shows now.
                            selectItem(holder.bindingAdapterPosition)
                        }
                        checkBox.isChecked = itemPositionSelected
                    }
                }
            }
    }

    /**
     * 初始化非编辑模式Adapter
     */
    private fun initCityAdapter() {
        // In browsing mode, tapping a row makes that city the current location and closes the
        // screen.
        cityAdapter = object : BindingRvAdapter<String, ItemCityBinding>() {

            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                return ItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            override fun onBind(holder: BaseBindingHolder<ItemCityBinding>, item: String) {
                val adapter = this
                with(holder.binding.itemWeather) {
                    // Same guard as the edit adapter: the rebind after the weather callback must
                    // not start another request.
                    if (leftTextView.text != item) {
                        leftTextView.text = item
                        // 获取部分天气数据
                        TianXingWeatherUtils.getWeather(lifecycleScope, item, onSuccess = {
                            if (leftTextView.text != item) return@getWeather
                            leftBottomTextView.text = TianXingWeatherUtils.getAqi(it.aqi)
                            rightTextView.text = it.real
                            rightBottomTextView.text = it.weather

                            adapter.notifyItemChanged(holder.bindingAdapterPosition)
                        })

                    }
                }
            }
        }.apply {
            setOnClickListener {
                // Writes the tapped city under the same key initView reads. IS_CHANGE is set to
                // true and is public so code outside this class can check it.
                MMKVUtils.save(KEY_LOCATION_CITY, it)
                MMKVUtils.save(IS_CHANGE, true)
                finish()
            }
        }
    }

    companion object {
        /**
         * Key for the current city; the city list itself is stored under "city".
         */
        private const val KEY_LOCATION_CITY = "location"
        const val IS_CHANGE = "is_change"
    }
}
