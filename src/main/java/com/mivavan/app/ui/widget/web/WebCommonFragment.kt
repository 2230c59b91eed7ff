package com.mivavan.app.ui.widget.web

import app.ui.click.ClickDispatcher
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.databinding.WebCommonFragmentBinding
import com.mivavan.app.utils.gone
import com.mivavan.app.utils.visible

/**
 * A web page in the app's frame (arguments "extra_url", "extra_title"), hosted by CommonActivity:
 * the title bar's back button goes back in the page's history before leaving.
 */
class WebCommonFragment : BaseFragment(R.layout.web_common_fragment) {

    val binding by viewBinding(WebCommonFragmentBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.topBar.setTitle(arguments?.getString("extra_title").orEmpty())
        binding.topBar.addLeftBackImageButton().setOnClickListener(ClickDispatcher(this, 23))
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.progress = newProgress
                if (newProgress < 100) binding.progressBar.visible() else binding.progressBar.gone()
            }
        }
        arguments?.getString("extra_url")?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        @JvmStatic
        fun onBackButtonClick(fragment: WebCommonFragment, v: View?) {
            if (fragment.binding.webView.canGoBack()) fragment.binding.webView.goBack()
            else fragment.requireActivity().finish()
        }
    }
}
