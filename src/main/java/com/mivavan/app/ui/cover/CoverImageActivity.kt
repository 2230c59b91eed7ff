/*
 * Lets the user pick a cover image from a web image search or from the device gallery, and returns
 * the chosen image's Uri as this activity's result. Launch extras set the keyword, the size limits
 * and the skip flags. The chosen search engine is read from and written back to AppConfig by
 * ordinal. The WebView gets a client, a chrome client and a JavaScript bridge that all receive
 * this activity, and each search is loaded by appending the encoded keyword to the engine's base
 * URL. Helpers turn a data URL or an HTTP URL into a temporary file in the cache directory.
 */
package com.mivavan.app.ui.cover

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.c
import com.mivavan.app.R
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.CoverimageActivityBinding
import com.mivavan.app.help.config.AppConfig
import com.mivavan.app.help.config.ReadBookConfig
import app.cover.web.CoverWebViewClient
import app.cover.web.ImageClickBridge
import app.cover.web.ImageWebChromeClient
import app.cover.web.SearchEngine2
import app.cover.web.ViewClickListener
import shelf.BottomButtonBuilder
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLEncoder

@Suppress("DEPRECATION")
class CoverImageActivity : BaseActivity<CoverimageActivityBinding>(0) {
    @JvmField var skipCrop: Boolean = false
    @JvmField var skipCompress: Boolean = false
    var lastSearchUrl: String? = null


