/*
 * Room DAO that writes DaPeiXinXiEntity rows and watches them by category.
 */
package com.example.module.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.example.module.database.entity.DaPeiXinXiEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DaPeiDao {

    /**
     * Uses Room's default abort strategy, so inserting a row whose primary key already exists
     * fails.
     */
    @Insert
    suspend fun add(entity: DaPeiXinXiEntity)

    @Update
    suspend fun update(entity: DaPeiXinXiEntity)

    @Delete
    suspend fun delete(entity: DaPeiXinXiEntity)

    /**
     * The Flow emits the current matching rows, which may be an empty list, and emits again
     * whenever the table changes.
     */
    @Query("Select * from DaPeiXinXiEntity where category = :category")
    fun getData(category: String): Flow<List<DaPeiXinXiEntity>>
}
