package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mivavan.app.data.entities.WebSite
import kotlinx.coroutines.flow.Flow

/**
 * WebSite 数据访问对象
 * 提供对 WebSite 表的增删改查操作
 */
@Dao
interface WebSiteDao {

    // ==================== 插入操作 ====================

    /**
     * 插入一个网站
     * @param webSite 网站实体
     * @return 插入记录的ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWebSite(webSite: WebSite): Long

    /**
     * 插入多个网站
     * @param webSites 网站实体列表
     * @return 插入记录的ID列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWebSites(webSites: List<WebSite>): List<Long>

    // ==================== 查询操作 ====================

    /**
     * 根据ID获取网站
     * @param id 网站ID
     * @return 网站实体
     */
    @Query("SELECT * FROM WebSite WHERE id = :id")
    suspend fun getWebSiteById(id: Long): WebSite?

    /**
     * 根据UUID获取网站
     * @param siteUuid 网站UUID
     * @return 网站实体
     */
    @Query("SELECT * FROM WebSite WHERE siteUUID = :siteUuid")
    suspend fun getWebSiteByUuid(siteUuid: String): WebSite?

    /**
     * 根据名称获取网站
     * @param siteName 网站名称
     * @return 网站实体
     */
    @Query("SELECT * FROM WebSite WHERE siteName = :siteName")
    suspend fun getWebSiteByName(siteName: String): WebSite?

    /**
     * 获取所有网站
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite ORDER BY orderId")
    fun getAllWebSites(): Flow<List<WebSite>>

    /**
     * 获取指定分组的所有网站
     * @param groupUuid 分组UUID
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite WHERE groupUUID = :groupUuid ORDER BY orderId")
    fun getWebSitesByGroup(groupUuid: String): Flow<List<WebSite>>

    /**
     * 获取指定分组的所有网站（同步）
     * @param groupUuid 分组UUID
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite WHERE groupUUID = :groupUuid ORDER BY orderId")
    fun getWebSitesByGroupSync(groupUuid: String): List<WebSite>

    /**
     * 获取启用的网站
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite WHERE enable = 1 ORDER BY orderId")
    fun getEnabledWebSites(): Flow<List<WebSite>>

    /**
     * 获取禁用的网站
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite WHERE enable = 0 ORDER BY orderId")
    fun getDisabledWebSites(): Flow<List<WebSite>>

    /**
     * 获取首页网站（isHomePage=1）
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite WHERE isHomePage = 1 ORDER BY orderId")
    fun getHomePageWebSites(): Flow<List<WebSite>>

    /**
     * 获取最近打开的网站（根据最后打开时间）
     * @param limit 限制数量
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite ORDER BY lastOpenTime DESC LIMIT :limit")
    fun getRecentWebSites(limit: Int): Flow<List<WebSite>>

    /**
     * 根据特定UI Agent类型获取网站
     * @param agentType UI Agent类型
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite WHERE agentType = :agentType ORDER BY orderId")
    fun getWebSitesByAgentType(agentType: Int): Flow<List<WebSite>>

    /**
     * 获取网站总数
     * @return 网站数量
     */
    @Query("SELECT COUNT(*) FROM WebSite")
    suspend fun getWebSiteCount(): Int

    /**
     * 获取指定分组的网站数量
     * @param groupUuid 分组UUID
     * @return 网站数量
     */
    @Query("SELECT COUNT(*) FROM WebSite WHERE groupUUID = :groupUuid")
    suspend fun getWebSiteCountByGroup(groupUuid: String): Int

    /**
     * 获取启用的网站总数
     * @return 启用的网站数量
     */
    @Query("SELECT COUNT(*) FROM WebSite WHERE enable = 1")
    suspend fun getEnabledWebSiteCount(): Int

    /**
     * 获取首页网站数量
     * @return 首页网站数量
     */
    @Query("SELECT COUNT(*) FROM WebSite WHERE isHomePage = 1")
    suspend fun getHomePageWebSiteCount(): Int

