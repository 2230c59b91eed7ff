/*
 * Holds the data shapes exchanged with a remote API as JSON through Gson: a device login request
 * and its token-plus-user reply, membership plans, a user's membership record, a status wrapper
 * combining the two, and an error body. SerializedName maps each snake_case JSON key onto a
 * camelCase property. Money amounts and start and end times stay strings, so any arithmetic or
 * date handling must parse them first.
 */
package com.mivavan.app.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * SummitApiUtil has no state of its own, and its nested classes are not inner, so they are built
 * without an instance of it.
 */
@StabilityInferred(parameters = 0)
class SummitApiUtil {

    /**
     * fieldErrors maps a field name to its messages, and detail and fieldErrors default to null
     * when a constructor call omits them.
     */
    @StabilityInferred(parameters = 0)
    data class ErrorInfo(
        val message: String,
        val detail: String? = null,
        @SerializedName("field_errors") val fieldErrors: Map<String, List<String>>? = null
    )

    // ==================== 设备登录 DTO 定义 ====================
    // 设备登录请求 DTO
    @StabilityInferred(parameters = 1)
    data class DeviceLoginRequest(
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("device_info") val deviceInfo: DeviceInfo? = null
    )

    // 设备登录 VO（用户信息 + Token）
    @StabilityInferred(parameters = 1)
    data class LoginResponse(
        val token: String,
        val user: User
    )

    // ==================== 会员系统 DTO 定义 ====================
    // 会员套餐
    @StabilityInferred(parameters = 0)
    data class MembershipPlan(
        val id: Int,
        val name: String,
        @SerializedName("plan_type") val planType: String,
        @SerializedName("duration_days") val durationDays: Int,
        val price: String,
        @SerializedName("original_price") val originalPrice: String? = null,
        val features: Map<String, Any>? = null,
        val status: Int,
        @SerializedName("sort_order") val sortOrder: Int
    )

    // 用户入会信息
    @StabilityInferred(parameters = 1)
    data class Membership(
        @SerializedName("user_id") val userId: Int,
        @SerializedName("plan_id") val planId: Int,
        @SerializedName("membership_type") val membershipType: String,
        @SerializedName("start_time") val startTime: String,
        @SerializedName("end_time") val endTime: String,
        @SerializedName("auto_renew") val autoRenew: Boolean, // 自动续期开关
        val status: String,
        @SerializedName("total_paid") val totalPaid: String
    )

    // 会员状态聚合
    @StabilityInferred(parameters = 0)
    data class MembershipStatus(
        val status: String,
        val membership: Membership? = null,
        val plan: MembershipPlan? = null
    )
}
