/*
 * Lets a signed-in user browse, search, download and delete files on a cloud disk, once the entry
 * gate in ensurePremiumOrRedirect passes. Listing, recursive search, deletion and download-link
 * lookup each send an OkHttp request carrying BDTokenManager's access token, check the JSON reply
 * on the callback thread and hand the result to the main thread, where updateDataAndView replaces
 * the adapter's models. Three fields hold the shared state: curPath is the folder shown,
 * isSearchMode is set while the list holds search hits, and isEditing tracks the adapter's
 * selection mode and drives the top bar and bottom toolbar. When the token is missing or a reply
 * fails BDTokenManager.isAccessTokenValid, the login fragment is placed over the list, and
 * showFileListUI hides it again. Downloads go one file at a time: a metadata request yields a
 * link, the link is queued in the download library, and each finished file is copied into the
 * "upload" folder.
 */
package com.mivavan.app.ui.baidu

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.mivavan.app.utils.CommonUtils
import com.google.gson.Gson
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.R
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.BaiduDiskActivityBinding
import com.mivavan.app.databinding.BaiduDiskItemBinding
import com.mivavan.app.databinding.CommonSearchHeaderBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.browser.DownloadListActivity
import com.mivavan.app.ui.my.MemberActivity
import com.mivavan.app.utils.ColorPalette
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.KeyboardUtils
import com.mivavan.app.utils.MembershipManager
import com.mivavan.app.utils.showToast
import com.mivavan.app.utils.setEdgeEffectColor
import com.mivavan.nativelib._Jni
import app.iconfont.SifIcon
import logging.AppLogger
import java.io.File
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.launch
import notification.TopNotification
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import shelf.BottomButtonBuilder
import theme.ThemeColors

/**
 * Hosts the file list and, in fl_fragment, the login or info fragment; which one is visible is
 * switched only through fl_fragment's visibility.
 */
class BaiduDiskActivity : BaseActivity<BaiduDiskActivityBinding>() {

    /**
     * Created on first access and then reused; the SYNCHRONIZED mode makes concurrent first
     * accesses receive the same instance.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BaiduDiskActivityBinding.bind(layoutInflater.inflate(R.layout.baidu_disk_activity, null, false))
    }

    /**
     * Handed to the adapter in initRecyclerView; updateDataAndView later assigns new lists to the
     * adapter directly, and the options menu is built only while this list has entries.
     */
    private val dataArray = ArrayList<BaiduDiskFileItem>()
    /**
     * Flipped by onToggle each time a toggle finishes, so it follows the adapter's toggleMode; the
     * back handler and buildNavigationBar both read it.
     */
    private var isEditing: Boolean = false
    /**
     * Set while the list shows recursive search hits instead of curPath's own entries; the cancel
     * action reloads the folder only when it is set.
     */
    private var isSearchMode: Boolean = false
    /**
     * Server path of the folder shown, "/" for the root; subfolder values come from the server's
     * path field, e.g. "/docs/notes", with no trailing slash.
     */
    var curPath: String = "/"
    private var hasShownDownloadPrompt = false

