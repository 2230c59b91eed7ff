/*
 * Shows the signed-in user's profile and storage quota, fetched from two HTTP endpoints with a
 * stored access token. onViewCreated wires the logout button and calls loadUserInfo. If no token
 * is stored, loadUserInfo shows a toast and stops. Otherwise it starts a coroutine tied to the
 * view's lifecycle that fetches user info and then quota on the IO dispatcher and fills the views.
 * The two API results are checked separately, so a failed status in one still lets the other be
 * shown.
 */
package com.mivavan.app.ui.baidu

import app.ui.click.ClickDispatcher
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.mivavan.app.R
import com.mivavan.app.databinding.BaiduInfoFragmentBinding
import com.mivavan.app.utils.showFragmentToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * 百度用户信息 Fragment
 */
class BaiduInfoFragment : Fragment(R.layout.baidu_info_fragment) {

    // 初始化ViewBinding
    private val binding: BaiduInfoFragmentBinding by viewBinding(BaiduInfoFragmentBinding::bind)
    
    /**
     * One client, built on first use, is shared by both requests, with 30-second connect, read and
     * write timeouts.
     */
    private val okHttpClient: okhttp3.OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        
        initViews()
        setupClickListeners()
        loadUserInfo()
    }

    private fun initViews() {
    }

    private fun setupClickListeners() {

        // 退出登录按钮
        binding.btnLogout.setOnClickListener(ClickDispatcher(this, 8))
    }

    private fun loadUserInfo() {
        val context = requireContext()
        
        // 检查是否已登录
        val accessToken = BDTokenManager.getAccessToken(context)
        // A null token and an empty token both count as logged out, so no request is made and the
        // spinner never appears.
        if (accessToken.isNullOrEmpty()) {
            showFragmentToast("请先登录百度网盘")
            return
        }
        
        // 查询用户信息
        viewLifecycleOwner.lifecycleScope.launch {
            // The requests run one after the other, not in parallel. An exception from the first
            // one, such as an HTTP error or a parse failure, skips the quota request and lands in
            // the generic catch.
            try {
                showLoading(true)
                
                // 获取用户信息
                val userInfo = getUserInfo(accessToken)
                
                // 获取配额信息
                val quotaInfo = getQuotaInfo(accessToken)
                
                if (userInfo.isSuccess()) {
                    updateUI(userInfo)
                } else {
                    showFragmentToast("获取用户信息失败: ${userInfo.errmsg}"
                    )
                }
                
                if (quotaInfo.isSuccess) {
                    updateQuotaUI(quotaInfo)
                } else {
                    showFragmentToast("获取容量信息失败: ${quotaInfo.errmsg}"
                    )
                }
                
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets leaving the view stop the coroutine quietly instead
                // of showing it as an error toast.
                throw e
            } catch (e: Exception) {
                showFragmentToast("获取信息失败: ${e.message}")
            } finally {
                // This runs in finally, so the spinner is hidden after success, an API error, or
                // an exception alike, as long as the view still exists.
                if (isActive) showLoading(false)
            }
        }
    }

    private fun showLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun updateQuotaUI(quotaInfo: BaiduQuotaInfo) {
        // 更新容量信息
        binding.tvTotalSpace.text = quotaInfo.totalFormatted
        binding.tvUsedSpace.text = quotaInfo.usedFormatted
        binding.tvFreeSpace.text = quotaInfo.freeFormatted
        binding.tvUsagePercentage.text = "${quotaInfo.usagePercentage}%"
        
        // 更新进度条
        binding.progressUsage.progress = quotaInfo.usagePercentage
        
        // 更新状态描述
        binding.tvQuotaStatus.text = quotaInfo.getStatusDescription()
        
        // 更新容量摘要文本
        binding.tvQuotaSummary.text = "云盘容量 ${quotaInfo.usedFormatted} / ${quotaInfo.totalFormatted}"
    }

    private fun updateUI(userInfo: BaiduUserInfo) {
        // 更新百度用户名
        binding.tvBaiduName.text = userInfo.baiduName.ifEmpty { "--" }
        
        // 更新网盘用户名
        binding.tvNetdiskName.text = userInfo.netdiskName.ifEmpty { "--" }
        
        // 更新VIP类型
        binding.tvVipType.text = userInfo.getVipTypeDescription()
        
        // 更新用户ID (U_K)
        binding.tvUk.text = userInfo.uk.toString()
        
        // 更新用户名
        val displayName = when {
            // The netdisk name wins over the Baidu name. For example, an empty netdisk name with a
            // Baidu name of "abc" shows "abc".
            userInfo.netdiskName.isNotEmpty() -> userInfo.netdiskName
            userInfo.baiduName.isNotEmpty() -> userInfo.baiduName
            else -> "--"
        }
        binding.tvUsernameCenter.text = displayName
        
        // 加载用户头像
        if (userInfo.avatarUrl.isNotEmpty()) {
            // With no avatar URL, the image view keeps whatever the layout gives it. The
            // placeholder and the error image use the same drawable.
            Glide.with(this)
                .load(userInfo.avatarUrl)
                .placeholder(R.drawable.ic_author)
                .error(R.drawable.ic_author)
                .circleCrop()
                .into(binding.ivAvatar)
        }
    }

    /**
     * The token travels in the query string. execute() blocks, which is why the call runs inside
     * withContext(Dispatchers.IO).
     */
    private suspend fun getUserInfo(accessToken: String): BaiduUserInfo = withContext(Dispatchers.IO) {
        val url = "https://pan.baidu.com/rest/2.0/xpan/nas?method=uinfo&access_token=$accessToken&vip_version=v2"
        
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
            
        val response = okHttpClient.newCall(request).execute()
        // The body is read before the status check, and a missing body becomes an empty string.
        val responseBody = response.body?.string() ?: ""
        
        // Any non-2xx status throws here. loadUserInfo then shows it as "获取信息失败: HTTP 401: ..."
        // for a 401, for example.
        if (!response.isSuccessful) {
            throw Exception("HTTP ${response.code}: ${response.message}")
        }
        
        // 使用Gson解析JSON
        com.google.gson.Gson().fromJson(responseBody, BaiduUserInfo::class.java)
    }

    /**
     * Unlike the user-info call, this request sends a User-Agent header and the checkfree and
     * checkexpire query flags.
     */
    private suspend fun getQuotaInfo(accessToken: String): BaiduQuotaInfo = withContext(Dispatchers.IO) {
        val url = "https://pan.baidu.com/api/quota?access_token=$accessToken&checkfree=1&checkexpire=1"
        
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "pan.baidu.com")
            .get()
            .build()
            
        val response = okHttpClient.newCall(request).execute()
        val responseBody = response.body?.string() ?: ""
        
        if (!response.isSuccessful) {
            throw Exception("HTTP ${response.code}: ${response.message}")
        }
        
        // 使用Gson解析JSON
        com.google.gson.Gson().fromJson(responseBody, BaiduQuotaInfo::class.java)
    }

    companion object {
        @JvmStatic
        fun onLogoutClick(fragment: BaiduInfoFragment, v: View?) {
            // Tokens are cleared first. If the host activity is not a BaiduDiskActivity, the safe
            // cast yields null and only the clearing happens, with no switch to the login view.
            BDTokenManager.clearAllTokenInfo(fragment.requireContext())
            (fragment.activity as? BaiduDiskActivity)?.openBDLoginView()
        }
    }
}
