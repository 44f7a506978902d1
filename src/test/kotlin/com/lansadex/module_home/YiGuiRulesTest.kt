/*
 * Robolectric tests of the YiGui DAO's storage rules, run directly in runBlocking without any UI.
 * Sub-categories are stored per category0, with duplicates kept, and deleted by the pair of
 * category0 and category1. Item lists are filtered by category0 alone or by both keys.
 */
package com.lansadex.module_home

import com.example.module.database.entity.YiGuiFenLeiEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YiGuiRulesTest {

    @Test
    fun subCategoriesAreStoredPerCategory0AndDeletedByBothKeys() = runBlocking {
        val dao = yiGuiDao
        // "项链" is added twice under 配饰 and once under 鞋子; the next check shows that both copies
        // are kept.
        listOf("配饰" to "项链", "配饰" to "项链", "配饰" to "耳环", "鞋子" to "项链").forEach {
            dao.addFenLei(YiGuiFenLeiEntity(category0 = it.first, category1 = it.second))
        }
        assertEquals(listOf("项链", "项链", "耳环"), dao.getFenLeiData("配饰").first())

        // One call removes both duplicate rows, but only under 配饰.
        dao.deleteFenLei("配饰", "项链")
        assertEquals(listOf("耳环"), dao.getFenLeiData("配饰").first())
        assertEquals(listOf("项链"), dao.getFenLeiData("鞋子").first())
    }

    @Test
    fun itemListsAreFilteredByCategory0AndCategory1() = runBlocking {
        val dao = yiGuiDao
        listOf("鞋子" to "跑鞋", "鞋子" to "皮鞋", "包包" to "跑鞋").forEach {
            dao.addDanPin(danPin(it.first, it.second))
        }
        // The one-argument query filters by category0 only, so the 包包 item is left out and rows
        // come back in insertion order.
        assertEquals(listOf("跑鞋", "皮鞋"), dao.getDanPinData("鞋子").first().map { it.category1 })
        val paoXie = dao.getDanPinData("鞋子", "跑鞋").first()
        assertEquals(listOf("鞋子" to "跑鞋"), paoXie.map { it.category0 to it.category1 })
    }
}