    /**
     * 搜索网站（根据名称、网址或描述）
     * @param searchTerm 搜索关键词
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite WHERE siteName LIKE '%' || :searchTerm || '%' OR siteUrl LIKE '%' || :searchTerm || '%' OR siteDesc LIKE '%' || :searchTerm || '%' ORDER BY orderId")
    fun searchWebSites(searchTerm: String): Flow<List<WebSite>>

    /**
     * 获取指定排序顺序的网站
     * @return 按orderId排序的网站列表
     */
    @Query("SELECT * FROM WebSite ORDER BY orderId")
    fun getWebSitesByOrder(): Flow<List<WebSite>>

    /**
     * 获取有自定义JS代码的网站
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite WHERE insertJS IS NOT NULL AND insertJS != '' ORDER BY orderId")
    fun getWebSitesWithCustomJS(): Flow<List<WebSite>>

    /**
     * 获取禁用CSS的网站
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite WHERE disableWebCSS = 1 ORDER BY orderId")
    fun getWebSitesWithDisabledCSS(): Flow<List<WebSite>>

    /**
     * 获取禁用JS的网站
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite WHERE disableWebJS = 1 ORDER BY orderId")
    fun getWebSitesWithDisabledJS(): Flow<List<WebSite>>

    /**
     * 获取隐藏图片的网站
     * @return 网站列表
     */
    @Query("SELECT * FROM WebSite WHERE hideWebImages = 1 ORDER BY orderId")
    fun getWebSitesWithHiddenImages(): Flow<List<WebSite>>

    // ==================== 更新操作 ====================

    /**
     * 更新网站
     * @param webSite 网站实体
     * @return 更新的记录数
     */
    @Update
    suspend fun updateWebSite(webSite: WebSite): Int

    /**
     * 更新多个网站
     * @param webSites 网站实体列表
     * @return 更新的记录数
     */
    @Update
    suspend fun updateWebSites(webSites: List<WebSite>): Int

    /**
     * 更新网站的最后打开时间
     * @param id 网站ID
     * @param openTime 最后打开时间
     */
    @Query("UPDATE WebSite SET lastOpenTime = :openTime WHERE id = :id")
    suspend fun updateWebSiteLastOpenTime(id: Long, openTime: String)

    /**
     * 更新网站的分组
     * @param id 网站ID
     * @param groupUuid 新分组UUID
     */
    @Query("UPDATE WebSite SET groupUUID = :groupUuid WHERE id = :id")
    suspend fun updateWebSiteGroup(id: Long, groupUuid: String)

    /**
     * 更新网站的启用状态
     * @param id 网站ID
     * @param enable 启用状态
     */
    @Query("UPDATE WebSite SET enable = :enable WHERE id = :id")
    suspend fun updateWebSiteEnable(id: Long, enable: Int)

    /**
     * 更新网站的首页状态
     * @param id 网站ID
     * @param isHomePage 首页状态
     */
    @Query("UPDATE WebSite SET isHomePage = :isHomePage WHERE id = :id")
    suspend fun updateWebSiteHomePage(id: Long, isHomePage: Int)

    /**
     * 更新网站的排序顺序
     * @param id 网站ID
     * @param orderId 排序顺序
     */
    @Query("UPDATE WebSite SET orderId = :orderId WHERE id = :id")
    suspend fun updateWebSiteOrder(id: Long, orderId: Int)

    /**
     * 更新网站的CSS禁用设置
     * @param id 网站ID
     * @param disableCSS 是否禁用CSS
     */
    @Query("UPDATE WebSite SET disableWebCSS = :disableCSS WHERE id = :id")
    suspend fun updateWebSiteDisableCSS(id: Long, disableCSS: Int)

    /**
     * 更新网站的JS禁用设置
     * @param id 网站ID
     * @param disableJS 是否禁用JS
     */
    @Query("UPDATE WebSite SET disableWebJS = :disableJS WHERE id = :id")
    suspend fun updateWebSiteDisableJS(id: Long, disableJS: Int)

    /**
     * 更新网站的图片隐藏设置
     * @param id 网站ID
     * @param hideImages 是否隐藏图片
     */
    @Query("UPDATE WebSite SET hideWebImages = :hideImages WHERE id = :id")
    suspend fun updateWebSiteHideImages(id: Long, hideImages: Int)

