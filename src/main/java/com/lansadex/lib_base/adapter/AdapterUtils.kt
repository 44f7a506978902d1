/*
 * Builds adapters: a ViewPager2 adapter over a fixed fragment list, and a RecyclerView adapter
 * that inflates its row binding by reflection. That adapter binds rows either through a callback
 * or, for data-binding rows, through the item variable.
 */
package com.lansadex.lib_base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lansadex.lib_base.BR
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter

object AdapterUtils {

    fun createViewPagerListAdapter(
        fm: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>
    ): FragmentStateAdapter = object : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]
    }

    /**
     * 没有[onBind]时[VB]须为DataBinding，item设置为其变量item
     */
    inline fun <T, reified VB : ViewBinding> createBindingAdapter(
        noinline onBind: ((BaseBindingHolder<VB>, T, BindingRvAdapter<T, VB>) -> Unit)? = null
    ): BindingRvAdapter<T, VB> = object : BindingRvAdapter<T, VB>() {
        // Calls the static inflate(LayoutInflater, ViewGroup, boolean) that each binding class
        // here declares, passing false so the RecyclerView attaches the row. Reified VB makes the
        // class available at runtime, and a VB without that method throws NoSuchMethodException.
        override fun getItemBinding(parent: ViewGroup): ViewBinding =
            VB::class.java.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            ).invoke(null, LayoutInflater.from(parent.context), parent, false) as VB

        override fun onBind(holder: BaseBindingHolder<VB>, item: T) {
            if (onBind != null) return onBind(holder, item, this)
            (holder.binding as ViewDataBinding).apply {
                setVariable(BR.item, item)
                // Applies the new item at once rather than on the next frame.
                executePendingBindings()
            }
        }
    }
}
