@file:JvmName("DaPeiXinXiEntityKt")

package com.example.module.database.entity

import com.example.module.database.R

/**
 * Each label is paired with one image; list order fixes indexes.
 */
val daPeiCategory = listOf(
    Pair("工作", R.mipmap.match_pic_1),
    Pair("休闲", R.mipmap.match_pic_2),
    Pair("派对", R.mipmap.match_pic_3),
    Pair("运动", R.mipmap.match_pic_4),
    Pair("度假", R.mipmap.match_pic_5),
    Pair("其他", R.mipmap.match_pic_6),
)
