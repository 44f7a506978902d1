/*
 * Shows the sub-categories under one top-level category (kept in the companion's category0) as a
 * wrapping row of chips. The chips are kept in step with a ViewPager2 that has one
 * FenLeiPagerFragment per sub-category. Sub-categories can be added or deleted through DialogX
 * dialogs, and the upload button picks an image and hands it to KouTuActivity. Chip index 0 is an
 * icon entry that opens the management dialog, so chip n maps to page n-1, and lastPosition
 * carries that mapping between chip taps, swipes and the dialog. start must set category0 before
 * the activity opens, because initView and every model call read it.
 */
package com.lansadex.module_home.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.listener.OnItemClickListener2
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.KeyboardUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityFenLeiBinding
import com.lansadex.module_home.databinding.DialogDanPinAddCategory1Binding
import com.lansadex.module_home.databinding.DialogDanPinCategory1Binding
import com.lansadex.module_home.databinding.ItemDanPinCategory1Binding
import com.lansadex.module_home.databinding.ItemFenLeiCategory1Binding
import com.example.module.database.dao.YiGuiViewModel
import com.example.module.database.entity.YiGuiFenLeiEntity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.AdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor arguments give BaseActivity the binding inflater and the view-model class; the
 * code below uses the binding and model it provides.
 */
