/*
 * Forces a membership refresh behind a tip dialog, then runs onGranted when _Jni.n accepts a fresh
 * random nonce, and otherwise opens the membership page.
 */
package com.mivavan.app.ui.main.helper

import android.content.Intent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.ui.my.MemberActivity
import com.mivavan.app.utils.MembershipManager
import com.mivavan.nativelib._Jni
import app.nativebridge.NativeBridge
import kotlin.random.Random

/**
 * 分享书架 gate：先刷新会员状态，有权益时执行 onGranted，否则打开会员页。
 */
internal suspend fun BookPackHelper.checkMembershipThenRun(
    tipDialog: QMUITipDialog,
    onGranted: () -> Unit
) {
    try {
        tipDialog.show()
        MembershipManager.refreshNativeConfig(activity, force = true, caller = "share_gate")
    } catch (e: Exception) {
        // 刷新失败时仍按本地状态继续判断
    } finally {
        // runCatching keeps a failing dismiss from escaping the finally block and stopping the
        // gate check.
        runCatching { tipDialog.dismiss() }
    }

    val nonce = Random.nextInt()
    // 调用 _Jni 之前先读取一次桥接状态
    NativeBridge.loadState
    if (_Jni.n(nonce)) {
        onGranted()
        // The return keeps a granted user from also being sent to the membership page.
        return
    }

    val intent = Intent(activity, MemberActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra("force_refresh_membership", true)
    activity.startActivity(intent)
}
