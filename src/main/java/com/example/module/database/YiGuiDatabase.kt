/*
 * Provides one Room database, yi_gui.db, that holds two entity tables behind a single DAO;
 * getInstance builds it on first use under a lock and returns that same object afterwards.
 */
package com.example.module.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.example.module.database.dao.YiGuiDao
import com.example.module.database.entity.YiGuiDanPinEntity
import com.example.module.database.entity.YiGuiFenLeiEntity

@Database(
    entities = [YiGuiFenLeiEntity::class, YiGuiDanPinEntity::class],
    version = 1,
    exportSchema = false
)
abstract class YiGuiDatabase : RoomDatabase() {

    abstract fun dao(): YiGuiDao

    companion object {
        /**
         * Volatile makes an instance written by one thread visible to the unlocked first read on
         * other threads.
         */
        @Volatile
        private var instance: YiGuiDatabase? = null

        fun getInstance(): YiGuiDatabase = instance ?: synchronized(this) {
            // The second check inside the lock stops a thread that was waiting from building a
            // second database.
            instance ?: Room.databaseBuilder(Utils.getApp(), YiGuiDatabase::class.java, "yi_gui.db")
                .build().also { instance = it }
        }
    }
}
