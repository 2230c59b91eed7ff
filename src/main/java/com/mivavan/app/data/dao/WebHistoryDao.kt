package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mivavan.app.data.entities.WebHistory
import kotlinx.coroutines.flow.Flow

/**
 * WebHistory 数据访问对象
 * 提供网页浏览历史记录的增删改查操作
 */
@Dao
interface WebHistoryDao {

    // ==================== 插入操作 ====================

    /**
     * 插入一条浏览历史记录
     * @param webHistory 浏览历史记录实体
     * @return 插入记录的ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWebHistory(webHistory: WebHistory): Long

    /**
     * 批量插入浏览历史记录
     * @param webHistoryList 浏览历史记录列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWebHistory(webHistoryList: List<WebHistory>): List<Long>

    // ==================== 更新操作 ====================

    /**
     * 更新浏览历史记录
     * @param webHistory 浏览历史记录实体
     * @return 更新的记录数
     */
    @Update
    suspend fun updateWebHistory(webHistory: WebHistory): Int

    /**
     * 更新多条浏览历史记录
     * @param webHistoryList 浏览历史记录列表
     */
    @Update
    suspend fun updateWebHistory(webHistoryList: List<WebHistory>): Int

    /**
     * 根据ID更新最后浏览时间
     * @param id 记录ID
     * @param openTime 最后浏览时间
     */
    @Query("UPDATE WebHistory SET lastOpenTime = :openTime WHERE id = :id")
    suspend fun updateLastOpenTime(id: Long, openTime: String)

    /**
     * 更新网址名称
     * @param id 记录ID
     * @param siteName 网址名称
     */
    @Query("UPDATE WebHistory SET siteName = :siteName WHERE id = :id")
    suspend fun updateSiteName(id: Long, siteName: String)

    /**
     * 更新网址URL
     * @param id 记录ID
     * @param siteUrl 网址URL
     */
    @Query("UPDATE WebHistory SET siteUrl = :siteUrl WHERE id = :id")
    suspend fun updateSiteUrl(id: Long, siteUrl: String)

    // ==================== 删除操作 ====================

    /**
     * 删除浏览历史记录
     * @param webHistory 浏览历史记录实体
     * @return 删除的记录数
     */
    @Delete
    suspend fun deleteWebHistory(webHistory: WebHistory): Int

    /**
     * 删除多条浏览历史记录
     * @param webHistoryList 浏览历史记录列表
     */
    @Delete
    suspend fun deleteWebHistory(webHistoryList: List<WebHistory>): Int

    /**
     * 根据ID删除浏览历史记录
     * @param id 记录ID
     */
    @Query("DELETE FROM WebHistory WHERE id = :id")
    suspend fun deleteWebHistoryById(id: Long)

    /**
     * 根据URL删除浏览历史记录
     * @param siteUrl 网址
     */
    @Query("DELETE FROM WebHistory WHERE siteUrl = :siteUrl")
    suspend fun deleteWebHistoryByUrl(siteUrl: String)

    /**
     * 根据网址名称删除浏览历史记录
     * @param siteName 网址名称
     */
    @Query("DELETE FROM WebHistory WHERE siteName = :siteName")
    suspend fun deleteWebHistoryBySiteName(siteName: String)

    /**
     * 删除指定时间之前的浏览历史记录
     * @param cutoffTime 时间阈值
     */
    @Query("DELETE FROM WebHistory WHERE lastOpenTime < :cutoffTime")
    suspend fun deleteOldWebHistory(cutoffTime: String)

    // ==================== 查询操作 ====================

    /**
     * 获取所有浏览历史记录
     * @return 浏览历史记录列表
     */
    @Query("SELECT * FROM WebHistory ORDER BY lastOpenTime DESC")
    fun getAllWebHistory(): Flow<List<WebHistory>>

    /**
     * 根据ID获取浏览历史记录
     * @param id 记录ID
     * @return 浏览历史记录实体
     */
    @Query("SELECT * FROM WebHistory WHERE id = :id")
    suspend fun getWebHistoryById(id: Long): WebHistory?