class FenLeiActivity : BaseActivity<YiGuiViewModel, ActivityFenLeiBinding>(
    ActivityFenLeiBinding::inflate,
    YiGuiViewModel::class.java
) {

    private lateinit var adapter: BindingRvAdapter<String, ItemFenLeiCategory1Binding>
    /**
     * Index of the selected chip, counting the leading icon entry, so 1 means the "默认" chip on
     * page 0; the page index is always lastPosition - 1.
     */
    var lastPosition: Int = 1

    override fun initView() {
        initAdapter()
        binding.titleBar.setTitle(category0)
        binding.tvUpload.setOnClickListener {
            pickerPic()
        }
        // The ad loaded here is released by the matching destroy call in onDestroy.
        AdUtils.getInstance().loadInformationFlowAd(this, binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyInformationFlowAd()
    }

    private fun initAdapter() {
        adapter = object : BindingRvAdapter<String, ItemFenLeiCategory1Binding>() {
            override fun onBind(
                holder: BaseBindingHolder<ItemFenLeiCategory1Binding>,
                item: String
            ) {
                // Row 0 holds the empty-string item and shows only the icon; every other row shows
                // only its text.
                holder.binding.iv.visibility =
                    if (holder.bindingAdapterPosition == 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                holder.binding.tv.visibility =
                    if (holder.bindingAdapterPosition == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                // The highlight is worked out only when a row binds, so rows must be rebound after
                // lastPosition changes; the page callback does this with notifyDataSetChanged.
                holder.binding.tv.isSelected = holder.bindingAdapterPosition == lastPosition
                holder.binding.tv.text = item
            }

            override fun getItemBinding(parent: ViewGroup): ItemFenLeiCategory1Binding {
                return ItemFenLeiCategory1Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
        }
        // Position 0 is the entry that opens the category dialog; the rest map to pages
        adapter.setOnClickListener2 { item, position ->
            if (position == 0) {
                showFenLei()
            } else {
                // Tapping chip 3, for example, sets lastPosition to 3 and scrolls to page 2;
                // onPageSelected then sets 2 + 1 = 3 again and refreshes the highlight.
                lastPosition = position
                binding.viewPager.setCurrentItem(lastPosition - 1, true)
            }
        }
        binding.rv.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rv.adapter = adapter
        // Each delivery resets the selection to "默认" and builds lists that differ by one: for
        // names [A, B], the chips are ["", "默认", A, B] and the pages are ["默认", A, B].
        model.getFenLeiData(category0) {
            lastPosition = 1
            adapter.setNewData(listOf("", "默认") + it)
            initViewPager(listOf("默认") + it)
        }
    }

    private fun initViewPager(category1: List<String>) {
        // Each page fragment is told its top-level category and its own sub-category through
        // bundle arguments.
        val list = ArrayList<FenLeiPagerFragment>(category1.size)
        for (s in category1) {
            val fragment = FenLeiPagerFragment()
            fragment.arguments = Bundle().apply {
                putString("category0", category0)
                putString("category1", s)
            }
            list.add(fragment)
        }
        // Keeps swipes and chips in step: selecting page p highlights chip p + 1.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                lastPosition = position + 1
                adapter.notifyDataSetChanged()
            }
        })
        binding.viewPager.adapter =
            AdapterUtils.createViewPagerListAdapter(
                supportFragmentManager,
                lifecycle,
                list
            )
        // After a fresh load lastPosition is 1, so this scrolls to page 0, the "默认" page.
        binding.viewPager.setCurrentItem(lastPosition - 1, true)
    }

    /**
     * Shows a dialog with the same entries as the chip row: index 0 opens the add dialog, index 1
     * ("默认") has no delete icon, and later names can be deleted. It cannot be cancelled from
     * outside; it closes through the title or by choosing a name.
     */
    private fun showFenLei() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_dan_pin_category1) {
            override fun onBind(
                dialog: CustomDialog, v: View
            ) {
                val binding = DialogDanPinCategory1Binding.bind(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                binding.tvTitle.setOnClickListener { holder.dismiss() }
                val adapter =
                    object : BindingRvAdapter<String, ItemDanPinCategory1Binding>() {
                        override fun onBind(
                            holder: BaseBindingHolder<ItemDanPinCategory1Binding>,
                            item: String
                        ) {
                            holder.binding.iv.visibility =
                                if (holder.bindingAdapterPosition == 0) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            // Rows 0 and 1 hide the delete icon, so the icon entry and "默认" cannot
                            // be removed.
                            holder.binding.ivDelete.visibility =
                                if (holder.bindingAdapterPosition <= 1) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                            holder.binding.tv.visibility =
                                if (holder.bindingAdapterPosition == 0) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                            holder.binding.tv.text = item
                            // The delete call uses category0 and the displayed name, not a
                            // position.
                            holder.binding.ivDelete.setOnClickListener {
                                model.deleteFenLei(category0, item)
                            }
                        }

                        override fun getItemBinding(parent: ViewGroup): ItemDanPinCategory1Binding {
                            return ItemDanPinCategory1Binding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        }
                    }
                adapter.setOnClickListener2(object : OnItemClickListener2<String> {
                    override fun onClick(item: String, position: Int) {
                        // Uses the same chip-to-page mapping as the main row, and choosing a name
                        // also closes the dialog.
                        if (position == 0) {
                            showAddFenLei()
                        } else {
                            lastPosition = position
                            this@FenLeiActivity.binding.viewPager.setCurrentItem(
                                lastPosition - 1,
                                true
                            )
                            holder.dismiss()
                        }
                    }
                })
                binding.rv.layoutManager = FlexboxLayoutManager(this@FenLeiActivity).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
                binding.rv.adapter = adapter
                // The dialog loads its own list from the model rather than reusing the activity
                // adapter's data, and adds the same two leading entries.
                model.getFenLeiData(category0) {
                    adapter.setNewData(listOf("", "默认") + it)
                }
            }
        }).setCancelable(false).setMaskColor(Color.parseColor("#77000000"))
    }

    /**
     * Opens a cancelable, bottom-aligned dialog with a transparent mask and a text field for a new
     * sub-category name.
     */
    fun showAddFenLei() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_dan_pin_add_category1) {
            override fun onBind(
                dialog: CustomDialog, v: View
            ) {
                val binding = DialogDanPinAddCategory1Binding.bind(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                // Dispatchers.Main posts this block, so focus and the keyboard request run after
                // onBind returns rather than during binding.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.etv.requestFocus()
                    KeyboardUtils.showKeyboard(this@FenLeiActivity, binding.etv)
                }
                binding.ivOk.setOnClickListener {
                    val text = binding.etv.text.toString()
                    // Empty input only shows a toast and keeps the dialog open; any other text,
                    // including only spaces, is accepted.
                    if (text.isEmpty()) {
                        showToast("请输入分类名")
                        return@setOnClickListener
                    }
                    // The field is cleared and the dialog stays open, so several names can be
                    // added one after another.
                    binding.etv.setText("")
                    // The new entity is built from a null first argument, the current category0
                    // and the typed name.
                    model.addFenLei(YiGuiFenLeiEntity(null, category0, text))
                }
            }

        }).setCancelable(true)
            .setMaskColor(Color.parseColor("#00000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    private fun pickerPic() {
        // The picker opens only through the storage-permission check; the first selected result's
        // realPath is passed to KouTuActivity together with category0.
        PermissionUtils.doOnHasStoragePermission(this) {
            PictureSelectorUtils.pickerPic(this, true) {
                KouTuActivity.start(
                    this, it[0].realPath,
                    category0
                )
            }
        }
    }

    companion object {
        /**
         * Static and shared by every instance, so a later start call overwrites the value that any
         * open FenLeiActivity reads.
         */
        var category0 = ""
        fun start(context: Context?, category0: String) {
            // The value is stored even when context is null, and in that case no activity is
            // launched.
            this.category0  = category0
            context?.goActivity(FenLeiActivity::class.java)
        }
    }
}
