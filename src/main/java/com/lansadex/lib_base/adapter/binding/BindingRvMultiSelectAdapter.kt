/*
 * Adds toggled multi-selection to BindingRvAdapter. Selection is kept as positions in a sorted
 * set, so selected items come out in list order, and setNewData clears the selection through
 * onDataChanged.
 */
package com.lansadex.lib_base.adapter.binding

import androidx.viewbinding.ViewBinding

/**
 * 多选Adapter，选中项按位置记录
 */
abstract class BindingRvMultiSelectAdapter<T, VB : ViewBinding> : BindingRvAdapter<T, VB>() {

    private val selectedPositions = sortedSetOf<Int>()

    /**
     * Skips positions at or past the end of the list, e.g. position 5 when the list holds three
     * items.
     */
    val selectedItems: List<IndexedValue<T>>
        get() = selectedPositions.filter { it < data.size }.map { IndexedValue(it, data[it]) }

    fun isSelected(item: T) = selectedPositions.any { it < data.size && data[it] == item }

    /**
     * 切换[position]的选中状态
     */
    fun selectItem(position: Int) {
        if (!selectedPositions.remove(position)) selectedPositions.add(position)
        notifyItemChanged(position)
    }

    override fun onDataChanged() {
        selectedPositions.clear()
    }
}
