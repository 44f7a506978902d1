/*
 * Room entity for one wardrobe item, holding two category levels, brand, price, size, a timestamp,
 * four season flags, a description and an image string; Room generates id when it is inserted as
 * null.
 */
package com.example.module.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * category0 and category1 are stored in columns named "type" and "category", not under their
 * property names.
 */
@Entity
data class YiGuiDanPinEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    @ColumnInfo(name = "type")
    var category0: String,//上装/下装/鞋子/包包/配饰/其他/
    @ColumnInfo(name = "category")
    var category1: String,//第二分类
    var pinPai: String,//品牌
    var jiaGe: Double,//价格
    var maShu: String,//码数
    var date: Long,//什么时间
    var isCun: Boolean,//春季
    var isXia: Boolean,//夏季
    var isQiu: Boolean,//秋季
    var isDong: Boolean,//冬季
    var desc: String,//描述
    var image: String,//图片
    var isSelected: Boolean = false,//是否选中
) {
    /**
     * No-argument constructor: empty strings, 0 and 0.0, all season flags false, id 0 rather than
     * null, isSelected left at false.
     */
    constructor(

    ) : this(
        id = 0,
        category0 = "",
        category1 = "",
        pinPai = "",
        jiaGe = 0.0,
        maShu = "",
        date = 0,
        isCun = false,
        isXia = false,
        isQiu = false,
        isDong = false,
        desc = "",
        image = "",
    )

}
