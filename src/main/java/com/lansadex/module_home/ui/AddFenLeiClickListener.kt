/*
 * Submits a typed category name on click: empty input only shows a toast, otherwise the field is
 * cleared and addFenLei receives an entity pairing the activity's shared category0 with the text.
 */
package com.lansadex.module_home.ui

import android.view.View
import com.lansadex.module_home.databinding.DialogDanPinAddCategory1Binding
import com.example.module.database.entity.YiGuiFenLeiEntity

class AddFenLeiClickListener(
    private val vb: DialogDanPinAddCategory1Binding,
    private val activity: DanPinXinXiActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val input = vb.etv.text.toString()
        if (input.isEmpty()) {
            activity.showToast("请输入分类名")
        } else {
            vb.etv.setText("")
            activity.model.addFenLei(YiGuiFenLeiEntity(category0 = DanPinXinXiActivity.category0, category1 = input))
        }
    }
}
