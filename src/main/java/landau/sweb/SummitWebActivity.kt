/*
 * Runs a tabbed browser screen in which each tab owns a VisibleWebView and only the current tab's
 * view sits in the webviews frame. Address-bar text goes through loadUrl, which turns it into an
 * address or a search. PageClient and the chrome, download, find and long-press listeners call
 * back into updateTabInfo, updateToolbar and the public fields to keep the bar and the progress
 * bar in step with the current tab. Menu entries and toolbar buttons either run a local Runnable
 * or hand a numbered action to MenuActionTask. currentTabIndex must always point into tabs, so
 * tabs are only added or removed through openInNewTab and closeCurrentTab.
 */
package landau.sweb

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.browser.listeners.BookmarkTask
import app.browser.listeners.CustomWebChromeClient
import app.browser.listeners.EnterKeyListener
import app.browser.listeners.FindBarClickListener
import app.browser.listeners.FindResultListener
import app.browser.listeners.FullscreenRestoreListener
import app.browser.listeners.HttpAuthClickListener
import app.browser.listeners.LinkActionListener
import app.browser.listeners.MenuActionTask
import app.browser.listeners.NovelDownloadListener
import app.browser.listeners.SslErrorClickListener
import app.iconfont.SifIcon
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mivavan.app.R
import com.mivavan.app.ui.browser.VisibleWebView
import menu.MenuOption
import menu.MenuToggle
import java.io.File

/**
 * The in-app web browser: tabs of web views, an address bar, find-in-page, bookmarks (the
 * "browser-bookmarks-group" web sites) and downloads handed to the download list. Started with the
 * page to open in the "url" extra.
 */
class SummitWebActivity : AppCompatActivity() {

    /** One open page. */
    class Tab(@JvmField val webView: VisibleWebView)

    /**
     * One-slot arrays, so other objects can fill and clear the slot in place; onBackPressed treats
     * a filled fullScreenView slot as a custom view to hide before anything else.
     */
    @JvmField val fullScreenView = arrayOfNulls<View>(1)
    @JvmField val fullScreenCallback = arrayOfNulls<WebChromeClient.CustomViewCallback>(1)
    /**
     * Set while a file chooser is open; onActivityResult clears it before delivering, so a
     * callback gets its value at most once.
     */
    @JvmField var fileUploadCallback: ValueCallback<Array<Uri>>? = null
    /** Whether the running file chooser was built from the page's parameters. */
    @JvmField var fileChooserUsesParams = false
    @JvmField var urlEdit: EditText? = null
    @JvmField var searchEdit: EditText? = null
    @JvmField var searchCount: TextView? = null

    /**
     * The list order is the menu order. Entries built with a number run MenuActionTask with that
     * code, and the others run a local method directly; only the JavaScript entry carries a
     * MenuToggle.
     */
    @JvmField val menuActions: List<MenuOption> = listOf(
        option("添加书签", SifIcon.sif_favor, 10),
        option("书签", SifIcon.sif_list, 9),
        option("导出书签", SifIcon.sif_share, Runnable { exportBookmarks() }),
        option("页内查找", SifIcon.sif_search, Runnable { showSearchPane() }),
        option("标签页", SifIcon.sif_apps, Runnable { showTabs() }),
        option("关闭标签页", SifIcon.sif_round_close, Runnable { closeCurrentTab() }),
        option("刷新", SifIcon.sif_refresh, 8),
        MenuOption("JavaScript", SifIcon.sif_setting_three, MenuActionTask(this, 7), MenuToggle(this)),
        option("退出", SifIcon.sif_close, 5),
    )
    /**
     * The same MenuOption objects as menuActions, typed as Array<Any>.
     */
    @JvmField val menuItems: Array<Any> = menuActions.toTypedArray()

    /**
     * tabs and currentTabIndex change together: openInNewTab points the index at the new last tab,
     * and closeCurrentTab clamps it after a removal.
     */
    private val tabs = ArrayList<Tab>()
    private var currentTabIndex = 0
    private lateinit var webViews: FrameLayout
    private lateinit var progressBar: ProgressBar

