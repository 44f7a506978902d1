/*
 * Shared helpers for the module_home tests: DAO access, a blank item factory, the view of the
 * latest DialogX dialog, and RecyclerView data reading and tapping. tap relies on waitUntil from
 * TestKit, so rows laid out later are still reached.
 */
package com.lansadex.module_home

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.module.database.YiGuiDatabase
import com.example.module.database.entity.YiGuiDanPinEntity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.waitUntil
import org.robolectric.Shadows.shadowOf

/**
 * Fetched again on each access, so the tests always read through the current database instance.
 */
val yiGuiDao get() = YiGuiDatabase.getInstance().dao()

/**
 * The null id lets the database assign one; all other fields are blank, zero or false.
 */
fun danPin(category0: String, category1: String) =
    YiGuiDanPinEntity(null, category0, category1, "", 0.0, "", 0L, false, false, false, false, "", "")

/** The view of the DialogX CustomDialog shown last. */
fun lastDialogView(): View = (BaseDialog.getRunningDialogList().last() as CustomDialog).customView

/**
 * Throws ClassCastException if the adapter is not a BindingRvAdapter.
 */
val RecyclerView.items get() = (adapter as BindingRvAdapter<*, *>).data

/** Taps row [position] once it is laid out. */
fun RecyclerView.tap(position: Int) {
    // Rows may be laid out only after later looper tasks, so this waits for the holder before
    // clicking.
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    // Runs the work the click posts, so callers can check its effects right away.
    shadowOf(Looper.getMainLooper()).idle()
}
