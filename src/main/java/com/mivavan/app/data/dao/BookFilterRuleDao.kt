package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivavan.app.data.entities.BookFilterRule

import kotlinx.coroutines.flow.Flow

/**
 * BookFilterRule 数据访问对象
 */
@Dao
interface BookFilterRuleDao {

    // ========== 基本 CRUD 操作 ==========

    /**
     * 获取所有规则
     */
    @Query("SELECT * FROM BookFilterRule ORDER BY orderId")
    fun getAllRules(): Flow<List<BookFilterRule>?>

    /**
     * 根据ID获取规则
     */
    @Query("SELECT * FROM BookFilterRule WHERE id = :id")
    suspend fun getRuleById(id: Long): BookFilterRule?

    /**
     * 根据 ruleId 获取规则
     */
    @Query("SELECT * FROM BookFilterRule WHERE ruleId = :ruleId")
    suspend fun getRuleByRuleId(ruleId: String): BookFilterRule?

    /**
     * 根据 ruleName 获取规则
     */
    @Query("SELECT * FROM BookFilterRule WHERE ruleName = :ruleName")
    suspend fun getRuleByName(ruleName: String): BookFilterRule?

    /**
     * 插入或更新规则
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRule(rule: BookFilterRule)

    /**
     * 批量插入规则
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRules(rules: List<BookFilterRule>)

    /**
     * 更新规则
     */
    @Update
    suspend fun updateRule(rule: BookFilterRule)

    /**
     * 批量更新规则
     */
    @Update
    suspend fun updateRules(rules: List<BookFilterRule>)

    /**
     * 删除规则
     */
    @Delete
    suspend fun deleteRule(rule: BookFilterRule)

    /**
     * 批量删除规则
     */
    @Delete
    suspend fun deleteRules(rules: List<BookFilterRule>)

    /**
     * 根据ID删除规则
     */
    @Query("DELETE FROM BookFilterRule WHERE id = :id")
    suspend fun deleteRuleById(id: Long)

    /**
     * 根据 ruleId 删除规则
     */
    @Query("DELETE FROM BookFilterRule WHERE ruleId = :ruleId")
    suspend fun deleteRuleByRuleId(ruleId: String)

    /**
     * 根据 ruleName 删除规则
     */
    @Query("DELETE FROM BookFilterRule WHERE ruleName = :ruleName")
    suspend fun deleteRuleByName(ruleName: String)

    // ========== 查询操作 ==========

    /**
     * 获取所有启用的规则
     */
    @Query("SELECT * FROM BookFilterRule WHERE enable = 1 ORDER BY orderId")
    fun getEnabledRules(): Flow<List<BookFilterRule>?>

    /**
     * 获取所有正则表达式规则
     */
    @Query("SELECT * FROM BookFilterRule WHERE isReg = 1 ORDER BY orderId")
    fun getRegexRules(): Flow<List<BookFilterRule>?>

    /**
     * 获取所有直接替换规则
     */
    @Query("SELECT * FROM BookFilterRule WHERE isReplace = 1 ORDER BY orderId")
    fun getReplaceRules(): Flow<List<BookFilterRule>?>

    /**
     * 按orderId排序获取所有规则
     */
    @Query("SELECT * FROM BookFilterRule ORDER BY orderId")
    fun getRulesByOrder(): Flow<List<BookFilterRule>?>

    /**
     * 搜索规则（按名称或描述模糊搜索）
     */
    @Query("SELECT * FROM BookFilterRule WHERE ruleName LIKE '%' || :searchTerm || '%' OR descText LIKE '%' || :searchTerm || '%' ORDER BY orderId")
    fun searchRules(searchTerm: String): Flow<List<BookFilterRule>?>

    /**
     * 获取规则总数
     */
    @Query("SELECT COUNT(*) FROM BookFilterRule")
    suspend fun getRuleCount(): Int

    /**
     * 获取启用规则数量
     */
    @Query("SELECT COUNT(*) FROM BookFilterRule WHERE enable = 1")
    suspend fun getEnabledRuleCount(): Int

    /**
     * 获取当前最大order值
     */
    @Query("SELECT MAX(orderId) FROM BookFilterRule")
    suspend fun getMaxOrderId(): Int?

    /**
     * 更新规则的启用状态
     */
    @Query("UPDATE BookFilterRule SET enable = :enable WHERE id = :id")
    suspend fun updateRuleEnable(id: Long, enable: Int)

    /**
     * 更新规则的orderId
     */
    @Query("UPDATE BookFilterRule SET orderId = :orderId WHERE id = :id")
    suspend fun updateRuleOrder(id: Long, orderId: Int)
}
