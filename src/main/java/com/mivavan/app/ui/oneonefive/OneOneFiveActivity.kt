/*
 * Shows a folder browser for the account whose access token OneOneFiveTokenManager holds, behind a
 * membership check that either continues or sends the user to MemberActivity. Without a token the
 * login fragment fills fl_fragment; with one, the list screen is built, getFileList loads curCid,
 * and parseList turns the response's "data" array into OOFFileItem rows. Opening a folder pushes
 * the current cid and name onto two parallel stacks, and navigateBack pops them, finishing the
 * activity when they are empty. A long press or the "选择" button enters the adapter's toggle mode,
 * and the bottom bar is rebuilt on each selection change so its download and delete buttons follow
 * the checked rows. Downloads fetch a URL for each file, queue it with DownloadImpl and copy the
 * finished file into the "upload" directory.
 */
package com.mivavan.app.ui.oneonefive

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.drake.brv.BindingAdapter
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.mivavan.app.utils.ColorPalette
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.R
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.BaiduDiskItemBinding
import com.mivavan.app.databinding.CommonSearchHeaderBinding
import com.mivavan.app.databinding.OneonefiveActivityBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.browser.DownloadListActivity
import com.mivavan.app.ui.my.MemberActivity
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.MembershipManager
import com.mivavan.app.utils.KeyboardUtils
import com.mivavan.app.utils.setEdgeEffectColor
import com.mivavan.app.utils.showToast
import com.mivavan.nativelib._Jni
import app.iconfont.SifIcon
import app.ui.overlay.ToastConfig
import app.ui.overlay.ToastPosition
import com.mivavan.app.utils.CommonUtils
import functions.NoArgAction
import kotlinx.coroutines.launch
import org.json.JSONArray
import notification.TopNotification
import shelf.BottomButtonBuilder
import theme.ThemeColors
import app.ui.overlay.TipPopup
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.random.Random

class OneOneFiveActivity : BaseActivity<OneonefiveActivityBinding>() {

    // 数据源，最终由 Adapter 展示
    private var dataArray: ArrayList<OOFFileItem> = arrayListOf()

    // 当前目录 cid 与名称
    private var curCid: String = "0"
    /**
     * Used as the top bar title outside selection mode; it starts as the root name and changes
     * together with curCid on every folder change.
     */
    private var currentFolderName: String = "115网盘"

    /**
     * Holds the parent cids in the order they were visited. onItemClick pushes and navigateBack
     * pops this stack in step with nameStack, so the two always hold the same number of entries.
     * Example: from root "0", open folder 12, then folder 34: this stack is ["0", "12"] and curCid
     * is "34".
     */
    private val cidStack = ArrayDeque<String>()
    private val nameStack = ArrayDeque<String>()

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        OneonefiveActivityBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // 左上角返回按钮（导航栏返回）
        binding.qmuiTopbar.addLeftBackImageButton().apply {
            setColorFilter(ReadBookConfig.textColorInMenu)
            setOnClickListener {
                finish()
            }
        }
        binding.qmuiTopbar.setTitle("阿里云盘")

