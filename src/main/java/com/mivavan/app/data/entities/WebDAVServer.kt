package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * WebDAV服务器配置
 */
@Entity(tableName = "WebDAVServer", indices = [Index(value = ["serverID"], unique = true)])
data class WebDAVServer(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    /**
     * 是否是最后连接的服务器
     */
    val isLastConnected: Int = 0,
    /**
     * 服务器的唯一标识
     */
    val serverID: String = "",
    /**
     * 服务器名称
     */
    val name: String? = null,
    /**
     * 服务器地址
     */
    val host: String? = null,
    /**
     * 服务器用户名
     */
    val username: String? = null,
    /**
     * 服务器密码
     */
    val password: String? = null,
    /**
     * 最后连接时间
     */
    val lastConnectTime: String? = null
)