    /**
     * 根据URL获取浏览历史记录
     * @param siteUrl 网址
     * @return 浏览历史记录实体
     */
    @Query("SELECT * FROM WebHistory WHERE siteUrl = :siteUrl")
    suspend fun getWebHistoryByUrl(siteUrl: String): WebHistory?

    /**
     * 根据网址名称获取浏览历史记录
     * @param siteName 网址名称
     * @return 浏览历史记录实体
     */
    @Query("SELECT * FROM WebHistory WHERE siteName = :siteName")
    suspend fun getWebHistoryBySiteName(siteName: String): WebHistory?

    /**
     * 获取最近浏览历史记录
     * @param limit 限制数量
     * @return 浏览历史记录列表
     */
    @Query("SELECT * FROM WebHistory ORDER BY lastOpenTime DESC LIMIT :limit")
    fun getRecentWebHistory(limit: Int): Flow<List<WebHistory>>

    /**
     * 获取指定时间及之前的浏览历史记录
     * @param endTime 时间阈值
     * @return 浏览历史记录列表
     */
    @Query("SELECT * FROM WebHistory WHERE lastOpenTime <= :endTime ORDER BY lastOpenTime DESC")
    fun getWebHistoryBeforeTime(endTime: String): Flow<List<WebHistory>>

    /**
     * 获取指定时间之后的浏览历史记录
     * @param startTime 时间阈值
     * @return 浏览历史记录列表
     */
    @Query("SELECT * FROM WebHistory WHERE lastOpenTime >= :startTime ORDER BY lastOpenTime DESC")
    fun getWebHistoryAfterTime(startTime: String): Flow<List<WebHistory>>

    /**
     * 搜索浏览历史记录（根据网址名称或URL）
     * @param searchTerm 关键词
     * @return 浏览历史记录列表
     */
    @Query("SELECT * FROM WebHistory WHERE siteName LIKE '%' || :searchTerm || '%' OR siteUrl LIKE '%' || :searchTerm || '%' ORDER BY lastOpenTime DESC")
    fun searchWebHistory(searchTerm: String): Flow<List<WebHistory>>

    /**
     * 获取浏览次数最多的网址（聚合查询）
     * @param limit 限制数量
     * @return 网址名称及访问次数列表
     */
    @Query("SELECT siteName, COUNT(*) as visitCount FROM WebHistory GROUP BY siteName ORDER BY visitCount DESC LIMIT :limit")
    fun getTopVisitedSites(limit: Int): Flow<List<SiteVisitSummary>>

    /**
     * 获取所有不重复的网址URL
     * @return 网址URL列表
     */
    @Query("SELECT DISTINCT siteUrl FROM WebHistory ORDER BY siteUrl")
    fun getAllUniqueSiteUrls(): Flow<List<String>>

    /**
     * 获取所有不重复的网址名称
     * @return 网址名称列表
     */
    @Query("SELECT DISTINCT siteName FROM WebHistory ORDER BY siteName")
    fun getAllUniqueSiteNames(): Flow<List<String>>

    // ==================== 计数操作 ====================

    /**
     * 获取浏览历史记录总数
     * @return 记录总数
     */
    @Query("SELECT COUNT(*) FROM WebHistory")
    suspend fun getWebHistoryCount(): Int

    /**
     * 获取指定时间之后的浏览历史记录数
     * @param startTime 时间阈值
     * @return 记录数
     */
    @Query("SELECT COUNT(*) FROM WebHistory WHERE lastOpenTime >= :startTime")
    suspend fun getWebHistoryCountAfterTime(startTime: String): Int

    // ==================== 分页查询 ====================

    /**
     * 分页获取浏览历史记录
     * @param limit 限制数量
     * @param offset 偏移量
     * @return 浏览历史记录列表
     */
    @Query("SELECT * FROM WebHistory ORDER BY lastOpenTime DESC LIMIT :limit OFFSET :offset")
    fun getWebHistoryPaginated(limit: Int, offset: Int): Flow<List<WebHistory>>

    // ==================== 数据类（用于复杂查询） ====================

    /**
     * 网站访问摘要数据类
     */
    data class SiteVisitSummary(
        val siteName: String,
        val visitCount: Int
    )
}
