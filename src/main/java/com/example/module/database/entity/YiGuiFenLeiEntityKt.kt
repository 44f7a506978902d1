@file:JvmName("YiGuiFenLeiEntityKt")

package com.example.module.database.entity

import com.example.module.database.R

/**
 * Each first-level category name is paired with its image. Stored category0 values must match
 * these strings exactly.
 */
val yiGuiCategory0 = listOf(
    "上装" to R.mipmap.home_pic_1,
    "下装" to R.mipmap.home_pic_2,
    "鞋子" to R.mipmap.home_pic_3,
    "包包" to R.mipmap.home_pic_4,
    "配饰" to R.mipmap.home_pic_5,
    "其他" to R.mipmap.home_pic_6,
)
