/*
 * Room entity for the DaPeiXinXiEntity table, plus a fixed list of six category labels, each
 * paired with a mipmap image resource.
 */
package com.example.module.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.module.database.R

/**
 * A null id lets Room generate the key on insert.
 */
@Entity(tableName = "DaPeiXinXiEntity")
data class DaPeiXinXiEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var category: String,
    var wenDu: String,
    var isCun: Boolean,
    var isXia: Boolean,
    var isQiu: Boolean,
    var isDong: Boolean,
    var desc: String,
    var image: String
)

val daPeiCategory = listOf(
    Pair("工作", R.mipmap.match_pic_1),
    Pair("休闲", R.mipmap.match_pic_2),
    Pair("派对", R.mipmap.match_pic_3),
    Pair("运动", R.mipmap.match_pic_4),
    Pair("度假", R.mipmap.match_pic_5),
    Pair("其他", R.mipmap.match_pic_6),
)
