/*
 * Base RecyclerView adapter that keeps its items in a mutable list, builds each row from a binding
 * the subclass supplies, and fills it through onBind. When the list is empty and an empty layout
 * has been set, it reports a single row of its own view type that inflates that layout and binds
 * nothing. A row click looks up the holder's current position and passes the item to whichever
 * click listeners are set.
 */
package com.lansadex.lib_base.adapter.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.listener.OnItemClickListener
import com.lansadex.lib_base.adapter.listener.OnItemClickListener2

@Suppress("UNCHECKED_CAST")
abstract class BindingRvAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseBindingHolder<VB>>() {

    /**
     * Backing list. Changing it directly skips the notifications that setNewData and addData send.
     */
    val data: MutableList<T> = mutableListOf()

    /**
     * Zero means no empty layout, so an empty list then shows no rows at all.
     */
    @LayoutRes
    private var emptyLayoutId = 0

    private var onItemClickListener: OnItemClickListener<T>? = null

    private var onItemClickListener2: OnItemClickListener2<T>? = null

    /**
     * Called only for item rows, with the item at the holder's position.
     */
    abstract fun onBind(holder: BaseBindingHolder<VB>, item: T)

    /**
     * The result is cast to VB without a check in onCreateViewHolder, so it must really be of that
     * type.
     */
    abstract fun getItemBinding(parent: ViewGroup): ViewBinding

    fun setNewData(list: List<T>) {
        data.clear()
        data.addAll(list)
        // Runs before the refresh so that subclasses can reset position-based state before rows
        // rebind.
        onDataChanged()
        notifyDataSetChanged()
    }

    protected open fun onDataChanged() {}

    fun addData(item: T) {
        data.add(item)
        // The first item replaces the empty-layout row, which a single insert notice would not
        // describe, so a full refresh is sent instead.
        if (data.size == 1) notifyDataSetChanged() else notifyItemInserted(data.size - 1)
    }

    /**
     * 无数据时显示的布局
     */
    fun setEmptyView(@LayoutRes layoutId: Int) {
        emptyLayoutId = layoutId
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: OnItemClickListener<T>) {
        onItemClickListener = listener
    }

    fun setOnClickListener2(listener: OnItemClickListener2<T>) {
        onItemClickListener2 = listener
    }

    private fun showEmpty() = data.isEmpty() && emptyLayoutId != 0

    override fun getItemCount() = if (showEmpty()) 1 else data.size

    override fun getItemViewType(position: Int) = if (showEmpty()) TYPE_EMPTY else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> {
        if (viewType == TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(emptyLayoutId, parent, false)
            // Wraps the inflated view in a binding whose root is that view. onBindViewHolder skips
            // onBind while the empty row is shown, so this holder is never passed to it as a real
            // binding.
            return BaseBindingHolder(ViewBinding { view } as VB)
        }
        val holder = BaseBindingHolder(getItemBinding(parent) as VB)
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // A holder that is being removed reports NO_POSITION, and indexing data with it would
            // throw.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.onItemClick(data[position])
            onItemClickListener2?.onClick(data[position], position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseBindingHolder<VB>, position: Int) {
        if (!showEmpty()) onBind(holder, data[position])
    }

    companion object {
        private const val TYPE_EMPTY = -1
    }
}
