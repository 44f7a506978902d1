package com.example.module.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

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
