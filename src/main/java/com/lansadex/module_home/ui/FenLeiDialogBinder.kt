/*
 * Binds the category picker dialog: a flexbox grid of names loaded for the activity's current
 * category0, with a fixed add entry first and a default entry second. Tapping an entry either
 * opens the add dialog, or stores the name in the activity's shared category1, writes both levels
 * to its tvFenLei label and closes the dialog. Delete icons forward to the model's deleteFenLei,
 * and tapping the title closes the dialog.
 */
package com.lansadex.module_home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_home.databinding.DialogDanPinCategory1Binding
import com.lansadex.module_home.databinding.ItemDanPinCategory1Binding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class FenLeiDialogBinder(
    layoutId: Int,
    private val activity: DanPinXinXiActivity
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val vb = DialogDanPinCategory1Binding.bind(v)
        val dismissHolder = DialogUtils.DialogHolder { dialog.dismiss() }

        vb.tvTitle.setOnClickListener {
            dismissHolder.dismiss()
        }

        val adapter = object : BindingRvAdapter<String, ItemDanPinCategory1Binding>() {
            override fun onBind(holder: BaseBindingHolder<ItemDanPinCategory1Binding>, item: String) {
                holder.binding.apply {
                    // Position 0 is the add entry, so it shows only the icon; position 1 is the
                    // default category, with text but no delete icon; from position 2 on, loaded
                    // categories get both.
                    iv.isVisible = holder.bindingAdapterPosition == 0
                    ivDelete.isVisible = holder.bindingAdapterPosition > 1
                    tv.isVisible = holder.bindingAdapterPosition != 0
                    tv.text = item
                    ivDelete.setOnClickListener {
                        activity.model.deleteFenLei(DanPinXinXiActivity.category0, item)
                    }
                }
            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                return ItemDanPinCategory1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }.apply {
            setOnClickListener2 { item, position ->
                // The first entry opens the dialog for adding a category
                if (position == 0) {
                    activity.showAddFenLei()
                } else {
                    DanPinXinXiActivity.category1 = item
                    // With category0 A and tapped item B, the label becomes A/B.
                    activity.binding.tvFenLei.text =
                        "${DanPinXinXiActivity.category0}/${DanPinXinXiActivity.category1}"
                    dismissHolder.dismiss()
                }
            }
        }

        vb.rv.apply {
            layoutManager = FlexboxLayoutManager(activity).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            this.adapter = adapter
        }

        // The two fixed leading items are prepended to whatever list the callback delivers, so
        // adapter positions are offset by two from the loaded data.
        activity.model.getFenLeiData(DanPinXinXiActivity.category0) { list ->
            adapter.setNewData(listOf("", DanPinXinXiActivity.normalCategory1) + list)
        }
    }
}
