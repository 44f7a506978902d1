package com.example.module.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.example.module.database.entity.DiaryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DiaryDao {
    @Insert
    suspend fun add(entity: DiaryEntity)

    @Update
    suspend fun update(entity: DiaryEntity)

    @Delete
    suspend fun delete(entity: DiaryEntity)

    /** The entries of one day; date is the day's start. */
    @Query("Select * from DiaryEntity where date = :date")
    fun getData(date: Long): Flow<List<DiaryEntity>>

    /** The "yyyyMMdd" keys of the days with an entry, from start (inclusive) to end (exclusive). */
    @Query("Select mapDate from DiaryEntity where date >= :start and date < :end")
    fun getMapDate(start: Long, end: Long): Flow<List<String>>
}
