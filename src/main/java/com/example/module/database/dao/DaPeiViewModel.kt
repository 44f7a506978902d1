/*
 * Puts DaPeiDao behind a ViewModel: each write runs in its own coroutine on Dispatchers.IO inside
 * viewModelScope and returns at once without a result, while getData streams one category's rows
 * to a callback on the main thread until the ViewModel is cleared.
 */
package com.example.module.database.dao

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.example.module.database.DaPeiDatabase
import com.example.module.database.entity.DaPeiXinXiEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DaPeiViewModel : BaseViewModel() {

    /**
     * The database and its DAO are first fetched when a method first uses dao, not when the
     * ViewModel is constructed.
     */
    private val dao: DaPeiDao by lazy { DaPeiDatabase.getInstance().dao() }

    fun add(entity: DaPeiXinXiEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.add(entity)
        }
    }

    fun update(entity: DaPeiXinXiEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.update(entity)
        }
    }

    fun delete(entity: DaPeiXinXiEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(entity)
        }
    }

    /**
     * 该分类的搭配，表变化时在主线程再次回调
     */
    fun getData(category: String, callback: (List<DaPeiXinXiEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels a delivery still in progress when a newer list arrives, so the
            // callback may see only the latest list; each getData call starts a separate
            // collection.
            dao.getData(category).collectLatest {
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }
        }
    }
}
