package com.example.module.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Its category0 is matched by exact text against the names in yiGuiCategory0.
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