        // 高级会员校验，通过后显示登录页或文件列表
        ensurePremiumOrRedirect {
            checkLoginAndShowFiles(this)
        }
    }

    /**
     * Runs onGranted at once when the first _Jni.n check returns true. Otherwise it shows a
     * loading tip, refreshes the membership config in lifecycleScope and checks again. A failed
     * refresh is swallowed, so the second check decides on whatever state is left.
     */
    private fun ensurePremiumOrRedirect(onGranted: () -> Unit) {
        if (_Jni.n(Random.nextInt())) {
            onGranted()
            return
        }
        val checking = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在验证会员...")
            .create()

        lifecycleScope.launch {
            try {
                checking.show()
                MembershipManager.refreshNativeConfig(this@OneOneFiveActivity, true, "oneonefive_activity")
            } catch (_: Exception) {
                // 忽略异常
            } finally {
                // runCatching keeps any exception from dismiss from stopping the re-check below.
                runCatching { checking.dismiss() }
            }
            val isPremium = _Jni.n(Random.nextInt())

            if (isPremium) {
                onGranted.invoke()
            } else {
                // When the second check fails, MemberActivity is started with
                // force_refresh_membership set to true, and this activity finishes.
                val intent = Intent(this@OneOneFiveActivity, MemberActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("force_refresh_membership", true)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Picks the first screen by whether an access token exists, then registers a back callback
     * bound to the activity's lifecycle. Each call adds another callback.
     */
    private fun checkLoginAndShowFiles(activity: OneOneFiveActivity) {
        val token = OneOneFiveTokenManager.getAccessToken(activity)
        if (token == null) {
            activity.openLoginView()
        } else {
            activity.showFileListUI()
        }
        // 直接在 Activity 上注册返回回调，delegate 到 Activity
        activity.onBackPressedDispatcher.addCallback(activity) {
            // Selection mode is read from the list adapter, which is absent while the login page
            // is shown.
            if ((binding.rvList.adapter as? BindingAdapter)?.toggleMode == true) {
                // Leaving selection mode rebuilds the bottom bar with the adapter's new toggle
                // state, which is false after this toggle.
                binding.rvList.bindingAdapter.toggle()
                buildBottomButtons(
                    binding.rvList.bindingAdapter.toggleMode
                )
            } else {
                // Outside selection mode, back moves up one folder, or finishes the activity at
                // the root.
                navigateBack()
            }
        }
    }

    /**
     * Reuses a login fragment already held by the manager under this tag instead of creating a
     * second one. The container stays visible until showFileListUI hides it.
     */
    fun openLoginView() {
        binding.flFragment.visibility = View.VISIBLE
        val tag = "oofLoginFragment"
        val existing = supportFragmentManager.findFragmentByTag(tag)
        val fragment: Fragment = existing ?: OneOneFiveLoginFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment, fragment, tag)
            .commit()
    }

    private var isSearchMode = false

    /**
     * buildBottomButtons reads checked models through the adapter that initRecyclerView installs,
     * so it runs after initRecyclerView. getFileList fills the rows asynchronously.
     */
    fun showFileListUI() {
        binding.flFragment.visibility = View.GONE
        // 底部按钮栏
        binding.llToolbarHolder.setBackgroundColor(ThemeColors.backgroundColor(this))
        binding.llToolbarHolder.onlyShowTopDivider(0, 0, 1,
            c.P(this, "separatorColor", ContextCompat.getColor(this, R.color.white)))

        buildNavigationBar()
        initRecyclerView()
        getFileList(curCid)

        buildBottomButtons(false)
    }

    /**
     * Rebuilds the top bar for the list screen. Back now calls navigateBack instead of finishing,
     * and the title comes from the selection count or the current folder name.
     */
    private fun buildNavigationBar() {
        binding.qmuiTopbar.removeAllLeftViews()
        binding.qmuiTopbar.removeAllRightViews()
        IconicsDrawable(this, SifIcon.sif_back).apply {
            colorInt = c.G(this@OneOneFiveActivity, R.color.primaryText)
            sizeDp = 16
        }
        binding.qmuiTopbar.addLeftBackImageButton().apply {
            setColorFilter(ContextCompat.getColor(this@OneOneFiveActivity, R.color.primaryText))
            setOnClickListener { navigateBack() }
        }
        val title = if (isEditing) currentSelectionTitle() else currentFolderName
        binding.qmuiTopbar.setTitle(title)
    }

    /**
     * Goes up one level. Example: with cidStack ["0", "12"] and curCid "34", back sets curCid to
     * "12" and reloads it; a second back reaches "0", and a third finishes the activity.
     */
    private fun navigateBack() {
        if (cidStack.isEmpty()) {
            finish()
            return
        }
        curCid = cidStack.removeLast()
        currentFolderName = nameStack.removeLast()
        getFileList(curCid)  // 重新拉取上一级列表
    }

    private fun initRecyclerView() {
        binding.rvList.setEdgeEffectColor(ThemeColors.accentColor(this))
        binding.rvList.layoutManager = HoverLinearLayoutManager(this)
        // Adds 16 dp of side padding. With clipToPadding off, rows are still drawn inside the
        // padded area while scrolling.
        binding.rvList.setPadding(
            dpToPx(16),
            binding.rvList.paddingTop,
            dpToPx(16),
            binding.rvList.paddingBottom
        )
        binding.rvList.clipToPadding = false
        binding.rvList.setup {
            // There are two row types, the search header and file rows. onBind branches on the
            // model class to fill each one.
            addType<SearchHeader>(R.layout.common_search_header)
            addType<OOFFileItem>(R.layout.baidu_disk_item)

            onBind {
                val model = getModel<Any>()
                if (model is SearchHeader) {
                    val binding = getBinding<CommonSearchHeaderBinding>()
                    binding.searchContainer.setBackgroundColor(
                        c.P(
                            this@OneOneFiveActivity,
                            "bgColorSecondary",
                            ContextCompat.getColor(this@OneOneFiveActivity, R.color.md_light_primary_text)
                        )
                    )
                    binding.cancelText.visibility = View.GONE
                    // Pressing the keyboard's search action runs searchFromEditor; the sort button
                    // acts as the control that clears the search.
                    binding.searchEditText.setOnEditorActionListener { v, actionId, _ ->
                        searchFromEditor(v, actionId)
                    }
                    binding.sortButton.setOnClickListener { clearSearch(binding) }
                } else if (model is OOFFileItem) {
                    val binding = getBinding<BaiduDiskItemBinding>()
                    val cover = binding.ivFileIcon
                    val title = binding.tvFileName
                    val btnCheckBox = binding.flRight
                    val checkbox = binding.cbCheckbox
                    val go = binding.ivArrow
                    val subtitle = binding.tvTime
                    val detailTV = binding.tvSize
                    val extTV = binding.tvExt

                    binding.cvContent.onlyShowBottomDivider(0, 0, 1,
                        ThemeColors.separatorColor(this@OneOneFiveActivity))

                    title.text = model.name
                    title.setTextColor(ThemeColors.textColor(this@OneOneFiveActivity))

                    // Folders get a fixed light-blue folder icon and only a date line. The size
                    // and extension labels are hidden explicitly because row views are recycled
                    // between folders and files.
                    if (model.isDir) {
                        cover.setImageDrawable(
                            IconicsDrawable(
                                this@OneOneFiveActivity,
                                SifIcon.sif_folder_ios
                            ).apply {
                                colorInt = Color.parseColor("#70CDFC")
                                sizeDp = 24
                            }
                        )
                        extTV.visibility = View.GONE
                        detailTV.visibility = View.GONE
                        subtitle.text = CommonUtils.formatDateTime(model.updated)
                        subtitle.setTextColor(ThemeColors.infoColor(this@OneOneFiveActivity))
                    } else {
                        cover.setImageDrawable(
                            IconicsDrawable(
                                this@OneOneFiveActivity,
                                SifIcon.sif_file_fill
                            ).apply {
                                colorInt = ColorPalette.colorForFileType(model.name)
                                sizeDp = 24
                            }
                        )
                        // The label shows the text after the last dot, upper-cased. "report.pdf"
                        // gives "PDF", while "README" and "archive." give an empty string, which
                        // hides the label.
                        val ext = model.name.substringAfterLast(".", "").uppercase(Locale.ROOT)
                        if (ext.isNotEmpty() && ext != model.name.uppercase(Locale.ROOT)) {
                            extTV.visibility = View.VISIBLE
                            extTV.text = ext
                            extTV.setTextColor(Color.WHITE)
                        } else {
                            extTV.visibility = View.GONE
                        }
                        val sizeStr = CommonUtils.formatFileSize(model.size)
                        detailTV.visibility = View.VISIBLE
                        detailTV.text = sizeStr
                        detailTV.setTextColor(ThemeColors.infoColor(this@OneOneFiveActivity))
                        subtitle.text = CommonUtils.formatDateTime(model.updated)
                        subtitle.setTextColor(ThemeColors.infoColor(this@OneOneFiveActivity))
                    }

                    // In selection mode every file row shows a checkbox whose state comes from the
                    // adapter's checked models. Outside it, only folders keep the right-hand area,
                    // which shows a forward arrow.
                    if (toggleMode) {
                        checkbox.visibility = View.VISIBLE
                        btnCheckBox.visibility = View.VISIBLE
                        go.visibility = View.GONE
                        checkbox.isChecked = getCheckedModels<OOFFileItem>().contains(model)
                    } else {
                        checkbox.visibility = View.GONE
                        if (model.isDir) {
                            btnCheckBox.visibility = View.VISIBLE
                            go.visibility = View.VISIBLE
                            val goImg = IconicsDrawable(
                                this@OneOneFiveActivity,
                                SifIcon.sif_forward_light
                            ).apply {
                                colorInt = c.P(
                                    this@OneOneFiveActivity,
                                    "infoColor",
                                    ContextCompat.getColor(this@OneOneFiveActivity, R.color.white)
                                )
                                sizeDp = 16
                            }
                            go.setImageDrawable(goImg)
                        } else {
                            btnCheckBox.visibility = View.GONE
                            go.visibility = View.GONE
                        }
                    }
                    // Set again on every row bind, so the title follows mode changes and
                    // checked-count updates whenever the adapter rebinds rows.
                    this@OneOneFiveActivity.binding.qmuiTopbar.setTitle(
                        if (toggleMode) currentSelectionTitle() else currentFolderName
                    )
                }
            }

            // A tap on the row body or on its checkbox goes through the same handler. Header taps
            // are ignored because only OOFFileItem models are handled.
            onClick(R.id.cv_content, R.id.cb_checkbox) {
                val model = getModel<Any>()
                if (model is OOFFileItem) {
                    if (toggleMode) {
                        // The new state is the inverse of the row's checked position, and the
                        // bottom buttons are rebuilt so "下载" and "删除" enable as soon as one item
                        // is checked.
                        setChecked(layoutPosition, !checkedPosition.contains(layoutPosition))
                        buildBottomButtons(true)
                        this@OneOneFiveActivity.binding.qmuiTopbar.setTitle(currentSelectionTitle())
                    } else {
                        // Outside selection mode a tap opens the folder or starts a download.
                        onItemClick(model)
                    }
                }
            }
            // A long press flips selection mode. Entering it checks the pressed row, leaving it
            // only ends the mode, and the bottom bar is rebuilt for either state.
            onLongClick(R.id.cv_content) {
                toggle()
                if (toggleMode) {
                    setChecked(layoutPosition, true)
                }
                buildBottomButtons(toggleMode)
            }
        }.models = dataArray
        // The header sits in front of the models. Only the file row layout is listed as checkable,
        // so the header can never be checked.
        binding.rvList.bindingAdapter.addHeader(SearchHeader())
        binding.rvList.bindingAdapter.checkableItemTypeList = intArrayOf(R.layout.baidu_disk_item).toList()
    }

    // 搜索框回车触发搜索
    private fun searchFromEditor(view: TextView, actionId: Int): Boolean {
        // Only the search IME action is handled. It returns true even for a blank keyword, so the
        // key is consumed; other actions return false and pass through.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val keyword = view.text.toString()
            if (keyword.isNotBlank()) {
                binding.qmuiEmptyView.show(true)
                // The flag tells clearSearch that the list shows search results and that curCid
                // must be reloaded to leave them.
                isSearchMode = true
                lifecycleScope.launch {
                    try {
                        val resp = OneOneFiveApi.searchFiles(this@OneOneFiveActivity, keyword, 50, 0)
                        // A null response or a missing "data" array becomes an empty array. That
                        // shows the "没有文件" empty view rather than an error toast.
                        val dataArr: JSONArray = (resp?.optJSONArray("data") ?: JSONArray())
                        val fileItems = parseList(dataArr)
                        binding.qmuiEmptyView.hide()
                        // Search results replace the models, but curCid and both stacks stay
                        // unchanged, so back still walks the folder path.
                        binding.rvList.models = fileItems
                        if (fileItems.isEmpty()) {
                            binding.qmuiEmptyView.show("没有文件", "")
                        } else {
                            binding.qmuiEmptyView.hide()
                        }
                    } catch (e: Exception) {
                        binding.qmuiEmptyView.hide()
                        this@OneOneFiveActivity.showToast("搜索失败：${e.localizedMessage}",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }
            return true
        }
        return false
    }

    // 清空搜索框，若处于搜索结果中则恢复当前目录列表
    private fun clearSearch(binding: CommonSearchHeaderBinding) {
        binding.searchEditText.text.clear()
        val input = binding.searchEditText
        input.clearFocus()
        binding.sortButton.visibility = View.GONE
        KeyboardUtils.hideSoftInput(input)
        // Clearing while no search is active only resets the input and keyboard, without a network
        // reload.
        if (isSearchMode) {
            isSearchMode = false
            getFileList(curCid)
        }
    }

    /**
     * Clears and refills the bottom bar. Browse mode gets select, download tasks and info; editing
     * mode gets download, delete and info. Call it after every selection change, because each
     * button's enabled state is fixed when it is built.
     */
    private fun buildBottomButtons(isEditing: Boolean) {
        binding.llToolbarHolder.removeAllViews()
        val buttonTitles = if (!isEditing) {
            listOf("选择", "下载任务", "信息")
        } else {
            listOf("下载", "删除", "信息")
        }
        for (title in buttonTitles) {
            createButtonWithImageBuilder(title, isEditing)
        }
    }

    private fun createButtonWithImageBuilder(title: String, isEditing: Boolean) {
        // 获取适当的图标
        val icon = getIconByTitle(title)

        // 判断按钮是否可用
        val isEnabled = binding.rvList.bindingAdapter.getCheckedModels<OOFFileItem>().isNotEmpty()
        // Example: in editing mode with nothing checked, "下载" and "删除" get the info colour and
        // ignore taps, while "信息" stays enabled. Outside editing mode, all three buttons are
        // enabled.
        val shouldEnable = when {
            !isEditing || title != "下载" && title != "删除" -> true
            else -> isEnabled  // 编辑模式下只有"下载"和"删除"受启用状态影响
        }

        // 设置颜色
        val colorStateList = if (shouldEnable) {
            c.P(this, "textColor", ContextCompat.getColor(this, R.color.white))
        } else {
            c.P(this, "infoColor", ContextCompat.getColor(this, R.color.white))
        }

        // 创建按钮视图
        val builder = BottomButtonBuilder(this)

        builder.setTitle(title)
        builder.setIcon(icon)
        builder.iconColor = colorStateList
        builder.textColor = colorStateList

        // 设置点击事件
        builder.onClick = { t: String ->
            if (shouldEnable) {
                buttonItemClicked(t)
            }
        }

        // build gets the holder as its parent, and the returned view is then added, so buttons
        // appear in the order of buttonTitles.
        val buttonView = builder.build(binding.llToolbarHolder)

        binding.llToolbarHolder.addView(buttonView)
    }

    /**
     * Maps button titles to icons; any title not listed gets sif_apps.
     */
    private fun getIconByTitle(title: String): SifIcon {
        return when (title) {
            "返回" -> SifIcon.sif_back
            "登录" -> SifIcon.sif_profile
            "下载" -> SifIcon.sif_down
            "下载任务" -> SifIcon.sif_list
            "删除" -> SifIcon.sif_delete
            "选择" -> SifIcon.sif_square_check
            "信息" -> SifIcon.sif_info
            else -> SifIcon.sif_apps
        }
    }

    /**
     * Counts checked positions against checkable rows. Example: 2 checked out of 10 files reads
     * "已选择 2/10".
     */
    private fun currentSelectionTitle(): String {
        val count = binding.rvList.bindingAdapter.checkedPosition.size
        val total = binding.rvList.bindingAdapter.checkableCount
        return "已选择 $count/$total"
    }

    /**
     * Truncates toward zero. At density 2.75, 16 dp gives 44 px; at density 1.5, 5 dp gives 7 px
     * (7.5 truncated).
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    // 跳转下载列表页
    private fun openDownloadListActivity() {
        // Opened from the "下载任务" button, the download notification and the tip popup.
        val intent = Intent(this@OneOneFiveActivity, DownloadListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Shows the loading state, then requests a single page (limit 50, offset 0) for the folder and
     * replaces the list models with it, so at most that page is shown. On an error the loading
     * view hides and a toast appears, leaving the previous rows in place.
     */
    fun getFileList(cid: String) {
        binding.qmuiEmptyView.show(true)
        lifecycleScope.launch {
            try {
                val resp = OneOneFiveApi.getFileList(
                    ctx = this@OneOneFiveActivity,
                    cid = cid,
                    limit = 50,
                    offset = 0
                )
                val dataArr: JSONArray = (resp?.optJSONArray("data") ?: JSONArray())
                val fileItems = parseList(dataArr)

                // 不做额外过滤，保持接口原始返回顺序
                binding.qmuiEmptyView.hide()
                binding.rvList.models = fileItems
                if (fileItems.isEmpty()) {
                    binding.qmuiEmptyView.show("没有文件", "")
                } else {
                    binding.qmuiEmptyView.hide()
                }
            } catch (e: Exception) {
                binding.qmuiEmptyView.hide()
                this@OneOneFiveActivity.showToast("获取文件列表失败：${e.localizedMessage}",
                    Toast.LENGTH_SHORT
                )
            }
        }
    }

    // 解析 115 返回 data 列表
    fun parseList(arr: JSONArray): List<OOFFileItem> {
        // Each entry maps fn, fid, fc, fs, upt and pid. fid and pid go through
        // opt(...).toString(), so a numeric id 12 becomes "12" and a missing key becomes the
        // string "null". A non-object entry makes getJSONObject throw, which the callers' catch
        // blocks turn into a toast.
        val out = mutableListOf<OOFFileItem>()
        for (i in 0 until arr.length()) {
            val o = arr.getJSONObject(i)
            val name = o.optString("fn")
            val fid = o.opt("fid").toString()
            // A missing fc defaults to 1, so entries without it are treated as files.
            val fc = o.optInt("fc", 1) // 0 = folder, 1 = file
            val isDir = fc == 0
            // fs and upt fall back to 0 when absent; the updated value goes to
            // CommonUtils.formatDateTime unchanged.
            val size = o.optLong("fs", 0L)
            val upt = o.optLong("upt", 0L)
            val pid = o.opt("pid").toString()
            out.add(
                OOFFileItem(
                    fid = fid,
                    name = name,
                    isDir = isDir,
                    size = size,
                    updated = upt,
                    parentId = pid
                )
            )
        }
        return out
    }

    /**
     * Folders push the current cid and name before switching, which is what navigateBack later
     * pops. Files are downloaded only when FileUtils accepts their extension; otherwise a toast
     * appears.
     */
    private fun onItemClick(item: OOFFileItem) {
        if (item.isDir) {
            // 进入目录
            cidStack.addLast(curCid)
            nameStack.addLast(currentFolderName)
            curCid = item.fid
            currentFolderName = item.name
            getFileList(curCid)
            return
        }
        if (FileUtils.isSupportedFormat(FileUtils.getFileExtension(item.name))) {
            downloadOne(item)
            return
        }
        this.showToast("文件格式不支持", Toast.LENGTH_SHORT)
    }

    // === 下载（先获取下载地址）===
    private fun downloadOne(item: OOFFileItem) {
        // The URL is fetched inside lifecycleScope. A null or empty result shows a toast and
        // returns before any download is queued.
        lifecycleScope.launch {
            try {
                val url = OneOneFiveApi.getDownloadUrl(this@OneOneFiveActivity, item.fid) as String?
                if (url.isNullOrEmpty()) {
                    this@OneOneFiveActivity.showToast("获取下载地址失败", Toast.LENGTH_SHORT)
                    return@launch
                }
                // Tapping the notification opens the download list.
                downloadFile(url, item.name) {
                    TopNotification.show(this@OneOneFiveActivity, "下载已开始", "${item.name}") { openDownloadListActivity() }
                }
            } catch (e: Exception) {
                this@OneOneFiveActivity.showToast("获取下载地址失败：${e.localizedMessage}",
                    Toast.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * Hands the first item to downloadOne, which only launches a coroutine, then passes the rest
     * of the list to a new thread that repeats the step. Example: for A, B and C, this thread
     * starts A, a second thread starts B and a third starts C, and no step waits for an earlier
     * download to finish.
     */
    private fun downloadMultipleFilesSequentially(fileItems: List<OOFFileItem>) {
        if (fileItems.isEmpty()) return

        // 首先下载当前文件
        downloadOne(fileItems.first())

        // 如果还有更多文件，在新线程中继续下载
        if (fileItems.size > 1) {
            Thread {
                downloadMultipleFilesSequentially(fileItems.drop(1))
            }.start()
        }
    }

    /**
     * Queues the request and calls completion right after enqueue, not when the file finishes. The
     * result arrives later through onResult.
     */
    fun downloadFile(url: String, filename: String, completion: () -> Unit) {
        DownloadImpl.with(applicationContext)
            .url(url)
            .addHeader("Referer", "https://115.com/")
            .addHeader("User-Agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 15_0 like Mac OS X) AppleWebKit/605.1.15")
            .setContentDisposition("attachment; filename=\"${filename}\"")
            .enqueue(object : DownloadListenerAdapter() {
                override fun onResult(throwable: Throwable?, path: Uri, url: String, extra: Extra): Boolean {
                    if (throwable != null) {
                        // The error is posted to the main looper so the toast runs on the UI
                        // thread, whichever thread calls onResult.
                        Handler(Looper.getMainLooper()).post {
                            showDownloadError(this@OneOneFiveActivity, throwable)
                        }
                        return false
                    }
                    try {
                        val filePath = path.path
                        // The finished file is copied into the "upload" directory under its
                        // display name. The canonical-path check keeps the target inside that
                        // directory: with outDir /d/upload, the name "../x.txt" resolves to
                        // /d/x.txt, fails the prefix test and throws.
                        val outDir: String = FileUtils.getDirPath("upload")!!
                        val baseDir = File(outDir).canonicalFile
                        val target = File(outDir, filename).canonicalFile
                        if (!target.path.startsWith(baseDir.path + File.separator)) {
                            throw java.io.IOException("Invalid file name: $filename")
                        }
                        // Any copy failure, including the name check above or a null path, is
                        // caught here and produces no message.
                        File(filePath!!).copyTo(target, overwrite = true)
                    } catch (e: java.lang.Exception) {
                        // 复制失败时忽略
                    }

                    return false
                }
            })
        completion.invoke()
    }

    private fun showDownloadError(activity: OneOneFiveActivity, e: Throwable) {
        activity.showToast("下载失败：${e.localizedMessage}", Toast.LENGTH_SHORT)
    }

    // 删除选中文件
    private fun startDeletingFiles() {
        // Stops with a toast when nothing is checked; otherwise it asks for confirmation before
        // deleting.
        val fileItems = binding.rvList.bindingAdapter.getCheckedModels<OOFFileItem>()
        if (fileItems.isEmpty()) {
            this.showToast("请先选择文件", Toast.LENGTH_SHORT)
            return
        }
        QMUIDialog.MessageDialogBuilder(this)
            .setMessage("确认删除选中文件？")
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("确定") { dialog, _ ->
                lifecycleScope.launch {
                    try {
                        // The selection is read again at confirm time, and curCid is sent along
                        // with the ids.
                        val fileIds = binding.rvList.bindingAdapter
                            .getCheckedModels<OOFFileItem>()
                            .map { it.fid }
                        val resp =
                            OneOneFiveApi.deleteFiles(this@OneOneFiveActivity, fileIds, curCid)
                        // Only a true "state" field counts as success. Then the list reloads,
                        // selection mode toggles off and the bar is rebuilt for browsing. Any
                        // other response shows its "message", or the fallback text when that field
                        // is absent.
                        if (resp?.optBoolean("state", false) == true) {
                            this@OneOneFiveActivity.showToast("删除成功", Toast.LENGTH_SHORT)
                            dialog.dismiss()
                            getFileList(curCid)
                            binding.rvList.bindingAdapter.toggle()
                            buildBottomButtons(false)
                        } else {
                            this@OneOneFiveActivity.showToast(resp?.optString("message", "删除失败")
                                    ?: "删除失败", Toast.LENGTH_SHORT
                            )
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        this@OneOneFiveActivity.showToast("删除失败：${e.localizedMessage}",
                            Toast.LENGTH_SHORT
                        )
                        dialog.dismiss()
                    }
                }
            }.show()
    }

    // ============ 多选辅助 ============
    private var isEditing = false

    // ========= 底部按钮点击处理 =========
    private var hasShownDownloadPrompt: Boolean = false
    /**
     * Dispatches on the button's title text, so these strings must match the titles built in
     * buildBottomButtons exactly.
     */
    private fun buttonItemClicked(title: String) {
        when (title) {
                "选择" -> {
                    // Enters or leaves selection mode from the bottom bar, then rebuilds the bar
                    // for the new mode.
                    binding.rvList.bindingAdapter.toggle()
                    buildBottomButtons(binding.rvList.bindingAdapter.toggleMode)
                }

                "下载任务" -> {
                    openDownloadListActivity()
                }

                "登录" -> {
                    openLoginView()
                }

                "返回" -> {
                    finish()
                }

                "删除" -> {
                    startDeletingFiles()

                }

                "下载" -> {
                    // The checked models are copied into a new list before the download chain
                    // starts.
                    val selected = ArrayList(binding.rvList.bindingAdapter.getCheckedModels<OOFFileItem>())
                    if (selected.isNotEmpty()) {
                        downloadMultipleFilesSequentially(selected)
                        val title = "下载已开始"
                        val text  = "共 ${selected.size} 个文件"
                        // The tip shows for 5000 ms at the top of the screen, and tapping it opens
                        // the download list.
                        val countDown = 5000L
                        val point = ToastPosition.TOP
                        val customLayoutId  = -1
                        val customIconId = -1
                        val roundRadius = 13f
                        val padding = 12f
                        val margin = 50f
                        val arrowMinMargin = 50f
                        val listener = object : NoArgAction {
                            override fun invoke(): Any? = openDownloadListActivity()
                        }
                        val canBeDismissedByUser = true
                        val isCancelable = true
                        if (text.isBlank()) {
                            throw IllegalArgumentException("Message cannot be blank")
                        }
                        val n = ToastConfig(title, text, countDown, point, customLayoutId, customIconId, roundRadius, padding, margin, arrowMinMargin, listener, canBeDismissedByUser, isCancelable)
                        // The popup holds the activity only through a WeakReference.
                        TipPopup(WeakReference(this), n).show()
                    } else {
                        openDownloadListActivity()
                    }
                }

                "信息" -> {
                    openInfoView()
                }
            }
    }
    /**
     * Like openLoginView, this reuses the tagged fragment and shows the container over the list
     * until showFileListUI hides it.
     */
    private fun openInfoView() {
        binding.flFragment.visibility = View.VISIBLE
        val tag = "oofInfoFragment"
        val fragment = supportFragmentManager.findFragmentByTag(tag)
            ?: OneOneFiveInfoFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment, fragment, tag)
            .commit()
    }

    // ========= Header 模型 =========
    class SearchHeader
}
