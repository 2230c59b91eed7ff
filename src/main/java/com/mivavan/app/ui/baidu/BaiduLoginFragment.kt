/*
 * Shows the login button and switches to the file list once a token exists. The button's listener
 * is ClickDispatcher code 9, and onLoginClick opens BaiduOauth2Activity. That activity stores the
 * token and finishes, so the check in onResume sees the token when this fragment comes back to the
 * front.
 */
package com.mivavan.app.ui.baidu

import app.ui.click.ClickDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.databinding.BaiduLoginFragmentBinding

class BaiduLoginFragment : BaseFragment(R.layout.baidu_login_fragment) {

    private val binding: BaiduLoginFragmentBinding by viewBinding(BaiduLoginFragmentBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.loginButton.setOnClickListener(ClickDispatcher(this, 9))
    }

    /** Back from BaiduOauth2Activity with a token, the screen switches to the file list. */
    override fun onResume() {
        super.onResume()
        // An expired token reads as null, so the login view stays.
        if (BDTokenManager.getAccessToken(requireContext()) != null) {
            (activity as? BaiduDiskActivity)?.showFileListUI()
        }
    }

    companion object {
        @JvmStatic
        fun onLoginClick(fragment: BaiduLoginFragment, v: View?) {
            // Sign-in runs as a separate activity with no result; the token comes back only
            // through BDTokenManager.
            fragment.startActivity(Intent(fragment.requireContext(), BaiduOauth2Activity::class.java))
        }
    }
}
