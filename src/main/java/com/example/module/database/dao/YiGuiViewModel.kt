/*
 * Gives callers non-blocking access to the category and item tables through the DAO. Writes launch
 * on the IO dispatcher in viewModelScope and return at once, with no completion signal. Reads
 * collect a DAO flow and pass each emitted list to a callback on the main thread. All this work is
 * cancelled when the view model is cleared.
 */
package com.example.module.database.dao

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.example.module.database.YiGuiDatabase
import com.example.module.database.entity.YiGuiDanPinEntity
import com.example.module.database.entity.YiGuiFenLeiEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class YiGuiViewModel : BaseViewModel() {

    /**
     * Resolved on first use, so the database is only opened once a method runs.
     */
    private val dao: YiGuiDao by lazy { YiGuiDatabase.getInstance().dao() }

    fun addFenLei(entity: YiGuiFenLeiEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.addFenLei(entity)
        }
    }

    fun deleteFenLei(category0: String, category1: String) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.deleteFenLei(category0, category1)
        }
    }

    fun getFenLeiData(category0: String, callback: (List<String>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each call starts a new collector that lives until the scope ends, so repeated calls
            // stack callbacks. collectLatest cancels an unfinished delivery when a newer list
            // arrives.
            dao.getFenLeiData(category0).collectLatest {
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }
        }
    }

    fun addDanPin(entity: YiGuiDanPinEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.addDanPin(entity)
        }
    }

    fun updateDanPin(entity: YiGuiDanPinEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.updateDanPin(entity)
        }
    }

    fun deleteDanPin(entity: YiGuiDanPinEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.deleteDanPin(entity)
        }
    }

    fun getDanPinData(
        category0: String,
        category1: String,
        callback: (List<YiGuiDanPinEntity>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.getDanPinData(category0, category1).collectLatest {
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }
        }
    }
    /**
     * Same delivery as the two-category overload, filtered by the first category alone.
     */
    fun getDanPinData(
        category0: String,
        callback: (List<YiGuiDanPinEntity>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.getDanPinData(category0).collectLatest {
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }
        }
    }
}
