/*
 * Room entity for one category pair, plus a fixed list pairing each first-level category name with
 * a mipmap image resource.
 */
package com.example.module.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.module.database.R

/**
 * Uses the same "type" and "category" column names as YiGuiDanPinEntity's two category fields.
 */
@Entity
data class YiGuiFenLeiEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @ColumnInfo(name = "type")
    val category0: String,//第一分类：上装/下装/鞋子/包包/配饰/其他
    @ColumnInfo(name = "category")
    val category1: String//第二分类
)

/**
 * Six names, in list order, matching the first-level categories named in category0's comment.
 */
val yiGuiCategory0 = listOf(
    "上装" to R.mipmap.home_pic_1,
    "下装" to R.mipmap.home_pic_2,
    "鞋子" to R.mipmap.home_pic_3,
    "包包" to R.mipmap.home_pic_4,
    "配饰" to R.mipmap.home_pic_5,
    "其他" to R.mipmap.home_pic_6,
)
