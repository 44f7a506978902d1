/*
 * Wraps a diary DAO for UI code. Writes are started on the IO dispatcher without waiting for them
 * to finish. Reads subscribe to DAO flows and pass each result to a callback on the main thread.
 * Each kind of read has its own job, and a new request cancels the previous subscription so that
 * only the latest query keeps reporting.
 */
package com.example.module.database.dao

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils
import com.example.module.database.DiaryDatabase
import com.example.module.database.entity.DiaryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import java.util.Locale

class DiaryViewModel : BaseViewModel() {

    /**
     * The database instance is fetched only when the DAO is first used.
     */
    private val dao: DiaryDao by lazy {
        DiaryDatabase.getInstance().dao()
    }

    var dataJob: Job? = null

    var mapDateJob: Job? = null

    fun add(entity: DiaryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.add(entity)
        }
    }

    fun update(entity: DiaryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.update(entity)
        }
    }

    fun delete(entity: DiaryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(entity)
        }
    }

    fun getData(year: Int, month: Int, day: Int, callback: (DiaryEntity) -> Unit) {
        // For example, 2024, 3, 7 gives "20240307". Its timestamp is both the query key and the
        // placeholder's date.
        val date = String.format(Locale.getDefault(), "%04d%02d%02d", year, month, day)
        val dateTimeStamp = DateTimeUtils.toTimestamp(date, "yyyyMMdd")
        // Cancelling first stops an earlier day's flow from still invoking its callback.
        dataJob?.cancel()
        dataJob = viewModelScope.launch(Dispatchers.IO) {
            // If a newer emission arrives before the main-thread callback runs, collectLatest
            // cancels delivery of the older one.
            dao.getData(dateTimeStamp).collectLatest {
                withContext(Dispatchers.Main) {
                    // Without a stored entry, hand back a placeholder marked as having no data
                    callback.invoke(it.firstOrNull() ?: DiaryEntity().apply {
                        this@apply.date = dateTimeStamp
                        this@apply.mapDate = date
                        isNoData = true
                    })
                }
            }
        }
    }

    fun getMapDate(year: Int, month: Int, callback: (List<String>) -> Unit) {
        // Range runs from the previous month up to two months ahead
        val start = if (month == 1) "${year - 1}-12" else "${year}-${month - 1}"
        // For example, month 11 ends at (year+1)-1 and month 12 at (year+1)-2. Month 3 spans
        // year-2 to year-5.
        val end = if (month >= 11) "${year + 1}-${month - 10}" else "$year-${month + 2}"

        val dateTimeStampStart = DateTimeUtils.toTimestamp(start, "yyyy-M")
        val dateTimeStampEnd = DateTimeUtils.toTimestamp(end, "yyyy-M")

        // Cancelling first keeps a previous month's range from still calling back.
        mapDateJob?.cancel()
        mapDateJob = viewModelScope.launch(Dispatchers.IO) {
            dao.getMapDate(dateTimeStampStart, dateTimeStampEnd).collectLatest { dateList ->
                withContext(Dispatchers.Main) {
                    callback.invoke(dateList)
                }
            }
        }
    }
}
