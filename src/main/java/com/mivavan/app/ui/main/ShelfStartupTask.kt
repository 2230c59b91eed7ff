/*
 * Force-refreshes the membership status, ignoring any failure, then always asks the activity to
 * check and show the membership prompt.
 */
package com.mivavan.app.ui.main

import com.mivavan.app.utils.MembershipManager

/**
 * 启动任务：会员刷新、权益弹窗
 */
class ShelfStartupTask(private val activity: MainActivity) {

    suspend fun run() {
        try {
            // 拉取最新会员状态
            MembershipManager.refreshMembershipStatus(activity, force = true)
        } catch (e: Exception) {
            // ignore
        }

        // 触发会员/权益弹窗逻辑
        activity.checkMembershipPromptAndShow()
    }
}
