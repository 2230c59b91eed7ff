/*
 * Shows a tip dialog while refreshing membership config for the "menu_netdisk_gate" entry,
 * dismisses it whatever the outcome, then runs a native check with a random nonce. A true result
 * calls onGranted; otherwise MemberActivity opens with force_refresh_membership set.
 */
package com.mivavan.app.ui.main

import android.content.Intent
import app.nativebridge.NativeBridge
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.ui.my.MemberActivity
import com.mivavan.app.utils.MembershipManager
import com.mivavan.nativelib._Jni
import kotlin.random.Random

/**
 * 显示提示框并刷新会员状态，随后由 Native 校验决定执行 [onGranted] 或打开会员页。
 */
class MembershipCheckLambda(
    private val tipDialog: QMUITipDialog,
    private val fragment: BookshelfMenuFragment,
    private val onGranted: () -> Unit,
) {
    suspend operator fun invoke() {
        try {
            tipDialog.show()
            MembershipManager.refreshNativeConfig(
                fragment.requireContext(),
                true,
                "menu_netdisk_gate",
            )
        } catch (e: Exception) {
            // 刷新失败时仍继续校验
        } finally {
            // A dismiss failure is swallowed here, and refresh exceptions are swallowed above, so
            // the check below still runs.
            runCatching { tipDialog.dismiss() }
        }
        // 确认 Fragment 仍附着在 Context 上
        fragment.requireContext()
        val nonce = Random.nextInt()
        // 触发 NativeBridge 的类初始化
        NativeBridge.DEFAULT_MODE
        val isActive = _Jni.n(nonce)
        if (isActive) {
            onGranted()
            return
        }
        val intent = Intent(fragment.requireContext(), MemberActivity::class.java)
        intent.putExtra("force_refresh_membership", true)
        fragment.startActivity(intent)
    }
}
