/*
 * Shows either a remote page or a local document in a WebView under a top bar. A local file path
 * takes priority over a URL. The file is converted by toHtml off the main thread and loaded with
 * its own folder as base. If that fails, a short error paragraph is shown instead. The chrome
 * client drives the progress bar from the page's load progress.
 */
package com.mivavan.app.ui.widget.web

import app.ui.click.ClickDispatcher
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.databinding.WebCommonFragmentBinding
import com.mivavan.app.utils.gone
import com.mivavan.app.utils.visible
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.extractor.ExtractorFactory
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

/**
 * A web page in the app's frame (arguments "extra_url", "extra_title"), or the local document of
 * "extra_local_file_path" shown as HTML, hosted by CommonActivity:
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
                // The progress bar shows while loading is below 100 and is hidden once it reaches
                // 100.
                if (newProgress < 100) binding.progressBar.visible() else binding.progressBar.gone()
            }
        }
        val localFile = arguments?.getString("extra_local_file_path")
        if (localFile == null) {
            // With neither argument given, the WebView stays blank.
            arguments?.getString("extra_url")?.let { binding.webView.loadUrl(it) }
        } else {
            // The scope of viewLifecycleOwner ends with the view, so the coroutine never touches
            // binding after the view is gone.
            viewLifecycleOwner.lifecycleScope.launch {
                // runCatching turns any read, parse or extraction error, thrown on the IO
                // dispatcher, into a failed result instead of a crash.
                val html = withContext(Dispatchers.IO) { runCatching { toHtml(File(localFile)) } }
                binding.webView.loadDataWithBaseURL(
                    "file://${File(localFile).parent}/", html.getOrElse { "<p>加载失败</p>" }, "text/html", "utf-8", null
                )
            }
        }
    }

    companion object {
        /**
         * The local document as HTML: HTML as it is, Markdown through commonmark (markwon's parser),
         * Office files (doc(x), xls(x), ppt(x)) as the text POI extracts, any other (rtf) as its text.
         */
        fun toHtml(file: File): String = when (file.extension.lowercase()) {
            "html", "htm" -> file.readText()
            "md", "markdown" -> HtmlRenderer.builder().build().render(Parser.builder().build().parse(file.readText()))
            "doc", "docx", "xls", "xlsx", "ppt", "pptx" -> paragraphs(ExtractorFactory.createExtractor(file).use { it.text })
            else -> paragraphs(file.readText())
        }

        /**
         * Makes one paragraph per line and escapes markup with htmlEncode, so "a<b" becomes
         * <p>a&lt;b</p>; empty lines give empty paragraphs.
         */
        private fun paragraphs(text: String) = text.lines().joinToString("") { "<p>${TextUtils.htmlEncode(it)}</p>" }

        /**
         * This is static for Java callers, and the activity is finished only when the page has no
         * history left.
         */
        @JvmStatic
        fun onBackButtonClick(fragment: WebCommonFragment, v: View?) {
            if (fragment.binding.webView.canGoBack()) fragment.binding.webView.goBack()
            else fragment.requireActivity().finish()
        }
    }
}
