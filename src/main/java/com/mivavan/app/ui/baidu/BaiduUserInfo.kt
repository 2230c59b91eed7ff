/*
 * Holds the Baidu netdisk user-info response as parsed by Gson, with errno and errmsg carrying the
 * error case. isSuccess treats only errno 0 as success. Every field has a default, so a field
 * absent from the JSON keeps its default, and a body without errno counts as success.
 */
package com.mivavan.app.ui.baidu

import com.google.gson.annotations.SerializedName

/**
 * 百度网盘用户信息数据类
 * 用于解析获取用户信息API的响应数据
 */
data class BaiduUserInfo(
    @SerializedName("baidu_name")
    val baiduName: String = "",
    
    @SerializedName("netdisk_name")
    val netdiskName: String = "",
    
    @SerializedName("avatar_url")
    val avatarUrl: String = "",
    
    @SerializedName("vip_type")
    val vipType: Int = 0, // 0:普通用户 1:会员用户 2:超级会员用户
    
    @SerializedName("uk")
    val uk: Long = 0L,
    
    // 错误信息字段
    @SerializedName("errno")
    val errno: Int = 0,
    
    @SerializedName("errmsg")
    val errmsg: String = "",
    
    @SerializedName("request_id")
    val requestId: String = ""
) {
    /**
     * 检查是否成功获取到用户信息
     */
    fun isSuccess(): Boolean = errno == 0
    
    /**
     * 获取VIP类型描述
     */
    fun getVipTypeDescription(): String {
        // A vipType outside 0 to 2, for example 3 or -1, gives 未知类型.
        return when (vipType) {
            0 -> "普通用户"
            1 -> "会员VIP用户"
            2 -> "超级会员SVIP用户"
            else -> "未知类型"
        }
    }
}
