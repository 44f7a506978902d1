/*
 * Provides one shared Room database over the DiaryEntity table, stored in diary.db; getInstance
 * returns the same lazily built object on every call, and dao() exposes its queries.
 */
package com.example.module.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.example.module.database.dao.DiaryDao
import com.example.module.database.entity.DiaryEntity

@Database(entities = [DiaryEntity::class], version = 1, exportSchema = false)
abstract class DiaryDatabase : RoomDatabase() {
    abstract fun dao(): DiaryDao

    companion object {
        /**
         * A synchronized lazy: the first caller builds the database, and any concurrent callers
         * wait for that same object.
         */
        private val db by lazy {
            Room.databaseBuilder(Utils.getApp(), DiaryDatabase::class.java, "diary.db").build()
        }

        fun getInstance() = db
    }
}
