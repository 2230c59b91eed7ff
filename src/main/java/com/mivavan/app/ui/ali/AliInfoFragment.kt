/*
 * Shows the signed-in drive account's nickname, avatar and storage usage, with a logout button. On
 * view creation it wires the button through ClickDispatcher and starts loadUserInfo. That call
 * fetches the drive info and then the space info one after the other on the IO dispatcher, and it
 * updates the UI after each. While the requests run, the progress bar is visible and logout is
 * disabled. Logout clears the stored tokens and asks the host activity to open the login view.
 */
package com.mivavan.app.ui.ali

import app.ui.click.ClickDispatcher
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.mivavan.app.R
import com.mivavan.app.databinding.AliInfoFragmentBinding
import com.mivavan.app.utils.showFragmentToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AliInfoFragment : Fragment(R.layout.ali_info_fragment) {

    private val binding: AliInfoFragmentBinding by viewBinding(AliInfoBindingFactory())

    /**
     * Uses binary units, so 1536 becomes "1.50 KB" and 5368709120 becomes "5.00 GB". Values below
     * 1024 print as "512 B". String.format follows the default locale, so the decimal separator
     * can vary.
     */
    private fun formatSize(bytes: Long): String {
        if (bytes <= 0) return "0B"
        val k = 1024.0
        val m = k * k
        val g = m * k
        val t = g * k
        val b = bytes.toDouble()
        return when {
            b >= t -> String.format("%.2f TB", b / t)
            b >= g -> String.format("%.2f GB", b / g)
            b >= m -> String.format("%.2f MB", b / m)
            b >= k -> String.format("%.2f KB", b / k)
            else -> "$bytes B"
        }
    }

    private fun loadUserInfo() {
        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            showLoading(true)
            try {
                // 获取基础用户信息
                val userRes = withContext(Dispatchers.IO) {
                    AliApi.post(requireContext(), "https://openapi.alipan.com/adrive/v1.0/user/getDriveInfo", JSONObject())
                }
                // A null response silently skips this update, and the space request is still made.
                userRes?.let { updateUserUI(it) }

                // 获取容量信息
                val quotaRes = withContext(Dispatchers.IO) {
                    AliApi.post(requireContext(), "https://openapi.alipan.com/adrive/v1.0/user/getSpaceInfo", JSONObject())
                }
                quotaRes?.let { updateQuotaUI(it) }

            } catch (e: CancellationException) {
                // Cancellation is rethrown so that leaving the screen is not reported as a failure
                // toast.
                throw e
            } catch (e: Exception) {
                showFragmentToast("获取信息失败：${e.localizedMessage}")
            } finally {
                // The isActive check skips touching the binding after cancellation, when the view
                // may already be gone.
                if (isActive) showLoading(false)
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btnLogout.isEnabled = !isLoading
    }

    private fun updateQuotaUI(obj: JSONObject) {
        val spaceInfo = obj.optJSONObject("personal_space_info")
        // A missing object or field yields 0, which formatSize renders as "0B".
        val used = spaceInfo?.optLong("used_size") ?: 0L
        val total = spaceInfo?.optLong("total_size") ?: 0L
        binding.tvQuotaSummary.text = "云盘容量 ${formatSize(used)} / ${formatSize(total)}"
    }

    private fun updateUserUI(obj: JSONObject) {
        val name = obj.optString("nick_name", "--")
        val avatarUrl = obj.optString("avatar", "")
        binding.tvUsernameCenter.text = name

        // With no avatar URL, the ImageView keeps whatever image it already shows.
        if (avatarUrl.isNotEmpty()) {
            Glide.with(this)
                .load(avatarUrl)
                .placeholder(R.drawable.ic_author)
                .error(R.drawable.ic_author)
                .circleCrop()
                .into(binding.ivAvatar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLogout.setOnClickListener(ClickDispatcher(this, 6))
        loadUserInfo()
    }

    companion object {
        @JvmStatic
        fun onLogoutClick(fragment: AliInfoFragment, v: View?) {
            AliTokenManager.clearAll(fragment.requireContext())
            (fragment.activity as? AliDiskActivity)?.openAliLoginView()
        }
    }
}