    /**
     * 更新网站的自定义JS代码
     * @param id 网站ID
     * @param insertJs 自定义JS代码
     */
    @Query("UPDATE WebSite SET insertJS = :insertJs WHERE id = :id")
    suspend fun updateWebSiteInsertJS(id: Long, insertJs: String)

    /**
     * 更新网站的UI Agent类型
     * @param id 网站ID
     * @param agentType UI Agent类型
     */
    @Query("UPDATE WebSite SET agentType = :agentType WHERE id = :id")
    suspend fun updateWebSiteAgentType(id: Long, agentType: Int)

    /**
     * 更新网站的名称
     * @param id 网站ID
     * @param name 网站名称
     */
    @Query("UPDATE WebSite SET siteName = :name WHERE id = :id")
    suspend fun updateWebSiteName(id: Long, name: String)

    /**
     * 更新网站的URL
     * @param id 网站ID
     * @param url 网站URL
     */
    @Query("UPDATE WebSite SET siteUrl = :url WHERE id = :id")
    suspend fun updateWebSiteUrl(id: Long, url: String)

    /**
     * 更新网站的描述
     * @param id 网站ID
     * @param desc 网站描述
     */
    @Query("UPDATE WebSite SET siteDesc = :desc WHERE id = :id")
    suspend fun updateWebSiteDesc(id: Long, desc: String)

    /**
     * 更新网站的图标
     * @param id 网站ID
     * @param icon 网站图标
     */
    @Query("UPDATE WebSite SET siteIcon = :icon WHERE id = :id")
    suspend fun updateWebSiteIcon(id: Long, icon: String)

    // ==================== 同步版本更新方法 ====================

    /**
     * 同步更新网站名称
     * @param id 网站ID
     * @param name 网站名称
     */
    @Query("UPDATE WebSite SET siteName = :name WHERE id = :id")
    fun updateWebSiteNameSync(id: Long, name: String)

    /**
     * 同步更新网站URL
     * @param id 网站ID
     * @param url 网站URL
     */
    @Query("UPDATE WebSite SET siteUrl = :url WHERE id = :id")
    fun updateWebSiteUrlSync(id: Long, url: String)

    // ==================== 删除操作 ====================

    /**
     * 删除网站
     * @param webSite 网站实体
     * @return 删除的记录数
     */
    @Delete
    suspend fun deleteWebSite(webSite: WebSite): Int

    /**
     * 删除多个网站
     * @param webSites 网站实体列表
     * @return 删除的记录数
     */
    @Delete
    suspend fun deleteWebSites(webSites: List<WebSite>): Int

    /**
     * 根据ID删除网站
     * @param id 网站ID
     */
    @Query("DELETE FROM WebSite WHERE id = :id")
    suspend fun deleteWebSiteById(id: Long)

    /**
     * 根据UUID删除网站
     * @param siteUuid 网站UUID
     */
    @Query("DELETE FROM WebSite WHERE siteUUID = :siteUuid")
    suspend fun deleteWebSiteByUuid(siteUuid: String)

    /**
     * 根据名称删除网站
     * @param siteName 网站名称
     */
    @Query("DELETE FROM WebSite WHERE siteName = :siteName")
    suspend fun deleteWebSiteByName(siteName: String)

    /**
     * 删除指定分组的所有网站
     * @param groupUuid 分组UUID
     */
    @Query("DELETE FROM WebSite WHERE groupUUID = :groupUuid")
    suspend fun deleteWebSitesByGroup(groupUuid: String)

    /**
     * 删除指定分组的所有网站（同步）
     * @param groupUuid 分组UUID
     */
    @Query("DELETE FROM WebSite WHERE groupUUID = :groupUuid")
    fun deleteWebSitesByGroupSync(groupUuid: String)

    /**
     * 根据ID删除网站（同步）
     * @param id 网站ID
     */
    @Query("DELETE FROM WebSite WHERE id = :id")
    fun deleteWebSiteByIdSync(id: Long)

    // ==================== 其他操作 ====================

    /**
     * 插入网站（同步）
     * @param webSite 网站实体
     * @return 插入记录的ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWebSiteSync(webSite: WebSite): Long

    /**
     * 获取最大的orderId值
     * @return 最大的orderId值
     */
    @Query("SELECT MAX(orderId) FROM WebSite")
    suspend fun getMaxOrderId(): Int?
}
