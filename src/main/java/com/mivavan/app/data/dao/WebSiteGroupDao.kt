package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mivavan.app.data.entities.WebSiteGroup
import kotlinx.coroutines.flow.Flow

/**
 * WebSiteGroup 数据访问对象
 * 提供网站分组的增删改查操作
 */
@Dao
interface WebSiteGroupDao {

    // ==================== 插入操作 ====================

    /**
     * 插入一个网站分组
     * @param webSiteGroup 网站分组实体
     * @return 插入记录的ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWebSiteGroup(webSiteGroup: WebSiteGroup): Long

    /**
     * 插入多个网站分组
     * @param webSiteGroups 网站分组实体列表
     * @return 插入记录的ID列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWebSiteGroups(webSiteGroups: List<WebSiteGroup>): List<Long>

    // ==================== 查询操作 ====================

    /**
     * 根据ID获取网站分组
     * @param id 网站分组ID
     * @return 网站分组实体
     */
    @Query("SELECT * FROM WebSiteGroup WHERE id = :id")
    suspend fun getWebSiteGroupById(id: Long): WebSiteGroup?

    /**
     * 根据UUID获取网站分组
     * @param groupUuid 网站分组UUID
     * @return 网站分组实体
     */
    @Query("SELECT * FROM WebSiteGroup WHERE groupUUID = :groupUuid")
    suspend fun getWebSiteGroupByUuid(groupUuid: String): WebSiteGroup?

    /**
     * 根据名称获取网站分组
     * @param groupName 网站分组名称
     * @return 网站分组实体
     */
    @Query("SELECT * FROM WebSiteGroup WHERE groupName = :groupName")
    suspend fun getWebSiteGroupByName(groupName: String): WebSiteGroup?

    /**
     * 获取所有网站分组
     * @return 网站分组列表
     */
    @Query("SELECT * FROM WebSiteGroup ORDER BY orderId")
    fun getAllWebSiteGroups(): Flow<List<WebSiteGroup>>

    /**
     * 获取启用的网站分组
     * @return 网站分组列表
     */
    @Query("SELECT * FROM WebSiteGroup WHERE enable = 1 ORDER BY orderId")
    fun getEnabledGroups(): Flow<List<WebSiteGroup>>

    /**
     * 获取禁用的网站分组
     * @return 网站分组列表
     */
    @Query("SELECT * FROM WebSiteGroup WHERE enable = 0 ORDER BY orderId")
    fun getDisabledGroups(): Flow<List<WebSiteGroup>>

    /**
     * 获取指定父分组下的所有子分组
     * @param parentName 父分组名称
     * @return 子分组列表
     */
    @Query("SELECT * FROM WebSiteGroup WHERE parentGroupName = :parentName ORDER BY orderId")
    fun getSubGroups(parentName: String): Flow<List<WebSiteGroup>>

    /**
     * 获取根目录分组（无父分组）
     * @return 根目录分组列表
     */
    @Query("SELECT * FROM WebSiteGroup WHERE parentGroupName IS NULL OR parentGroupName = '' ORDER BY orderId")
    fun getRootGroups(): Flow<List<WebSiteGroup>>

    /**
     * 获取有子分组的分组（hasChild = 1）
     * @return 有子分组的分组列表
     */
    @Query("SELECT * FROM WebSiteGroup WHERE hasChild = 1 ORDER BY orderId")
    fun getParentGroups(): Flow<List<WebSiteGroup>>

    /**
     * 获取网站数量大于0的分组（webSiteCount > 0）
     * @return 有网站的分组列表
     */
    @Query("SELECT * FROM WebSiteGroup WHERE webSiteCount > 0 ORDER BY webSiteCount DESC, lastOpenTime DESC")
    fun getGroupsWithSites(): Flow<List<WebSiteGroup>>

    /**
     * 获取网站数量为0的分组（webSiteCount == 0）
     * @return 空分组列表
     */
    @Query("SELECT * FROM WebSiteGroup WHERE webSiteCount = 0 ORDER BY groupName")
    fun getEmptyGroups(): Flow<List<WebSiteGroup>>

