/*
 * Room entity for rows of the DiaryEntity table.
 */
package com.example.module.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "DiaryEntity")
data class DiaryEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var date: Long,
    var mapDate: String,
    var title: String,
    var xinQing: Int,
    var content: String,
    var image: String,
    @Ignore
    var isNoData: Boolean = false,
) {
    /**
     * Zero-argument constructor Room can build rows with.
     */
    constructor() : this(null, 0, "", "", 0, "", "", false)
}