 var keyword: String = "封面图"
    @JvmField var coverPath: String = ""
    var searchEngine: SearchEngine2 = SearchEngine2.BING
    /**
     * The defaults are the same values CoverImageContract always sends, 210 by 300.
     */
    @JvmField var maxWidth: Int = 210
    @JvmField var maxHeight: Int = 300

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CoverimageActivityBinding.inflate(layoutInflater)
    }

    /**
     * Extras are read first, so keyword and searchEngine are set before the buttons are built and
     * the first search runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        keyword = intent.getStringExtra("keyword") ?: "封面图"
        coverPath = intent.getStringExtra("coverPath") ?: ""
        maxWidth = intent.getIntExtra("maxWidth", 210)
        maxHeight = intent.getIntExtra("maxHeight", 300)
        skipCrop = intent.getBooleanExtra("skipCrop", false)
        skipCompress = intent.getBooleanExtra("skipCompress", false)
        
        val engineOrdinal = AppConfig.coverImageSearchEngine
        // getOrElse handles a stored ordinal outside entries, such as -1, by falling back to BING.
        searchEngine = SearchEngine2.entries.getOrElse(engineOrdinal) { SearchEngine2.BING }

        // Both top-bar buttons use ViewClickListener and are told apart by the int passed with
        // this activity: the button labelled 相册 gets 1 and the back arrow gets 0.
        binding.qmuiTopbar.addRightTextButton("相册", android.view.View.generateViewId()).setOnClickListener(ViewClickListener(this, 1))
        // The WebView is configured before performSearch loads the first page, so the clients and
        // the bridge are in place for it.
        setupWebView()
        buildEngineButtons()
        performSearch(keyword)
        binding.qmuiTopbar.addLeftBackImageButton().apply {
            setColorFilter(ReadBookConfig.textColorInMenu)
            setOnClickListener(ViewClickListener(this@CoverImageActivity, 0))
        }
        binding.qmuiTopbar.setTitle("图片搜索")
    }

    /**
     * RESULT_OK forwards the returned Uri as this activity's own result and closes the activity;
     * result code 64 only shows the extra.error message, or a fallback, and the activity stays
     * open; every other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                val uri = data?.data!!
                setResult(RESULT_OK, Intent().apply { 
                    setData(uri) 
                })
                finish()
            }

            64 -> {
                Toast.makeText(
                    this, data?.getStringExtra("extra.error") ?: "Unknown Error!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setupWebView() {
        binding.webView.apply {
            settings.apply {
                // JavaScript must stay enabled for pages to reach the imageClickHandler bridge
                // added below.
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                setSupportZoom(true)
                setBuiltInZoomControls(true)
                setDisplayZoomControls(false)
                useWideViewPort = true
                loadWithOverviewMode = true
                // A fixed mobile Chrome user agent string is sent for every page instead of the
                // WebView default.
                userAgentString =
                    "Mozilla/5.0 (Linux; Android 10; SM-G975F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.120 Mobile Safari/537.36"
            }
            webViewClient = CoverWebViewClient(this@CoverImageActivity)
            webChromeClient = ImageWebChromeClient()
            // Page JavaScript reaches ImageClickBridge under the name imageClickHandler, so
            // renaming either side breaks the link.
            addJavascriptInterface(ImageClickBridge(this@CoverImageActivity), "imageClickHandler")
        }


    }

    fun buildEngineButtons() {
        binding.llActions.apply {
            // Existing buttons are removed first because each engine click calls this method
            // again; without this the row would grow by four buttons per click.
            removeAllViews()
            // The labels drive both the highlight and the selection. 'Bing(图)' has no branch of
            // its own in onClick and reaches BING_IMAGE through else, so a new label must be added
            // to both whens.
            listOf("Bing", "Bing(图)", "百度", "Google").forEach { label ->
                val isSelected = when (label) {
                    "Bing" -> searchEngine == SearchEngine2.BING
                    "百度" -> searchEngine == SearchEngine2.BAIDU
                    "Google" -> searchEngine == SearchEngine2.GOOGLE
                    "Bing(图)" -> searchEngine == SearchEngine2.BING_IMAGE
                    else -> false
                }
                // 选中的引擎使用强调色
                val color = if (isSelected) {
                    c.P(
                        this@CoverImageActivity, "tintColor",
                        ContextCompat.getColor(this@CoverImageActivity, R.color.md_blue_grey_500)
                    )
                } else {
                    c.P(
                        this@CoverImageActivity, "textColor",
                        ContextCompat.getColor(this@CoverImageActivity, R.color.white)
                    )
                }
                
                val baseMenuItem = BottomButtonBuilder(this@CoverImageActivity).apply {
                    setTitle(label)
                    textColor = color
                    // On click the engine is chosen from the label and its ordinal is stored in
                    // AppConfig, so reordering the SearchEngine2 entries changes what a saved
                    // value restores. The buttons are then rebuilt to move the highlight, and the
                    // keyword is searched again.
                    onClick = {
                        searchEngine = when (label) {
                            "Bing" -> SearchEngine2.BING
                            "百度" -> SearchEngine2.BAIDU
                            "Google" -> SearchEngine2.GOOGLE
                            else -> SearchEngine2.BING_IMAGE
                        }
                        AppConfig.coverImageSearchEngine = searchEngine.ordinal
                        buildEngineButtons()
                        performSearch(keyword)
                    }
                }
                // 将创建的菜单项视图添加到布局中
                addView(baseMenuItem.build(this))
            }
        }
    }

    fun performSearch(query: String) {
        // A blank query leaves the current page as it is.
        if (query.isBlank()) return
        
        try {
            // URLEncoder uses form encoding, so 'red rose' becomes 'red+rose'. The result is
            // appended directly to baseUrl, so each baseUrl has to end where the query text
            // belongs.
            val encodedQuery = URLEncoder.encode(query, "UTF-8")
            val searchUrl = "${searchEngine.baseUrl}$encodedQuery"
            binding.webView.loadUrl(searchUrl)
        } catch (e: Exception) {
            // Any failure while building or loading the URL shows a toast with the message instead
            // of propagating.
            Toast.makeText(this, "搜索失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
    
    override fun onBackPressed() {
        // Back first walks the WebView's own history and leaves the activity only when there is no
        // earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
    
    /**
     * 从 data URL 中提取图片数据并保存到文件
     * 例如: data:image/jpeg;base64,xxxxx
     */
    fun saveDataUrlToFile(dataUrl: String): File {
        // Only the first comma splits the metadata from the payload: for
        // 'data:image/png;base64,AAAA' the metadata is 'data:image/png;base64' and the payload is
        // 'AAAA'.
        val commaIndex = dataUrl.indexOf(',')
        if (commaIndex == -1) throw IllegalArgumentException("Invalid data URL")
        
        val metadata = dataUrl.substring(0, commaIndex)
        val base64Data = dataUrl.substring(commaIndex + 1)
        
        // 检查是否是 base64 编码
        if (!metadata.contains(";base64", ignoreCase = true)) {
            // 不是 base64 时抛出异常
            throw IllegalArgumentException("Unsupported data URL")
        }
        
        // 解析 MIME 类型
        val mimeType = metadata.substringAfter("data:", "image/jpeg").substringBefore(';').lowercase()
        // The MIME type is the text after 'data:' and before the first ';', lowercased. For
        // 'data:image/png;base64' that gives 'image/png', so the extension is png. Metadata
        // without 'data:' counts as image/jpeg, and an unlisted type such as image/svg+xml is
        // saved as jpg.
        val extension = when (mimeType) {
            "image/jpeg", "image/jpg" -> "jpg"
            "image/png" -> "png"
            "image/gif" -> "gif"
            "image/webp" -> "webp"
            "image/bmp" -> "bmp"
            "image/heic" -> "heic"
            "image/heif" -> "heif"
            else -> "jpg" // 默认使用 jpg
        }
        
        // Base64 解码
        val imageData = Base64.decode(base64Data, Base64.DEFAULT)
        
        // 保存到缓存目录
        val cacheDir = cacheDir
        // A malformed base64 payload makes Base64.decode throw IllegalArgumentException before any
        // file is created. The file name uses the current millisecond time and the extension
        // chosen above.
        val imageFile = File(cacheDir, "temp_cover_${System.currentTimeMillis()}.$extension")
        
        FileOutputStream(imageFile).use { out ->
            out.write(imageData)
        }
        
        return imageFile
    }
    
    /**
     * 从 HTTP URL 下载图片到本地缓存
     */
    fun downloadImageToFile(imageUrl: String): File {
        // This opens a blocking network connection, so it must run off the main thread, where
        // Android rejects network calls.
        val url = URL(imageUrl)
        val connection = url.openConnection()
        connection.doInput = true
        connection.connect()
        
        val inputStream = connection.getInputStream()
        
        return inputStream.use { input ->
            val cacheDir = cacheDir
            // The file always gets a .jpg extension, whatever format the server sends.
            val imageFile = File(cacheDir, "temp_cover_${System.currentTimeMillis()}.jpg")
            FileOutputStream(imageFile).use { output ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                // The data is copied in 8192-byte chunks until read returns -1. use closes both
                // streams even when a read or a write throws.
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
            }
            imageFile
        }
    }
    

}
