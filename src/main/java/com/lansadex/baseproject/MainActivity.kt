/*
 * Hosts four tab labels over one container and keeps one fragment per tab in it. Selecting a tab
 * hides every fragment, then shows that tab's fragment or adds it on first use, so each fragment
 * is created once and kept between switches.
 */
package com.lansadex.baseproject

import androidx.fragment.app.Fragment
import com.example.module_dapei.ui.DaPeiFragment
import com.example.module_shouzhang.ui.ShouZhangFragment
import com.lansadex.baseproject.databinding.ActivityMainBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.ui.HomeFragment
import com.lansadex.module_tianxing_weather.ui.TempFragment

/**
 * 首页：衣柜 / 搭配 / 手帐 / 天气
 */
class MainActivity :
    BaseActivity<BaseViewModel, ActivityMainBinding>(ActivityMainBinding::inflate) {

    /**
     * List position is the tab index that selectTab and createFragment use, so this order and the
     * when branches must stay aligned.
     */
    private val tabs by lazy {
        listOf(binding.tabYiGui, binding.tabDaPei, binding.tabShouZhang, binding.tabTianQi)
    }

    override fun initView() {
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        selectTab(0)
    }

    private fun selectTab(index: Int) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        val tag = "tab$index"
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) transaction.add(R.id.container, createFragment(index), tag)
        else transaction.show(fragment)
        // commitNow applies the change at once, so a quick second tap finds the fragment by tag
        // instead of adding another.
        transaction.commitNow()
    }

    private fun createFragment(index: Int): Fragment = when (index) {
        0 -> HomeFragment()
        1 -> DaPeiFragment()
        2 -> ShouZhangFragment()
        else -> TempFragment()
    }
}