    /**
     * All screen setup runs inside the gate callback, so no view is built and no request is sent
     * until ensurePremiumOrRedirect calls it; with no stored token the login fragment is shown
     * instead of the list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        ensurePremiumOrRedirect {
            val btnBack = binding.qmuiTopbar.addLeftBackImageButton()
            btnBack.setColorFilter(ReadBookConfig.textColorInMenu)
            btnBack.setOnClickListener { finish() }
            binding.qmuiTopbar.setTitle("百度网盘")
            if (BDTokenManager.getAccessToken(this) == null) {
                openBDLoginView()
            } else {
                showFileListUI()
            }

            // Back first leaves selection mode, then climbs one folder per press, and closes the
            // screen only from the root.
            onBackPressedDispatcher.addCallback(this) {
                if (isEditing) {
                    binding.rvList.bindingAdapter.toggle()
                    buildBottomButtons(binding.rvList.bindingAdapter.toggleMode)
                } else if (curPath == "/") {
                    finish()
                } else {
                    toParent()
                }
            }
        }
    }

    /**
     * Runs onGranted at once when _Jni.n returns true for a fresh random int. Otherwise it shows a
     * loading dialog, asks MembershipManager to refresh, and calls _Jni.n again with a new random
     * int; an exception from the refresh is swallowed so the second check still runs. If that
     * check also returns false, MemberActivity opens with force_refresh_membership set and this
     * activity finishes, so onGranted is never called.
     */
    private fun ensurePremiumOrRedirect(onGranted: () -> Unit) {
        val token = Random.nextInt()
        if (_Jni.n(token)) {
            onGranted.invoke()
            return
        }

        val loadingDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在验证会员...")
            .create()

        // The coroutine belongs to the activity's lifecycleScope and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            try {
                loadingDialog.show()
                MembershipManager.refreshNativeConfig(this@BaiduDiskActivity, true, "baidu_disk_activity")
            } catch (e: Exception) {
                // 刷新失败时按当前会员状态继续判断
            } finally {
                // runCatching keeps a failed dismiss from skipping the second check below.
                runCatching { loadingDialog.dismiss() }
            }
            val hasPremiumNow = _Jni.n(Random.nextInt())
            if (hasPremiumNow) {
                onGranted.invoke()
            } else {
                val intent = Intent(this@BaiduDiskActivity, MemberActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("force_refresh_membership", true)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Empty marker model for the search header row; initRecyclerView maps its type to
     * common_search_header.
     */
    class SearchHeader

    /**
     * Clears both sides of the top bar before rebuilding it, so callers can run it after any
     * selection change without stacking buttons. Selection mode gets a close button, a
     * "selected/total" title and a select-all switch; normal mode gets a back button and the
     * folder path as title.
     */
    private fun buildNavigationBar() {
        binding.qmuiTopbar.removeAllLeftViews()
        binding.qmuiTopbar.removeAllRightViews()

        if (isEditing) {
            // 编辑态：左关闭、标题显示已选数量、右全选
            val closeIcon = IconicsDrawable(this, SifIcon.sif_close).apply {
                colorInt = com.bumptech.glide.c.G(this@BaiduDiskActivity, R.color.primaryText)
                sizeDp = 16
            }
            // Closing leaves selection mode the same way the back handler does, then redraws the
            // bottom toolbar for the new mode.
            val btnLeft = binding.qmuiTopbar.addLeftTextButton("关闭", View.generateViewId())
            btnLeft.setOnClickListener {
                binding.rvList.bindingAdapter.toggle()
                buildBottomButtons(binding.rvList.bindingAdapter.toggleMode)
            }
            // The count is capped at checkableCount; e.g. 3 checked of 10 files reads "已选择 3/10".
            // Only file rows are checkable, so the header row is never counted.
            val selectedText = "已选择 ${kotlin.math.min(
                binding.rvList.bindingAdapter.checkedCount,
                binding.rvList.bindingAdapter.checkableCount
            )}/${binding.rvList.bindingAdapter.checkableCount}"
            binding.qmuiTopbar.setTitle(selectedText)
            val isAll = binding.rvList.bindingAdapter.isCheckedAll()
            val allText = if (isAll) "取消全选" else "全选"
            val btnRight = binding.qmuiTopbar.addRightTextButton(allText, 0)
            btnRight.setTextColor(ContextCompat.getColor(this, R.color.primaryText))
            // Flips between all and none checked, then rebuilds the bar so the button label and
            // the count follow.
            btnRight.setOnClickListener {
                binding.rvList.bindingAdapter
                    .checkedAll(!binding.rvList.bindingAdapter.isCheckedAll())
                buildNavigationBar()
            }
        } else {
            // In normal mode this button closes the screen directly; climbing folders happens only
            // through the system back handler.
            val btnLeft = binding.qmuiTopbar.addLeftBackImageButton().apply {
                setColorFilter(ReadBookConfig.textColorInMenu)
            }

            btnLeft.setOnClickListener {
                finish()
            }

            // 常规态：左返回、标题当前路径
            val title = if (curPath == "/") "百度网盘" else curPath
            binding.qmuiTopbar.setTitle(title)
        }
        setupNavigationBarColor()
    }

    /**
     * Moves curPath up one level by cutting at the last "/": "/a/b" becomes "/a", and "/a" (slash
     * at index 0) becomes "/". It leaves search mode and reloads; at the root it closes the screen
     * instead.
     */
    private fun toParent() {
        if (curPath != "/") {
            val lastIndexOf = curPath.lastIndexOf("/")
            if (lastIndexOf > 0) {
                curPath = curPath.substring(0, lastIndexOf)
            } else {
                curPath = "/"
            }
            isSearchMode = false
            getFileListByPath(curPath)
            return
        }
        finish()
    }