    /**
     * 获取最近打开的分组（根据最后打开时间）
     * @param limit 限制数量
     * @return 分组列表
     */
    @Query("SELECT * FROM WebSiteGroup ORDER BY lastOpenTime DESC LIMIT :limit")
    fun getRecentGroups(limit: Int): Flow<List<WebSiteGroup>>

    /**
     * 获取分组总数
     * @return 分组数量
     */
    @Query("SELECT COUNT(*) FROM WebSiteGroup")
    suspend fun getWebSiteGroupCount(): Int

    /**
     * 获取启用的分组总数
     * @return 启用的分组数量
     */
    @Query("SELECT COUNT(*) FROM WebSiteGroup WHERE enable = 1")
    suspend fun getEnabledGroupCount(): Int

    /**
     * 获取有子分组的分组总数
     * @return 有子分组的分组数量
     */
    @Query("SELECT COUNT(*) FROM WebSiteGroup WHERE hasChild = 1")
    suspend fun getParentGroupCount(): Int

    /**
     * 获取指定父分组的子分组数量
     * @param parentName 父分组名称
     * @return 子分组数量
     */
    @Query("SELECT COUNT(*) FROM WebSiteGroup WHERE parentGroupName = :parentName")
    suspend fun getSubGroupCount(parentName: String): Int

    /**
     * 搜索网站分组（根据分组名称）
     * @param searchTerm 搜索关键词
     * @return 网站分组列表
     */
    @Query("SELECT * FROM WebSiteGroup WHERE groupName LIKE '%' || :searchTerm || '%' ORDER BY webSiteCount DESC, orderId")
    fun searchWebSiteGroups(searchTerm: String): Flow<List<WebSiteGroup>>

    /**
     * 获取指定排序顺序的分组
     * @return 按orderId排序的网站分组列表
     */
    @Query("SELECT * FROM WebSiteGroup ORDER BY orderId")
    fun getWebSiteGroupsByOrder(): Flow<List<WebSiteGroup>>

    /**
     * 根据UUID获取网站分组（同步）
     * @param groupUuid 网站分组UUID
     * @return 网站分组实体
     */
    @Query("SELECT * FROM WebSiteGroup WHERE groupUUID = :groupUuid")
    fun getWebSiteGroupByUuidSync(groupUuid: String): WebSiteGroup?

    /**
     * 获取包含网站最多的分组（前N个）
     * @param limit 限制数量
     * @return 分组列表
     */
    @Query("SELECT * FROM WebSiteGroup ORDER BY webSiteCount DESC LIMIT :limit")
    fun getTopGroupsBySiteCount(limit: Int): Flow<List<WebSiteGroup>>

    // ==================== 更新操作 ====================

    /**
     * 更新网站分组
     * @param webSiteGroup 网站分组实体
     * @return 更新的记录数
     */
    @Update
    suspend fun updateWebSiteGroup(webSiteGroup: WebSiteGroup): Int

    /**
     * 更新多个网站分组
     * @param webSiteGroups 网站分组实体列表
     * @return 更新的记录数
     */
    @Update
    suspend fun updateWebSiteGroups(webSiteGroups: List<WebSiteGroup>): Int

    /**
     * 更新分组的最后打开时间
     * @param groupUuid 分组UUID
     * @param openTime 最后打开时间
     */
    @Query("UPDATE WebSiteGroup SET lastOpenTime = :openTime WHERE groupUUID = :groupUuid")
    suspend fun updateLastOpenTime(groupUuid: String, openTime: String)

    /**
     * 增加分组的网站数量
     * @param groupUuid 分组UUID
     */
    @Query("UPDATE WebSiteGroup SET webSiteCount = webSiteCount + 1 WHERE groupUUID = :groupUuid")
    suspend fun incrementWebSiteCount(groupUuid: String)

    /**
     * 减少分组的网站数量
     * @param groupUuid 分组UUID
     */
    @Query("UPDATE WebSiteGroup SET webSiteCount = webSiteCount - 1 WHERE groupUUID = :groupUuid AND webSiteCount > 0")
    suspend fun decrementWebSiteCount(groupUuid: String)

