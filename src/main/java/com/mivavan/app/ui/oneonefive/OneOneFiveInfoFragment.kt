/*
 * Shows the signed-in user's name and cloud storage usage, and offers logout. Creating the view
 * wires the logout button and starts a user-info fetch; only a response with code 0 updates the
 * two text views. Logout calls OneOneFiveTokenManager.clearAll, then asks a OneOneFiveActivity
 * host to open its login view.
 */
package com.mivavan.app.ui.oneonefive

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.R
import com.mivavan.app.databinding.OneonefiveInfoFragmentBinding
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding

class OneOneFiveInfoFragment : Fragment(R.layout.oneonefive_info_fragment) {

    private val binding: OneonefiveInfoFragmentBinding by viewBinding(OneonefiveInfoFragmentBinding::bind)

    /**
     * 退出登录
     */
    private fun onLogoutClicked() {
        OneOneFiveTokenManager.clearAll(requireContext())
        // 让宿主Activity切回到登入画面
        (activity as? OneOneFiveActivity)?.run {
            openLoginView()
        }
    }

    private fun load() {
        // Scoped to the view lifecycle, so the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val resp = OneOneFiveApi.getUserInfo(requireContext())
            // A null response, a missing code (defaulting to -1) or any nonzero code leaves the
            // texts unchanged.
            if (resp != null && resp.optInt("code", -1) == 0) {
                // 成功：按结构取值（没有就显示 --）
                val userName = resp.optJSONObject("data")?.optString("user_name") ?: "--"
                binding.tvUsernameCenter.setText(userName)

                val spaceInfo = resp.optJSONObject("data")?.optJSONObject("rt_space_info")
                val allTotal = spaceInfo?.optJSONObject("all_total")?.optString("size_format") ?: "--"
                val allUse = spaceInfo?.optJSONObject("all_use")?.optString("size_format") ?: "--"
                // If used is "1GB" and total is "2GB", this shows "云盘容量 1GB / 2GB".
                binding.tvQuotaSummary.setText("云盘容量 $allUse / $allTotal")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLogout.setOnClickListener { onLogoutClicked() }

        // 获取信息
        load()
    }
}