    /**
     * Loads the current folder; showFileListUI calls it only after initRecyclerView has set up the
     * adapter that receives the results.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        getFileListByPath(curPath)
    }

    /**
     * Sets up the list with 16dp side padding and clipToPadding off, so rows scroll through the
     * padding area, and registers two row types plus the bind, check, toggle, click and long-click
     * handlers. The search header is added after models are assigned, and only file rows are made
     * checkable.
     */
    private fun initRecyclerView() {
        binding.rvList.setEdgeEffectColor(ThemeColors.getAccentColor(this))
        binding.rvList.layoutManager = HoverLinearLayoutManager(this)
        val horizontalPadding = QMUIDisplayHelper.dpToPx(16)
        binding.rvList.setPadding(
            horizontalPadding,
            binding.rvList.paddingTop,
            horizontalPadding,
            binding.rvList.paddingBottom
        )
        binding.rvList.clipToPadding = false
        binding.rvList.setup {
            addType<SearchHeader>(R.layout.common_search_header)
            addType<BaiduDiskFileItem>(R.layout.baidu_disk_item)

            // Binds either the search header or a file row; the header's listeners are set again
            // on every bind of that row.
            onBind {
                when (val model = getModel<Any>()) {
                    is SearchHeader -> {
                        getBinding<CommonSearchHeaderBinding>().apply {
                            val searchEditText = this.searchEditText
                            val searchBox = searchContainer
                            searchBox.setRadius(QMUIDisplayHelper.dpToPx(20))
                            searchBox.setBackgroundColor(
                                com.bumptech.glide.c.P(
                                    this@BaiduDiskActivity,
                                    "bgColorSecondary",
                                    ContextCompat.getColor(this@BaiduDiskActivity, R.color.md_light_primary_text)
                                )
                            )

                            searchButton.setImageDrawable(
                                IconicsDrawable(this@BaiduDiskActivity, SifIcon.sif_search).apply {
                                    colorInt = com.bumptech.glide.c.P(
                                        this@BaiduDiskActivity,
                                        "infoColor",
                                        ContextCompat.getColor(this@BaiduDiskActivity, R.color.white)
                                    )
                                    sizeDp = 16
                                })

                            // 监听焦点变化
                            searchEditText.setOnFocusChangeListener { _, hasFocus ->
                                if (hasFocus) {
                                    cancelText.visibility = View.VISIBLE
                                } else if (searchEditText.text.isEmpty()) {
                                    cancelText.visibility = View.GONE
                                }
                            }

                            // 监听点击了输入法的搜索按钮
                            searchEditText.setOnEditorActionListener { v, actionId, _ ->
                                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                    this@BaiduDiskActivity.binding.qmuiEmptyView.show(true)
                                    isSearchMode = true
                                    performSearch(v.text.toString())
                                    true
                                } else {
                                    false
                                }
                            }

                            // 清空搜索并回到当前目录
                            cancelText.setOnClickListener {
                                searchEditText.text.clear()
                                searchEditText.clearFocus()
                                cancelText.visibility = View.GONE
                                KeyboardUtils.hideSoftInput(searchEditText)
                                if (isSearchMode) {
                                    isSearchMode = false
                                    getFileListByPath(curPath)
                                }
                            }
                            sortButton.visibility = View.GONE
                        }
                    }

                    is BaiduDiskFileItem -> {
                        val binding = getBinding<BaiduDiskItemBinding>().apply {
                            cvContent.onlyShowBottomDivider(0, 0, 1, ThemeColors.separatorColor(this@BaiduDiskActivity))
                        }

                        binding.tvFileName.text = model.filename
                        binding.tvFileName.setTextColor(ThemeColors.textColor(this@BaiduDiskActivity))

                        // Folders get a folder icon and their time but no size or extension badge;
                        // files get an icon coloured by file type, plus size and time.
                        if (model.isDir) {
                            binding.ivFileIcon.setImageDrawable(
                                IconicsDrawable(this@BaiduDiskActivity, SifIcon.sif_folder_ios).apply {
                                    colorInt = Color.parseColor("#70CDFC")
                                    sizeDp = 24
                                })
                            binding.tvExt.visibility = View.GONE

                            val instantString = CommonUtils.formatDateTime(model.ctime)
                            binding.tvSize.visibility = View.GONE
                            binding.tvTime.text = instantString
                            binding.tvTime.setTextColor(ThemeColors.infoColor(this@BaiduDiskActivity))
                        } else {
                            binding.ivFileIcon.setImageDrawable(
                                IconicsDrawable(this@BaiduDiskActivity, SifIcon.sif_file_fill).apply {
                                    colorInt = ColorPalette.colorForFileType(model.filename)
                                    sizeDp = 24
                                })

                            // The badge text is the part after the last dot, upper-cased:
                            // "notes.txt" gives "TXT", while "README" or "archive." give an empty
                            // string and the badge is hidden.
                            val ftype = model.filename.substringAfterLast(".", "").uppercase()
                            if (ftype.isNotEmpty() && ftype != model.filename.uppercase()
                                ) {
                                binding.tvExt.visibility = View.VISIBLE
                                binding.tvExt.text = ftype
                                binding.tvExt.setTextColor(Color.WHITE)
                            } else {
                                binding.tvExt.visibility = View.GONE
                            }

                            val friendlySize = CommonUtils.formatFileSize(model.size)
                            val instantString = CommonUtils.formatDateTime(model.ctime)

                            binding.tvSize.visibility = View.VISIBLE
                            binding.tvSize.text = friendlySize
                            binding.tvSize.setTextColor(ThemeColors.infoColor(this@BaiduDiskActivity))
                            binding.tvTime.text = instantString
                            binding.tvTime.setTextColor(ThemeColors.infoColor(this@BaiduDiskActivity))
                        }

                        // In selection mode every row shows its checkbox, set from the model's
                        // isChecked; in normal mode only folders show the forward arrow.
                        if (toggleMode) {
                            binding.cbCheckbox.visibility = View.VISIBLE
                            binding.flRight.visibility = View.VISIBLE
                            binding.ivArrow.visibility = View.GONE
                            binding.cbCheckbox.isChecked = model.isChecked
                        } else {
                            binding.cbCheckbox.visibility = View.GONE

                            if (model.isDir) {
                                binding.flRight.visibility = View.VISIBLE
                                binding.ivArrow.visibility = View.VISIBLE
                                binding.ivArrow.setImageDrawable(
                                    IconicsDrawable(this@BaiduDiskActivity, SifIcon.sif_forward_light).apply {
                                        colorInt = com.bumptech.glide.c.P(
                                            this@BaiduDiskActivity,
                                            "infoColor",
                                            ContextCompat.getColor(this@BaiduDiskActivity, R.color.white)
                                        )
                                        sizeDp = 16
                                    })
                            } else {
                                binding.flRight.visibility = View.GONE
                                binding.ivArrow.visibility = View.GONE
                            }
                        }

                        // Each row bind also resets the top-bar title from the current mode and
                        // path, so the title matches the state seen by the last bound row.
                        val textToShow = if (toggleMode) {
                            "已选择 ${kotlin.math.min(checkedCount, checkableCount)}/$checkableCount"
                        } else if (curPath == "/") {
                            "百度网盘"
                        } else {
                            curPath
                        }
                        this@BaiduDiskActivity.binding.qmuiTopbar.setTitle(textToShow)
                    }
                }
            }

            // Keeps the model's isChecked in step with the adapter and redraws the row; in
            // selection mode it also refreshes the count title and which bottom buttons are
            // enabled.
            onChecked { position, checked, _ ->
                val model = getModel<Any>(position)
                if (model is BaiduDiskFileItem) {
                    model.isChecked = checked
                    notifyItemChanged(position)
                    if (toggleMode) {
                        buildNavigationBar()
                        buildBottomButtons(true)
                    }
                }
            }

            // Runs when a toggle finishes. Leaving selection mode unchecks every row; isEditing is
            // flipped here instead of being copied from toggleMode, then both bars are rebuilt and
            // all rows redrawn to show or hide their checkboxes.
            onToggle { _, toggleMode, end ->
                if (end) {
                    val title = if (toggleMode) {
                        "已选择 $checkedCount/$checkableCount"
                    } else if (curPath == "/") {
                        "百度网盘"
                    } else {
                        curPath
                    }
                    binding.qmuiTopbar.setTitle(title)
                    if (!toggleMode) {
                        checkedAll(false)
                    }
                    isEditing = !isEditing
                    buildNavigationBar()
                    buildBottomButtons(toggleMode)
                    notifyDataSetChanged()
                }
            }

            // A tap on a row or its checkbox flips the check in selection mode; in normal mode the
            // row opens a folder or starts a download.
            onClick(R.id.cv_content, R.id.cb_checkbox) {
                val model = getModel<Any>()
                if (model is BaiduDiskFileItem) {
                    if (toggleMode) {
                        val checked = getModel<BaiduDiskFileItem>().isChecked
                        setChecked(layoutPosition, !checked)
                    } else {
                        onItemClick(model)
                    }
                }
            }

            // A long press switches selection mode and, when entering it, checks the pressed row
            // at once.
            onLongClick(R.id.cv_content) {
                toggle()
                if (toggleMode) {
                    setChecked(layoutPosition, true)
                }
                buildBottomButtons(toggleMode)
            }
        }.models = dataArray
        // 添加搜索头部，只有文件条目可勾选
        binding.rvList.bindingAdapter.apply {
            addHeader(SearchHeader())
            // Limiting checkable types to file rows keeps the header out of checkedCount,
            // checkableCount and select-all.
            checkableItemTypeList = intArrayOf(R.layout.baidu_disk_item).toList()
        }
    }

    /**
     * Searches recursively (recursion=1) under curPath, with key and dir URL-encoded; e.g. the dir
     * "/my docs" is sent as "%2Fmy+docs". Hits replace the list on the main thread. An invalid
     * reply opens login if the token is now gone, and otherwise shows a toast.
     */
    private fun performSearch(keyword: String) {
        val accessToken = BDTokenManager.getAccessToken(this)
        val encodedKey = java.net.URLEncoder.encode(keyword, "UTF-8")
        val encodedDir = java.net.URLEncoder.encode(curPath, "UTF-8")

        // 递归搜索：recursion=1
        val url =
            "https://pan.baidu.com/rest/2.0/xpan/file?method=search&key=${encodedKey}&dir=${encodedDir}&recursion=1&access_token=${accessToken}"

        val request = Request.Builder()
            .url(url)
            .addHeader("User-Agent", "pan.baidu.com")
            .addHeader("Referer", "pan.baidu.com")
            .get()
            .build()

        okhttp3.OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                // OkHttp runs enqueue callbacks on its own threads, so the view change is posted
                // to the main looper.
                Handler(Looper.getMainLooper()).post { binding.qmuiEmptyView.hide() }
                this@BaiduDiskActivity.showToast("网络有点问题，请重试", 0)
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // The body is read inside use, so the response is closed afterwards; only
                // successful status codes reach the JSON parse.
                val responseBody =
                    response.use { if (it.isSuccessful) it.body?.string() ?: "" else throw java.io.IOException("Unexpected code $it") }
                val responseJson = org.json.JSONObject(responseBody)

                if (BDTokenManager.isAccessTokenValid(this@BaiduDiskActivity, responseJson)) {
                    // The hit list is read on the callback thread; only parsing into rows and the
                    // adapter update run on the UI thread.
                    val fileArray = responseJson.getJSONArray("list")
                    runOnUiThread {
                        updateDataAndView(parseFileList(fileArray))
                    }
                } else {
                    runOnUiThread {
                        if (BDTokenManager.getAccessToken(this@BaiduDiskActivity) == null) {
                            binding.qmuiEmptyView.hide()
                            openBDLoginView() // Go back to login
                        } else {
                            this@BaiduDiskActivity.showToast("搜索失败，请重试", 0)
                        }
                    }
                }
            }
        })
    }

    /**
     * Rebuilds the bottom toolbar from empty: selection mode shows download, delete and info,
     * normal mode shows select, download tasks and info. The parameter shadows the isEditing
     * field, so callers pass the adapter's toggleMode.
     */
    fun buildBottomButtons(isEditing: Boolean) {
        binding.llToolbarHolder.apply {
            // 清空布局
            removeAllViews()
            // 显示
            visibility = View.VISIBLE
        }

        var itemList = if (isEditing) {
            listOf("下载", "删除", "信息")
        } else {
            listOf("选择", "下载任务", "信息")
        }

        itemList.forEach {
            createButtonWithImageBuilder(it, isEditing)
        }
    }

    /**
     * Maps a toolbar title to its icon; any title not listed falls back to sif_apps.
     */
    private fun getIconByTitle(title: String) = when (title) {
        "下载" -> SifIcon.sif_down
        "删除" -> SifIcon.sif_delete
        "信息" -> SifIcon.sif_info
        "选择" -> SifIcon.sif_square_check
        "下载任务" -> SifIcon.sif_list
        "返回" -> SifIcon.sif_back
        "登录" -> SifIcon.sif_profile
        else -> {
            SifIcon.sif_apps
        }
    }

    /**
     * In selection mode, download and delete are enabled only while at least one row is checked;
     * disabled buttons use the info colour and drop their clicks. E.g. with nothing checked, "下载"
     * and "删除" are dimmed while "信息" stays active. The enabled state is fixed when the button is
     * built, which is why onChecked rebuilds the toolbar.
     */
    private fun createButtonWithImageBuilder(title: String, isEditing: Boolean) {
        val iconName = getIconByTitle(title)
        val notEmpty = binding.rvList.bindingAdapter.getCheckedModels<Any>().isNotEmpty()
        // 编辑态下没有选中项时，下载和删除不可用
        val tintColor = if (isEditing && (title == "下载" || title == "删除")) {
            notEmpty
        } else {
            true
        }
        // 根据是否可用确定颜色
        val color = if (tintColor) {
            com.bumptech.glide.c.P(this, "textColor", ContextCompat.getColor(this, R.color.white))
        } else {
            com.bumptech.glide.c.P(this, "infoColor", ContextCompat.getColor(this, R.color.white))
        }

        binding.llToolbarHolder.addView(
            BottomButtonBuilder(this@BaiduDiskActivity).apply {
                setTitle(title)
                setIcon(iconName)
                textColor = color
                iconColor = color
                onClick = { clickedTitle ->
                    if (tintColor) {
                        buttonItemClicked(clickedTitle)
                    }
                }
            }.build(binding.llToolbarHolder)
        )
    }

    /**
     * Dispatches a toolbar title to its action; a title with no branch does nothing.
     */
    private fun buttonItemClicked(title: String) {
        when (title) {
            "信息" -> openBDInfoView()
            "登录" -> openBDLoginView()
            "下载" -> {
                // Checked files are downloaded one after another, and tapping the notification
                // opens the download list; with nothing checked the download list opens directly.
                val filesToDownload = binding.rvList.bindingAdapter.getCheckedModels<BaiduDiskFileItem>()
                if (filesToDownload.isNotEmpty()) {
                    downloadMultipleFilesSequentially(filesToDownload)
                    TopNotification.show(
                        this@BaiduDiskActivity,
                        "下载已开始",
                        "共 ${filesToDownload.size} 个文件"
                    ) {
                        val intent = Intent(this@BaiduDiskActivity, DownloadListActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(this@BaiduDiskActivity, DownloadListActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }

            "删除" -> startDeletingFiles()
            "选择" -> {
                binding.rvList.bindingAdapter.toggle()
                buildBottomButtons(binding.rvList.bindingAdapter.toggleMode)
            }

            "下载任务" -> {
                val intent = Intent(this@BaiduDiskActivity, DownloadListActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            "返回" -> {
                finish()
            }
        }
    }

    /**
     * Asks for confirmation with each checked file name on its own line; only "确定" sends the
     * delete request. With nothing checked it shows a hint toast instead.
     */
    private fun startDeletingFiles() {
        // 待删除列表
        val filesToDelete = binding.rvList.bindingAdapter.getCheckedModels<BaiduDiskFileItem>()
        if (filesToDelete.isNotEmpty()) {
            val itemList = filesToDelete.joinToString("\n") { item -> "${item.filename}" }
            QMUIDialog.MessageDialogBuilder(this).apply {
                setMessage("确认删除以下文件？\n$itemList")
                addAction("取消") { dialog, _ -> dialog.dismiss() }
                addAction("确定") { dialog, _ ->
                    deleteMultipleFiles(filesToDelete)
                    dialog.dismiss()
                }
            }.show()
        } else {
            this.showToast("请先选择文件", 0)
        }
    }

    /**
     * Lists one folder ordered by time, descending, with the loading view shown until the reply
     * arrives. Token validity is checked on the callback thread, then on the main thread the list
     * is replaced or, when the token is invalid, the login fragment opens. It does not change
     * curPath, so callers set it first.
     */
    fun getFileListByPath(path: String) {
        binding.qmuiEmptyView.show(true)

        val accessToken = BDTokenManager.getAccessToken(this)
        val urlPath =
            "https://pan.baidu.com/rest/2.0/xpan/file?method=list&dir=${java.net.URLEncoder.encode(path, "UTF-8")}&order=time&web=web&folder=0&access_token=$accessToken&desc=1"

        val request = Request.Builder()
            .url(urlPath)
            .addHeader("User-Agent", "pan.baidu.com")
            .addHeader("Referer", "pan.baidu.com")
            .get()
            .build()

        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { binding.qmuiEmptyView.hide() }
                this@BaiduDiskActivity.showToast("网络请求失败", 0)
            }

            override fun onResponse(call: Call, response: Response) {
                val str = response.use { if (it.isSuccessful) it.body?.string() ?: "" else throw IOException("Unexpected code $it") }
                val json = JSONObject(str)
                val tokenValid = BDTokenManager.isAccessTokenValid(this@BaiduDiskActivity, json)

                // The loading view is hidden before either branch, so it does not stay up after a
                // reply that parsed.
                Handler(Looper.getMainLooper()).post {
                    binding.qmuiEmptyView.hide()
                    if (tokenValid) {
                        val jsonArray = json.getJSONArray("list")
                        updateDataAndView(parseFileList(jsonArray))
                    } else {
                        openBDLoginView()
                    }
                }
            }
        })
    }

    /**
     * Builds one row per JSON object in the server's order; isdir 1 marks a folder and any other
     * value a file. A missing or mistyped field makes org.json throw, so one bad entry fails the
     * whole parse.
     */
    fun parseFileList(jsonArray: JSONArray): List<BaiduDiskFileItem> {
        val items = ArrayList<BaiduDiskFileItem>()
        for (index in 0 until jsonArray.length()) {
            val item = jsonArray.getJSONObject(index)
            items.add(
                BaiduDiskFileItem(
                    item.getLong("fs_id"),
                    item.getString("path"),
                    item.getLong("server_ctime"),
                    item.getLong("local_mtime"),
                    item.getLong("size"),
                    item.getInt("isdir") == 1,
                    item.getString("server_filename")
                )
            )
        }
        return items
    }

    // 更新列表数据
    fun updateDataAndView(newFileList: List<BaiduDiskFileItem>) {
        // An empty result shows "没有文件" in the empty view instead of a blank list.
        binding.rvList.models = newFileList
        if (newFileList.isEmpty()){
            binding.qmuiEmptyView.show("没有文件","")
        } else {
            binding.qmuiEmptyView.hide()
        }
    }

    /**
     * Deletes every given file in one filemanager call with opera=delete and async=1. filelist is
     * a Gson JSON array of the rows' full server paths, e.g. ["/a/x.txt","/b.pdf"]. On success the
     * current folder is reloaded on the main thread.
     */
    private fun deleteMultipleFiles(filesArray: List<BaiduDiskFileItem>) {
        val accessToken = BDTokenManager.getAccessToken(this)
        val urlString =
            "https://pan.baidu.com/rest/2.0/xpan/file?method=filemanager&access_token=$accessToken&opera=delete"

        // Convert filesArray to JSON string
        val filesJsonArray = filesArray.map {
            // Each path is the full server path stored on the row, so rows from the root or
            // from a recursive search are addressed correctly.
            it.path
        }
        val filesJsonString = Gson().toJson(filesJsonArray)

        // Create a request body
        val formBody: RequestBody = FormBody.Builder()
            .add("async", "1")
            .add("filelist", filesJsonString)
            .build()

        val request = Request.Builder()
            .url(urlString)
            .post(formBody)
            .addHeader("User-Agent", "pan.baidu.com")
            .addHeader("Referer", "pan.baidu.com")
            .build()

        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                this@BaiduDiskActivity.showToast("网络请求失败", 0)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.use { if (it.isSuccessful) it.body?.string() ?: "" else throw IOException("Unexpected code $it") }

                val responseJson = JSONObject(responseBody)

                if (BDTokenManager.isAccessTokenValid(this@BaiduDiskActivity, responseJson)) {
                    runOnUiThread {
                        this@BaiduDiskActivity.showToast("已删除", 0)
                        getFileListByPath(curPath)
                    }
                } else {
                    runOnUiThread {
                        // A missing token after the failed check sends the user to login; with a
                        // token still stored the failure is only shown as a toast.
                        if (BDTokenManager.getAccessToken(this@BaiduDiskActivity) == null) {
                            openBDLoginView() // Go back to login
                        } else {
                            this@BaiduDiskActivity.showToast("删除失败", 0)
                        }
                    }
                }
            }
        })
    }

    // 逐个递归下载文件
    fun downloadMultipleFilesSequentially(filesArray: List<BaiduDiskFileItem>) {
        // Downloads the head of the list and recurses on the rest from that file's completion, so
        // link requests go out one at a time: [a, b, c] runs a, then [b, c], then [c], and stops
        // on the empty list.
        if (filesArray.isEmpty()) return  // 递归终止条件：文件数组为空

        val currentFile = filesArray.first()  // 获取当前文件
        downloadOneFile(currentFile) {
            val remainingFiles = filesArray.drop(1)
            downloadMultipleFilesSequentially(remainingFiles)
        }
    }

    /**
     * Asks filemetas about this file's fsId with dlink=1 and reads the link and name from the
     * first entry. For a non-folder the link goes to downloadFile and completion is posted to the
     * main thread; for a folder or a failed request completion is not called, so a sequential
     * chain stops there.
     */
    fun downloadOneFile(fileItem: BaiduDiskFileItem, completion: () -> Unit) {
        val accessToken = BDTokenManager.getAccessToken(this)
        val getUrlPath =
            "https://pan.baidu.com/rest/2.0/xpan/multimedia?access_token=${accessToken}&method=filemetas&fsids=[${fileItem.fsId}]&thumb=0&dlink=1&extra=0"

        val downloadRequest = Request.Builder()
            .url(getUrlPath)
            .get()
            .addHeader("User-Agent", "pan.baidu.com")
            .addHeader("Referer", "pan.baidu.com")
            .build()

        OkHttpClient().newCall(downloadRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                this@BaiduDiskActivity.showToast("网络有点问题，请重试", 0)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.use { if (it.isSuccessful) it.body?.string() ?: "" else throw IOException("Unexpected code $it") }
                val responseJObject = JSONObject(responseData)

                if (BDTokenManager.isAccessTokenValid(this@BaiduDiskActivity, responseJObject)) {
                    val fileInfoArray = responseJObject.getJSONArray("list")
                    // Only the first metadata entry is read, matching the single fsId in the
                    // request.
                    val fileInfo = fileInfoArray.getJSONObject(0)
                    val downloadUrl = fileInfo.getString("dlink")
                    val filename = fileInfo.getString("filename")
                    val isDir = fileInfo.getInt("isdir") == 1

                    if (!isDir && downloadUrl != null) {
                        // 调用下载函数，并在主线程执行 completion 回调
                        downloadFile(downloadUrl, filename) {
                            Handler(Looper.getMainLooper()).post { completion() }
                        }
                    }
                } else {
                    Handler(Looper.getMainLooper()).post {
                        if (BDTokenManager.getAccessToken(this@BaiduDiskActivity) == null) {
                            openBDLoginView()
                        } else {
                            this@BaiduDiskActivity.showToast("获取下载链接失败", 0)
                        }
                    }
                }
            }
        })
    }

    /**
     * Queues the link in the download library with the access token added after "&", so the link
     * is expected to carry a query string already. completion runs right after enqueue returns,
     * not when the transfer ends, so the next file's link request starts while this one is still
     * downloading.
     */
    fun downloadFile(url: String, filename: String, completion: () -> Unit) {
        val uploadDirectory = FileUtils.getDirPath("upload")
        val downloader = com.download.library.DownloadImpl.with(applicationContext)

        // 调用 Java 兼容方法 setUrl()
        downloader.downloadTask.setUrl("$url&access_token=${BDTokenManager.getAccessToken(this)}")

        downloader.enqueue(object : com.download.library.DownloadListenerAdapter() {
            // Logged URLs are cut before "&access_token=", which keeps the token out of the log.
            override fun onProgress(url: String, downloaded: Long, length: Long, usedTime: Long) {
                super.onProgress(url, downloaded, length, usedTime)
                AppLogger.d(" progress:$downloaded url:${url.substringBefore("&access_token=")}")
            }

            // On success the downloaded file is copied, overwriting any file of the same name,
            // into the "upload" directory, and handleUploadFolder is called; failures are logged,
            // and download errors are also shown as a toast.
            override fun onResult(throwable: Throwable?, path: Uri, url: String, extra: com.download.library.Extra): Boolean {
                if (throwable != null) {
                    AppLogger.d(" error:${throwable.localizedMessage} url:${url.substringBefore("&access_token=")}")
                    this@BaiduDiskActivity.showToast("下载失败，${throwable.localizedMessage}", 0)
                    return false
                } else {
                    val length = File(path.path!!).length()
                    AppLogger.d(" path:$path url:${url.substringBefore("&access_token=")} length:$length")

                    try {
                        val downloadedFile = File(path.path!!)
                        val destinationFile = File(uploadDirectory, downloadedFile.name)

                        // 复制文件
                        downloadedFile.copyTo(destinationFile, true)

                        // 处理上传目录
                        this@BaiduDiskActivity.handleUploadFolder()

                        return false
                    } catch (e: Exception) {
                        AppLogger.d("下载过程中出现问题 ${e.localizedMessage}")
                        return false
                    }
                }
            }
        })

        completion()
    }

    /**
     * The three-dots menu is inflated only while dataArray has entries; returning false leaves the
     * menu empty.
     */
    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        if (dataArray.size == 0) return false

        menuInflater.inflate(R.menu.common_menu_threedots, menu)
        val printItem = menu.findItem(R.id.menu_threedots)
        printItem.icon = IconicsDrawable(this, SifIcon.sif_more).apply {
            colorInt = com.bumptech.glide.c.P(
                this@BaiduDiskActivity,
                "textColorInMenu",
                ContextCompat.getColor(this@BaiduDiskActivity, R.color.md_light_primary_text)
            )
            sizeDp = 16
        }
        return true
    }

    /**
     * The three-dots item switches selection mode; true is returned for every item.
     */
    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        super.onCompatOptionsItemSelected(item)
        // 根据项目中的项目ID做出相应的操作。
        val id = item.itemId
        if (id == R.id.menu_threedots) {
            binding.rvList.bindingAdapter.toggle()
        }
        return true
    }

    /**
     * Opening a folder sets curPath to its server path before listing, so back and toParent climb
     * from there. A file downloads only when FileUtils.isSupported accepts its extension, and the
     * notification appears once downloadOneFile calls completion.
     */
    fun onItemClick(model: Any) {
        when (model) {
            is BaiduDiskFileItem -> {
                if (model.isDir) {
                    curPath = model.path
                    isSearchMode = false
                    getFileListByPath(model.path)
                } else {
                    // 文件格式支持时开始下载
                    val fileExt = FileUtils.getExtension(model.filename)
                    val supported = FileUtils.isSupported(fileExt)
                    if (supported) {
                        downloadOneFile(model) {
                            TopNotification.show(this@BaiduDiskActivity, "下载已开始", model.filename) {
                                val intent = Intent(this@BaiduDiskActivity, DownloadListActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        }
                    } else {
                        this@BaiduDiskActivity.showToast("文件格式不支持", 0)
                    }
                }
            }
        }
    }

    /**
     * Reuses the fragment already registered as "infoFragment" if there is one, and places it in
     * fl_fragment over the list.
     */
    private fun openBDInfoView() {
        binding.flFragment.visibility = View.VISIBLE
        var fragment = supportFragmentManager.findFragmentByTag("infoFragment")
        if (fragment == null) {
            fragment = BaiduInfoFragment()
        }

        supportFragmentManager.apply {
            beginTransaction()
                .replace(R.id.fl_fragment, fragment, "infoFragment")
                .commit()
        }
    }

    /**
     * Shows the login fragment over the list, reusing any existing "loginFragment"; hiding the
     * empty view keeps a loading indicator from staying up behind it.
     */
    fun openBDLoginView() {
        binding.flFragment.visibility = View.VISIBLE
        binding.qmuiEmptyView.hide()
        var fragment = supportFragmentManager.findFragmentByTag("loginFragment")
        if (fragment == null) {
            fragment = BaiduLoginFragment()
        }

        supportFragmentManager.apply {
            beginTransaction()
                .replace(R.id.fl_fragment, fragment, "loginFragment")
                .commit()
        }
    }

    /**
     * Switches from the fragment overlay back to the list. The order matters: the adapter must be
     * set up before initData requests the listing and before buildBottomButtons reads its checked
     * models.
     */
    public fun showFileListUI(){
        binding.flFragment.visibility = View.GONE

        binding.llToolbarHolder.apply {
            setBackgroundColor(ThemeColors.getBackgroundColor(this@BaiduDiskActivity))
            onlyShowTopDivider(
                0,
                0,
                1,
                com.bumptech.glide.c.P(
                    this@BaiduDiskActivity,
                    "separatorColor",
                    ContextCompat.getColor(this@BaiduDiskActivity, R.color.white)
                )
            )
        }

        buildNavigationBar()
        initRecyclerView()
        initData()

        buildBottomButtons(false)
    }
}
