/*
 * Room data-access interface over the YiGuiFenLeiEntity and YiGuiDanPinEntity tables, where every
 * query's category0 matches the type column and category1 matches category. Writes suspend and
 * must run in a coroutine; reads return a Flow that Room re-emits whenever the table changes.
 */
package com.example.module.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.example.module.database.entity.YiGuiDanPinEntity
import com.example.module.database.entity.YiGuiFenLeiEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface YiGuiDao {

    @Insert
    suspend fun addFenLei(entity: YiGuiFenLeiEntity)

    /**
     * Yields just the category column, one string per matching row, duplicates included.
     */
    @Query("Select category from YiGuiFenLeiEntity where type = :category0")
    fun getFenLeiData(category0: String): Flow<List<String>>

    /**
     * Deletes every row matching both values; no match deletes nothing.
     */
    @Query("Delete from YiGuiFenLeiEntity where type = :category0 and category = :category1")
    suspend fun deleteFenLei(category0: String, category1: String)


    @Insert
    suspend fun addDanPin(entity: YiGuiDanPinEntity)

    @Delete
    suspend fun deleteDanPin(entity: YiGuiDanPinEntity)

    @Update
    suspend fun updateDanPin(entity: YiGuiDanPinEntity)

    @Query("Select * from YiGuiDanPinEntity where type = :category0")
    fun getDanPinData(category0: String): Flow<List<YiGuiDanPinEntity>>

    @Query("Select * from YiGuiDanPinEntity where type = :category0 and category = :category1")
    fun getDanPinData(category0: String, category1: String): Flow<List<YiGuiDanPinEntity>>
}
