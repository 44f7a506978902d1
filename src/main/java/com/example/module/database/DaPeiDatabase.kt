/*
 * Keeps one Room database for the whole process, stored in the file da_pei.db with the
 * DaPeiXinXiEntity table; callers reach its DAO through getInstance().dao().
 */
package com.example.module.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.example.module.database.dao.DaPeiDao
import com.example.module.database.entity.DaPeiXinXiEntity

@Database(entities = [DaPeiXinXiEntity::class], version = 1, exportSchema = false)
abstract class DaPeiDatabase : RoomDatabase() {
    abstract fun dao(): DaPeiDao

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so threads that call getInstance() at the same
         * moment still share one built database.
         */
        private val db by lazy {
            Room.databaseBuilder(Utils.getApp(), DaPeiDatabase::class.java, "da_pei.db").build()
        }

        fun getInstance() = db
    }
}
