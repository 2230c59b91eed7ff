/*
 * Login screen whose button launches AliOauth2Activity for sign-in. Each time the fragment
 * resumes, it checks for a stored access token and, if one exists, has the host AliDiskActivity
 * switch to the file list.
 */
package com.mivavan.app.ui.ali

import app.ui.click.ClickDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.databinding.AliLoginFragmentBinding

class AliLoginFragment : BaseFragment(R.layout.ali_login_fragment) {

    private val binding: AliLoginFragmentBinding by viewBinding(AliLoginBindingFactory())

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnLogin.setOnClickListener(ClickDispatcher(this, 7))
    }

    /**
     * onResume runs again on returning from the OAuth activity, so a token saved there triggers
     * the switch with no extra callback.
     */
    override fun onResume() {
        super.onResume()
        val ctx = requireContext()
        // 已持有 Token 时切换到文件列表
        if (AliTokenManager.getAccessToken(ctx) != null) {
            (activity as? AliDiskActivity)?.showFileListUI()
        }
    }

    companion object {
        @JvmStatic
        fun onLoginClick(fragment: AliLoginFragment, v: View?) {
            // Only starts the activity and does not wait for a result, so it relies on the
            // onResume check above.
            fragment.startActivity(Intent(fragment.requireContext(), AliOauth2Activity::class.java))
        }
    }
}
