/*
 * Shows the weather for a saved or newly located city, plus a list of category tiles that lead
 * either to a category screen or to a photo pick that opens an editor. The city name is kept in
 * MMKV under keyLocationCity. Tapping the location label fetches and saves a new name, and every
 * onResume reads it back and reloads the weather. initWeather is the one path from a city name to
 * the weather views, and getWeatherImage turns the returned code into an icon.
 */
package com.example.module_dapei.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_tianxing_weather.utils.TianXingWeatherUtils
import com.example.module.database.entity.daPeiCategory
import com.example.module_dapei.databinding.FragmentDaPeiBinding
import com.example.module_dapei.databinding.ItemDaPeiCategoryBinding

class DaPeiFragment : BaseFragment<BaseViewModel, FragmentDaPeiBinding>(
    FragmentDaPeiBinding::inflate,
) {

    /**
     * 位置信息城市名称
     */
    val keyLocationCity = "keyLocationCity"

    override fun initView() {
        initAdapter()
        binding.lWeather.setOnClickListener { goActivity(com.lansadex.module_tianxing_weather.ui.WeatherActivity::class.java) }
        binding.tvLocation.setOnClickListener {
            showLoading("正在更新定位信息")
            TianXingWeatherUtils.getLocation(requireActivity()) {
                stopLoading()
                // The location callback signals failure with a fixed sentinel string rather than a
                // flag, so any other value is treated as a city name. It is saved before loading
                // so the next onResume shows the same city.
                if (it != "获取失败") {
                    MMKVUtils.save(keyLocationCity, it)
                    initWeather(it)
                } else {
                    // On failure the sentinel text itself becomes the toast, and the saved city is
                    // left unchanged.
                    showToast(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Falls back to an empty string when nothing has been saved yet, which initWeather handles
        // by using a default city.
        val cityName = MMKVUtils.get(keyLocationCity, "")
        initWeather(cityName)

    }

    private fun initWeather(cityName: String) {
        // An empty name leaves the label's current text alone, so only real names replace it.
        if (cityName.isNotEmpty()) {
            binding.tvLocation.text = cityName
        }
        // The query always needs a city, so an empty name is swapped for a fixed default. For
        // example, a first launch with nothing saved still requests weather.
        val city = cityName.ifEmpty {
            "北京"
        }

        TianXingWeatherUtils.getWeather(lifecycleScope, city) {
            binding.tvWenDuDesc.text = it.weather
            binding.tvWenDuTip.text = it.tips
            // The low value is shown after a slash beside the high value, which has its degree
            // sign stripped. For example, a highest of "25℃" and a lowest of "15℃" show as "25"
            // and "/15℃".
            binding.tvWenDuMin.text = "/" + it.lowest
            binding.tvWenDuMax.text = it.highest.replace("℃", "")
            binding.ivWeather.setImageResource(getWeatherImage(it.weathercode))
        }
    }

    private fun initAdapter() {
        binding.rv.adapter = object : BindingRvAdapter<Pair<String, Int>, ItemDaPeiCategoryBinding>() {
            // Each item pairs a category name (first) with its image resource (second), and both
            // click paths pass the name on.
            override fun onBind(holder: BaseBindingHolder<ItemDaPeiCategoryBinding>, item: Pair<String, Int>) {
                holder.binding.apply {

                    ivCategory.setImageResource(item.second)

                    ivDetail.setOnClickListener {
                        DaPeiFenLeiActivity.start(
                            context,
                            item.first
                        )
                    }
                    ivAdd.setOnClickListener {
                        pickerPic(item.first)
                    }
                }
            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                return ItemDaPeiCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }.apply {
            // Fills the list with the shared daPeiCategory data once, when the adapter is created.
            setNewData(daPeiCategory)
        }
    }

    /**
     * Many codes share an icon, and any unknown code falls back to the same icon as "qing".
     */
    private fun getWeatherImage(code: String): Int {
        return when (code) {
            "shachenbao" -> com.example.module_dapei.R.mipmap.weather_ic_9
            "xiaoxue" -> com.example.module_dapei.R.mipmap.weather_ic_8
            "dadaobaoxue" -> com.example.module_dapei.R.mipmap.weather_ic_8
            "yangsha" -> com.example.module_dapei.R.mipmap.weather_ic_9
            "baoxue" -> com.example.module_dapei.R.mipmap.weather_ic_8
            "dongyu" -> com.example.module_dapei.R.mipmap.weather_ic_5
            "duoyun" -> com.example.module_dapei.R.mipmap.weather_ic_2
            "fuchen" -> com.example.module_dapei.R.mipmap.weather_ic_9
            "xiaodaozhongyu" -> com.example.module_dapei.R.mipmap.weather_ic_4
            "zhongxue" -> com.example.module_dapei.R.mipmap.weather_ic_8
            "xiaoyu" -> com.example.module_dapei.R.mipmap.weather_ic_4
            "zhenyu" -> com.example.module_dapei.R.mipmap.weather_ic_4
            "zhongdaodayu" -> com.example.module_dapei.R.mipmap.weather_ic_5
            "zhongyu" -> com.example.module_dapei.R.mipmap.weather_ic_5
            "bingbao" -> com.example.module_dapei.R.mipmap.weather_ic_8
            "dadaobaoyu" -> com.example.module_dapei.R.mipmap.weather_ic_6
            "wu" -> com.example.module_dapei.R.mipmap.weather_ic_9
            "yu" -> com.example.module_dapei.R.mipmap.weather_ic_5
            "mai" -> com.example.module_dapei.R.mipmap.weather_ic_9
            "xue" -> com.example.module_dapei.R.mipmap.weather_ic_8
            "yin" -> com.example.module_dapei.R.mipmap.weather_ic_3
            "dawu" -> com.example.module_dapei.R.mipmap.weather_ic_9
            "dayu" -> com.example.module_dapei.R.mipmap.weather_ic_6
            "qing" -> com.example.module_dapei.R.mipmap.weather_ic_1
            "yujiaxue" -> com.example.module_dapei.R.mipmap.weather_ic_8
            "baoyu" -> com.example.module_dapei.R.mipmap.weather_ic_6
            "daxue" -> com.example.module_dapei.R.mipmap.weather_ic_8
            "leizhenyu" -> com.example.module_dapei.R.mipmap.weather_ic_7
            "xiaodaozhongxue" -> com.example.module_dapei.R.mipmap.weather_ic_8
            "dabaoyu" -> com.example.module_dapei.R.mipmap.weather_ic_6
            "zhongdaodaxue" -> com.example.module_dapei.R.mipmap.weather_ic_8
            "tedabaoyu" -> com.example.module_dapei.R.mipmap.weather_ic_6
            else -> com.example.module_dapei.R.mipmap.weather_ic_1
        }
    }


    /**
     * 选择照片 并跳转到编辑界面
     */
    private fun pickerPic(category: String) {
        LoggerUtils.d(category)
        // The picker runs only once storage permission is held, and PermissionUtils decides when
        // the callback fires.
        PermissionUtils.doOnHasStoragePermission(this@DaPeiFragment) {
            PictureSelectorUtils.pickerPic(requireContext(), true) {
                // Only the first selected picture is used, and its realPath goes to the editor
                // together with the category name.
                PicEditActivity.start(context, it[0].realPath, category)
            }
        }
    }
}
