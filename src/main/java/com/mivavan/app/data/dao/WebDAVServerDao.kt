/*
 * Room data access for the WebDAVServer table, with servers looked up by id, serverID, name or
 * host. The isLastConnected flag is driven by clearAllLastConnected, setLastConnected and
 * updateLastConnected. None of these touches lastConnectTime, so recording a connection takes a
 * separate call to updateLastConnectTime. Flow queries re-emit on every table change, and the
 * lists sort by lastConnectTime, newest first.
 */
package com.mivavan.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivavan.app.data.entities.WebDAVServer

import kotlinx.coroutines.flow.Flow

@Dao
interface WebDAVServerDao {

    /**
     * Servers with a NULL lastConnectTime sort after all others, because SQLite places NULL last
     * under DESC.
     */
    @Query("SELECT * FROM WebDAVServer ORDER BY lastConnectTime DESC")
    fun getAllWebDAVServers(): Flow<List<WebDAVServer>>

    @Query("SELECT * FROM WebDAVServer WHERE lastConnectTime IS NOT NULL ORDER BY lastConnectTime DESC")
    fun getConnectedWebDAVServers(): Flow<List<WebDAVServer>>

    @Query("SELECT * FROM WebDAVServer WHERE isLastConnected = 1 ORDER BY lastConnectTime DESC")
    fun getLastConnectedServers(): Flow<List<WebDAVServer>>

    /**
     * Like the id, name and host lookups below, this returns the first matching row if several
     * match, or null if none do.
     */
    @Query("SELECT * FROM WebDAVServer WHERE serverID = :serverId")
    suspend fun getWebDAVServerByServerId(serverId: String): WebDAVServer?

    @Query("SELECT * FROM WebDAVServer WHERE id = :id")
    suspend fun getWebDAVServerById(id: Long): WebDAVServer?

    @Query("SELECT * FROM WebDAVServer WHERE name = :name")
    suspend fun getWebDAVServerByName(name: String): WebDAVServer?

    @Query("SELECT * FROM WebDAVServer WHERE host = :host")
    suspend fun getWebDAVServerByHost(host: String): WebDAVServer?

    @Query("SELECT * FROM WebDAVServer ORDER BY lastConnectTime DESC LIMIT :limit")
    fun getRecentWebDAVServers(limit: Int): Flow<List<WebDAVServer>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWebDAVServer(webDAVServer: WebDAVServer): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWebDAVServers(webDAVServers: List<WebDAVServer>): List<Long>

    @Update
    suspend fun updateWebDAVServer(webDAVServer: WebDAVServer)

    @Update
    suspend fun updateWebDAVServers(webDAVServers: List<WebDAVServer>)

    @Delete
    suspend fun deleteWebDAVServer(webDAVServer: WebDAVServer)

    @Delete
    suspend fun deleteWebDAVServers(webDAVServers: List<WebDAVServer>)

    @Query("DELETE FROM WebDAVServer WHERE id = :id")
    suspend fun deleteWebDAVServerById(id: Long)

    @Query("DELETE FROM WebDAVServer WHERE serverID = :serverId")
    suspend fun deleteWebDAVServerByServerId(serverId: String)

    @Query("DELETE FROM WebDAVServer WHERE name = :name")
    suspend fun deleteWebDAVServerByName(name: String)

    @Query("UPDATE WebDAVServer SET lastConnectTime = :connectTime WHERE id = :id")
    suspend fun updateLastConnectTime(id: Long, connectTime: String)

    /**
     * Sets the flag on one row without clearing the others, so more than one server can end up
     * flagged, and getLastConnectedServerCount then reports more than 1.
     */
    @Query("UPDATE WebDAVServer SET isLastConnected = :isLastConnected WHERE id = :id")
    suspend fun updateLastConnected(id: Long, isLastConnected: Int)

    /**
     * Call this before setLastConnected to leave only the chosen server flagged; in the reverse
     * order, the clear wipes the new flag as well.
     */
    @Query("UPDATE WebDAVServer SET isLastConnected = 0")
    suspend fun clearAllLastConnected()

    @Query("UPDATE WebDAVServer SET isLastConnected = 1 WHERE serverID = :serverId")
    suspend fun setLastConnected(serverId: String)

    @Query("UPDATE WebDAVServer SET name = :name WHERE id = :id")
    suspend fun updateWebDAVServerName(id: Long, name: String)

    @Query("UPDATE WebDAVServer SET host = :host WHERE id = :id")
    suspend fun updateWebDAVServerHost(id: Long, host: String)

    @Query("UPDATE WebDAVServer SET username = :username WHERE id = :id")
    suspend fun updateWebDAVServerUsername(id: Long, username: String)

    @Query("UPDATE WebDAVServer SET password = :password WHERE id = :id")
    suspend fun updateWebDAVServerPassword(id: Long, password: String)

    /**
     * Matching is case-insensitive for ASCII, % and _ in searchTerm act as wildcards, and an empty
     * term matches every row with a non-null name or host.
     */
    @Query("SELECT * FROM WebDAVServer WHERE name LIKE '%' || :searchTerm || '%' OR host LIKE '%' || :searchTerm || '%' ORDER BY lastConnectTime DESC")
    fun searchWebDAVServers(searchTerm: String): Flow<List<WebDAVServer>>

    @Query("SELECT COUNT(*) FROM WebDAVServer")
    suspend fun getWebDAVServerCount(): Int

    @Query("SELECT COUNT(*) FROM WebDAVServer WHERE isLastConnected = 1")
    suspend fun getLastConnectedServerCount(): Int
}
