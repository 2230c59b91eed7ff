/*
 * Room data-access interface for the CoverSet table: list queries return Flow streams that re-emit
 * whenever the table changes, while single-row lookups, counts and writes are suspend calls.
 * Nearly every list is sorted by orderId, so display order comes from that column, which
 * updateCoverSetOrder rewrites one row at a time. Rows can be filtered by titleAlign, by folder,
 * or by a substring of uuid or folderName, and a NULL or empty folderName marks a root-level set.
 */
package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mivavan.app.data.entities.CoverSet
import kotlinx.coroutines.flow.Flow

@Dao
interface CoverSetDao {
    @Query("SELECT * FROM CoverSet ORDER BY orderId")
    fun getAllCoverSets(): Flow<List<CoverSet>>
    
    /**
     * Runs the same query as getAllCoverSets, so both return identical streams.
     */
    @Query("SELECT * FROM CoverSet ORDER BY orderId")
    fun getCoverSetsByOrder(): Flow<List<CoverSet>>
    
    @Query("SELECT * FROM CoverSet WHERE titleAlign = :align ORDER BY orderId")
    fun getCoverSetsByAlign(align: String): Flow<List<CoverSet>>
    
    @Query("SELECT * FROM CoverSet WHERE uuid = :uuid")
    suspend fun getCoverSetByUuid(uuid: String): CoverSet?
    
    @Query("SELECT * FROM CoverSet WHERE id = :id")
    suspend fun getCoverSetById(id: Long): CoverSet?
    
    @Query("SELECT * FROM CoverSet WHERE uuid LIKE '%' || :searchTerm || '%' OR folderName LIKE '%' || :searchTerm || '%' ORDER BY orderId")
    fun searchCoverSets(searchTerm: String): Flow<List<CoverSet>>
    
    // 按文件夹查询
    @Query("SELECT * FROM CoverSet WHERE folderName = :folderName ORDER BY orderId")
    fun getCoverSetsByFolder(folderName: String): Flow<List<CoverSet>>
    
    /**
     * Both checks are needed because SQL equality never matches NULL, so getCoverSetsByFolder with
     * an empty name would miss rows whose folderName is NULL.
     */
    @Query("SELECT * FROM CoverSet WHERE folderName IS NULL OR folderName = '' ORDER BY orderId")
    fun getRootCoverSets(): Flow<List<CoverSet>>
    
    @Query("SELECT COUNT(*) FROM CoverSet WHERE folderName = :folderName")
    suspend fun getCoverSetCountByFolder(folderName: String): Int
    
    /**
     * REPLACE deletes any row clashing on a primary or unique key before inserting, so saving an
     * existing set overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCoverSet(coverSet: CoverSet)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCoverSets(coverSets: List<CoverSet>)
    
    @Update
    suspend fun updateCoverSet(coverSet: CoverSet)
    
    @Update
    suspend fun updateCoverSets(coverSets: List<CoverSet>)
    
    @Query("UPDATE CoverSet SET orderId = :orderId WHERE id = :id")
    suspend fun updateCoverSetOrder(id: Long, orderId: Int)
    
    @Query("UPDATE CoverSet SET titleAlign = :align WHERE id = :id")
    suspend fun updateCoverSetTitleAlign(id: Long, align: String)
    
    @Query("UPDATE CoverSet SET folderName = :folderName WHERE id = :id")
    suspend fun updateCoverSetFolder(id: Long, folderName: String)
    
    @Delete
    suspend fun deleteCoverSet(coverSet: CoverSet)
    
    @Delete
    suspend fun deleteCoverSets(coverSets: List<CoverSet>)
    
    @Query("DELETE FROM CoverSet WHERE uuid = :uuid")
    suspend fun deleteCoverSetByUuid(uuid: String)
    
    @Query("DELETE FROM CoverSet WHERE id = :id")
    suspend fun deleteCoverSetById(id: Long)
    
    @Query("DELETE FROM CoverSet WHERE folderName = :folderName")
    suspend fun deleteCoverSetsByFolder(folderName: String)
    
    @Query("SELECT COUNT(*) FROM CoverSet")
    suspend fun getCoverSetCount(): Int
    
    /**
     * MAX over an empty table yields NULL, hence the nullable Int; callers need a fallback before
     * adding to it.
     */
    @Query("SELECT MAX(orderId) FROM CoverSet")
    suspend fun getMaxOrderId(): Int?
}