    /**
     * Number overload: the number becomes the MenuActionTask code run when the entry is chosen.
     */
    private fun option(title: String, icon: IIcon, menuAction: Int) = MenuOption(title, icon, MenuActionTask(this, menuAction))

    /**
     * Runnable overload: the entry runs the given action as it is.
     */
    private fun option(title: String, icon: IIcon, action: Runnable) = MenuOption(title, icon, action)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aweb_activity)
        webViews = findViewById(R.id.webviews)
        progressBar = findViewById(R.id.progress_bar)
        // Key events in the address bar go to EnterKeyListener, which is given this activity.
        urlEdit = findViewById<EditText>(R.id.et_input).apply { setOnKeyListener(EnterKeyListener(this@SummitWebActivity)) }
        searchEdit = findViewById(R.id.searchEdit)
        searchCount = findViewById(R.id.searchCount)
        // The three find-bar buttons share FindBarClickListener and are told apart by 2, 1 or 3;
        // onBackPressed reuses 3, the code of the close button.
        bindIcon(R.id.searchFindPrev, SifIcon.sif_arrow_up).setOnClickListener(FindBarClickListener(this, 2))
        bindIcon(R.id.searchFindNext, SifIcon.sif_arrow_down).setOnClickListener(FindBarClickListener(this, 1))
        bindIcon(R.id.searchClose, SifIcon.sif_close).setOnClickListener(FindBarClickListener(this, 3))
        // Any editor action runs a find over the current tab with the whole query, hides the
        // keyboard and returns true, so no default action follows.
        searchEdit!!.setOnEditorActionListener { v, _, _ ->
            getCurrentTab().webView.findAllAsync(v.text.toString())
            hideKeyboard()
            true
        }
        val toolbar = findViewById<LinearLayout>(R.id.ll_toolbar_holder)
        // Each pair is an icon and the MenuActionTask code its button runs. A width of 0 with
        // weight 1 gives the five buttons equal shares of the bar.
        for ((icon, menuAction) in listOf(SifIcon.sif_back to 2, SifIcon.sif_forward_light to 3, SifIcon.sif_book_open to 4, SifIcon.sif_favor to 9, SifIcon.sif_more to 6)) {
            toolbar.addView(toolbarButton(icon, menuAction), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        window.decorView.setOnSystemUiVisibilityChangeListener(FullscreenRestoreListener(this))
        // Without a url extra the first tab opens the default search page; this first tab must
        // exist before anything calls getCurrentTab.
        openInNewTab(intent.getStringExtra("url") ?: "https://cn.bing.com")
    }

    private fun bindIcon(id: Int, icon: IIcon): ImageButton =
        findViewById<ImageButton>(id).apply { setImageDrawable(IconicsDrawable(this@SummitWebActivity, icon)) }

    /**
     * Transparent background; every click builds a new MenuActionTask with the button's code.
     */
    private fun toolbarButton(icon: IIcon, menuAction: Int) = ImageButton(this).apply {
        setBackgroundColor(0)
        setImageDrawable(IconicsDrawable(this@SummitWebActivity, icon))
        setOnClickListener { MenuActionTask(this@SummitWebActivity, menuAction).run() }
    }

    /**
     * Throws when tabs is empty, which only holds before onCreate opens the first tab.
     */
    fun getCurrentTab(): Tab = tabs[currentTabIndex]

    /** Opens [url] in a new tab and shows it. */
    @SuppressLint("SetJavaScriptEnabled")
    fun openInNewTab(url: String) {
        val webView = VisibleWebView(this, null)
        // JavaScript and DOM storage are on; pinch zoom is kept, but the on-screen zoom buttons
        // are hidden.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.webChromeClient = CustomWebChromeClient(this, progressBar)
        webView.webViewClient = PageClient()
        webView.setDownloadListener(NovelDownloadListener(this, webView))
        webView.setFindListener(FindResultListener(this))
        // A false from onLongPress leaves presses that are not on links to the WebView's own
        // handling.
        webView.setOnLongClickListener { onLongPress(webView) }
        tabs.add(Tab(webView))
        // Switching before loading makes the new view current, so the updateTabInfo call inside
        // loadUrl can write its address to the bar.
        switchToTab(tabs.size - 1)
        loadUrl(url, webView)
    }

    private fun switchToTab(index: Int) {
        currentTabIndex = index
        // Only one web view is attached at a time; the others stay in tabs, detached but not
        // destroyed.
        webViews.removeAllViews()
        webViews.addView(getCurrentTab().webView)
        updateToolbar()
    }

    private fun closeCurrentTab() {
        // Closing the last tab closes the whole activity instead of leaving tabs empty.
        if (tabs.size <= 1) {
            finish()
            return
        }
        tabs.removeAt(currentTabIndex).webView.destroy()
        // Example: with three tabs, closing index 2 leaves two and clamps the index to 1, while
        // closing index 0 keeps index 0, which is now the former second tab.
        switchToTab(currentTabIndex.coerceAtMost(tabs.size - 1))
    }

    private fun showTabs() {
        // A tab's label is its page title, else its URL, else about:blank.
        val titles = tabs.map { it.webView.title?.takeIf { t -> t.isNotEmpty() } ?: it.webView.url ?: "about:blank" }
        AlertDialog.Builder(this).setTitle("标签页")
            .setItems(titles.toTypedArray()) { _, which -> switchToTab(which) }
            .setPositiveButton("新标签页") { _, _ -> openInNewTab("https://cn.bing.com") }
            .show()
    }

    /**
     * This only shows the pane and focuses its field; the find itself starts from the editor
     * action set in onCreate.
     */
    private fun showSearchPane() {
        findViewById<View>(R.id.searchPane).visibility = View.VISIBLE
        searchEdit!!.requestFocus()
    }

    /** Loads [url] in [webView]; text that is not an address is searched for. */
    fun loadUrl(url: String, webView: WebView) {
        val text = url.trim()
        val target = when {
            text.startsWith("http://") || text.startsWith("https://") || text.startsWith("file://") || text == "about:blank" -> text
            text.contains('.') && !text.contains(' ') -> "https://$text"
            else -> "https://cn.bing.com/search?q=" + Uri.encode(text)
        }
        webView.loadUrl(target)
        updateTabInfo(webView)
    }

    /** Shows the address of [webView] in the address bar when it is the current tab. */
    fun updateTabInfo(webView: WebView) {
        // Writes only for the current tab and only while the user is not typing in the bar;
        // hasFocus() == false is also false when urlEdit is null.
        if (tabs.isNotEmpty() && webView === getCurrentTab().webView && urlEdit?.hasFocus() == false) {
            urlEdit?.setText(webView.url)
        }
    }

    /** Address bar and progress of the current tab. */
    fun updateToolbar() {
        val webView = getCurrentTab().webView
        if (urlEdit?.hasFocus() == false) urlEdit?.setText(webView.url)
        // The bar shows only mid-load and is hidden at 0 or 100. For example, progress 45 shows it
        // filled to 45.
        progressBar.visibility = if (webView.progress in 1..99) View.VISIBLE else View.GONE
        progressBar.progress = webView.progress
    }

    fun hideKeyboard() {
        // With nothing focused, the decor view still supplies a window token for the hide request.
        val view = currentFocus ?: window.decorView
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** True when [permission] is granted; otherwise asks for it with [requestCode]. */
    fun hasPermission(requestCode: Int, permission: String): Boolean {
        // On false the permission has only been requested, so the caller stops and the action has
        // to be started again once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) return true
        ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        return false
    }

    /** Shows [text] in a dialog whose text can be selected and copied. */
    fun showText(title: String?, text: String) {
        val view = TextView(this).apply {
            this.text = text
            setTextIsSelectable(true)
            setPadding(48, 24, 48, 24)
        }
        AlertDialog.Builder(this).setTitle(title).setView(view).setPositiveButton("确定", null).show()
    }

    private fun exportBookmarks() {
        // Request code 2; without the permission, nothing is written on this call.
        if (!hasPermission(2, "android.permission.WRITE_EXTERNAL_STORAGE")) return
        // BookmarkTask runs on a new plain thread, given code 21 and bookmarks.html at the root of
        // external storage.
        Thread(BookmarkTask(21, this, File(Environment.getExternalStorageDirectory(), "bookmarks.html"))).start()
    }

    /** A long press on a link offers to open, copy, show, download it or copy its text. */
    private fun onLongPress(webView: WebView): Boolean {
        val hit = webView.hitTestResult
        // Only link and image-link hits get the dialog; a false return leaves other presses to the
        // WebView.
        if (hit.type != WebView.HitTestResult.SRC_ANCHOR_TYPE && hit.type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) return false
        val url = hit.extra ?: return false
        // The message, built on the view's handler, is given to requestFocusNodeHref to carry the
        // link's data; a missing "title" key gives empty link text.
        val message = webView.handler.obtainMessage()
        webView.requestFocusNodeHref(message)
        val linkText = message.data.getString("title").orEmpty()
        AlertDialog.Builder(this).setTitle(url)
            .setItems(arrayOf("在新标签页打开", "复制链接", "显示完整链接", "下载", "复制链接文字"), LinkActionListener(this, url, linkText))
            .show()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is handled here as a file-chooser result.
        if (requestCode != 1) return
        val callback = fileUploadCallback ?: return
        // Cleared before delivery, so a later result cannot reach the same callback twice.
        fileUploadCallback = null
        // With params, the platform's parseResult reads the result. Otherwise the single picked
        // Uri is passed only on RESULT_OK, and null is passed for a cancel or an empty result.
        callback.onReceiveValue(
            if (fileChooserUsesParams) WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            else data?.data?.takeIf { resultCode == RESULT_OK }?.let { arrayOf(it) }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The order matters: a full-screen view closes first, then an open find bar, and only then
        // does the same code 2 as the back toolbar button run.
        when {
            fullScreenView[0] != null -> (getCurrentTab().webView.webChromeClient as? WebChromeClient)?.onHideCustomView()
            findViewById<View>(R.id.searchPane).visibility == View.VISIBLE -> FindBarClickListener(this, 3).onClick(null)
            else -> MenuActionTask(this, 2).run()
        }
    }

    override fun onDestroy() {
        // Every tab's view is destroyed before the activity goes, whether or not it is attached.
        tabs.forEach { it.webView.destroy() }
        super.onDestroy()
    }

    /** Keeps links inside the tab, and asks before going on past a certificate error or into a site that wants a login. */
    private inner class PageClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false lets the WebView load http and https itself, inside the tab.
            if (url.startsWith("http://") || url.startsWith("https://")) return false
            // other schemes (intent:, market:, mailto:, ...) go to the apps that handle them
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Background tabs update nothing: both calls act only for the current tab's view.
            updateTabInfo(view)
            if (view === getCurrentTab().webView) updateToolbar()
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The request stays pending on handler until a button is pressed; each button passes
            // the handler to SslErrorClickListener, with 0 or 1.
            AlertDialog.Builder(this@SummitWebActivity).setTitle("证书错误")
                .setMessage("此网站的安全证书有问题，是否继续访问？\n${error.url}")
                .setPositiveButton("继续", SslErrorClickListener(handler, 0))
                .setNegativeButton("取消", SslErrorClickListener(handler, 1))
                .show()
        }

        override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
            // The host is the title, and the login form is inflated fresh with no parent each
            // time; each button passes the handler to HttpAuthClickListener, with 0 or 1.
            AlertDialog.Builder(this@SummitWebActivity).setTitle(host)
                .setView(LayoutInflater.from(this@SummitWebActivity).inflate(R.layout.aweb_login_password, null))
                .setPositiveButton("登录", HttpAuthClickListener(handler, 0))
                .setNegativeButton("取消", HttpAuthClickListener(handler, 1))
                .show()
        }
    }
}