    /**
     * 更新分组的网站数量
     * @param groupUuid 分组UUID
     * @param count 网站数量
     */
    @Query("UPDATE WebSiteGroup SET webSiteCount = :count WHERE groupUUID = :groupUuid")
    fun updateWebSiteCountSync(groupUuid: String, count: Int)

    /**
     * 更新分组的启用状态
     * @param id 网站分组ID
     * @param enable 启用状态
     */
    @Query("UPDATE WebSiteGroup SET enable = :enable WHERE id = :id")
    suspend fun updateGroupEnable(id: Long, enable: Int)

    /**
     * 更新分组的子分组状态
     * @param id 网站分组ID
     * @param hasChild 是否有子分组
     */
    @Query("UPDATE WebSiteGroup SET hasChild = :hasChild WHERE id = :id")
    suspend fun updateGroupHasChild(id: Long, hasChild: Int)

    /**
     * 更新分组的排序顺序
     * @param id 网站分组ID
     * @param orderId 排序顺序
     */
    @Query("UPDATE WebSiteGroup SET orderId = :orderId WHERE id = :id")
    suspend fun updateGroupOrder(id: Long, orderId: Int)

    /**
     * 更新分组的名称
     * @param id 网站分组ID
     * @param name 新名称
     */
    @Query("UPDATE WebSiteGroup SET groupName = :name WHERE id = :id")
    suspend fun updateGroupName(id: Long, name: String)

    /**
     * 更新分组的父分组
     * @param id 网站分组ID
     * @param parentName 父分组名称
     */
    @Query("UPDATE WebSiteGroup SET parentGroupName = :parentName WHERE id = :id")
    suspend fun updateGroupParent(id: Long, parentName: String)

    // ==================== 删除操作 ====================

    /**
     * 删除网站分组
     * @param webSiteGroup 网站分组实体
     * @return 删除的记录数
     */
    @Delete
    suspend fun deleteWebSiteGroup(webSiteGroup: WebSiteGroup): Int

    /**
     * 删除多个网站分组
     * @param webSiteGroups 网站分组实体列表
     * @return 删除的记录数
     */
    @Delete
    suspend fun deleteWebSiteGroups(webSiteGroups: List<WebSiteGroup>): Int

    /**
     * 根据ID删除网站分组
     * @param id 网站分组ID
     */
    @Query("DELETE FROM WebSiteGroup WHERE id = :id")
    suspend fun deleteWebSiteGroupById(id: Long)

    /**
     * 根据UUID删除网站分组
     * @param groupUuid 网站分组UUID
     */
    @Query("DELETE FROM WebSiteGroup WHERE groupUUID = :groupUuid")
    suspend fun deleteWebSiteGroupByUuid(groupUuid: String)

    /**
     * 根据名称删除网站分组
     * @param groupName 网站分组名称
     */
    @Query("DELETE FROM WebSiteGroup WHERE groupName = :groupName")
    suspend fun deleteWebSiteGroupByName(groupName: String)

    /**
     * 删除指定父分组下的所有子分组
     * @param parentName 父分组名称
     */
    @Query("DELETE FROM WebSiteGroup WHERE parentGroupName = :parentName")
    suspend fun deleteSubGroups(parentName: String)

    // ==================== 其他操作 ====================

    /**
     * 插入网站分组（同步）
     * @param webSiteGroup 网站分组实体
     * @return 插入记录的ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWebSiteGroupSync(webSiteGroup: WebSiteGroup): Long

    /**
     * 获取最大的orderId值
     * @return 最大的orderId值
     */
    @Query("SELECT MAX(orderId) FROM WebSiteGroup")
    suspend fun getMaxOrderId(): Int?

    /**
     * 增加分组的网站数量（同步）
     * @param groupUuid 分组UUID
     */
    @Query("UPDATE WebSiteGroup SET webSiteCount = webSiteCount + 1 WHERE groupUUID = :groupUuid")
    fun incrementWebSiteCountSync(groupUuid: String)

    /**
     * 减少分组的网站数量（同步）
     * @param groupUuid 分组UUID
     */
    @Query("UPDATE WebSiteGroup SET webSiteCount = webSiteCount - 1 WHERE groupUUID = :groupUuid AND webSiteCount > 0")
    fun decrementWebSiteCountSync(groupUuid: String)
}
