/*
 * Runs an Aliyun Drive browser behind a gate check: it shows a login fragment when no access token
 * is stored, otherwise a searchable, selectable file list with a bottom action bar. Every network
 * call runs on a plain background Thread through AliApi.post and posts its result back to the main
 * looper, where updateDataAndView swaps the adapter models. The fields curFolderId,
 * currentFolderName, isSearchMode and isEditing are shared by the list callbacks, the top bar, the
 * bottom bar and the back handler. Folder navigation goes only one level down from root and back.
 * Downloads resolve a URL and hand it to the download library; deletes move files to the recycle
 * bin one by one.
 */
package com.mivavan.app.ui.ali

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.R
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.AlidiskActivityMainBinding
import com.mivavan.app.databinding.BaiduDiskItemBinding
import com.mivavan.app.databinding.CommonSearchHeaderBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.browser.DownloadListActivity
import com.mivavan.app.ui.my.MemberActivity
import com.mivavan.app.utils.ColorPalette
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.KeyboardUtils
import com.mivavan.app.utils.MembershipManager
import com.mivavan.app.utils.setEdgeEffectColor
import com.mivavan.app.utils.showToast
import com.mivavan.nativelib._Jni
import app.iconfont.SifIcon
import kotlinx.coroutines.launch
import notification.TopNotification
import org.json.JSONArray
import shelf.BottomButtonBuilder
import org.json.JSONException
import org.json.JSONObject
import theme.ThemeColors
import java.io.File
import kotlin.random.Random

// 阿里云盘主页面
class AliDiskActivity : BaseActivity<AlidiskActivityMainBinding>(0) {
    /**
     * Built lazily on first access, so the layout is inflated when BaseActivity or the code below
     * first reads binding.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AlidiskActivityMainBinding.inflate(layoutInflater)
    }

    // 状态
    private var hasShownDownloadPrompt = false
    /**
     * Tracks whether the list is in selection mode; it is inverted each time onToggle reaches its
     * end call, and the back handler reads it first.
     */
    private var isEditing = false
    private var isSearchMode = false
    /**
     * Only the initial model list given to the adapter; later loads assign the fetched list to the
     * adapter through updateDataAndView, not to this field.
     */
    private var dataArray: MutableList<AliDiskFileItem> = mutableListOf()
    /**
     * "root" marks the top folder; the back handler and toParent compare against it to decide
     * between finishing and going up.
     */
    private var curFolderId: String = "root"
    /**
     * Shown as the top-bar title whenever the list is not in selection mode.
     */
    private var currentFolderName: String = "阿里云盘"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // All UI setup waits inside the gate callback, so nothing is built when the check fails
        // and the activity redirects and finishes.
        ensurePremiumOrRedirect {
            // 确保会员后加载阿里云盘页面
            binding.qmuiTopbar.addLeftBackImageButton().apply {
                setColorFilter(ReadBookConfig.textColorInMenu)
                setOnClickListener { finish() }
            }
            binding.qmuiTopbar.setTitle("阿里云盘")
            // A missing access token means the login fragment covers the screen; with a token, the
            // list is built and loading starts at once.
            if (AliTokenManager.getAccessToken(this) == null) {
                openAliLoginView()
            } else {
                showFileListUI()
            }
            // The order matters: selection mode is left first, then the activity closes at root,
            // and only otherwise does it go back to root.
            onBackPressedDispatcher.addCallback(this) {
                if (isEditing) {
                    binding.rvList.bindingAdapter.toggle()
                    buildBottomButtons(binding.rvList.bindingAdapter.toggleMode)
                } else if (curFolderId == "root") {
                    finish()
                } else {
                    toParent()
                }
            }
        }
    }

    /**
     * 确保会员权限，未开通则跳转会员页
     */
    private fun ensurePremiumOrRedirect(onGranted: () -> Unit) {
        // When _Jni.n returns true, onGranted runs synchronously; otherwise one refresh is tried
        // and the same test is repeated before giving up.
        if (_Jni.n(Random.nextInt())) {
            onGranted()
        } else {
            // The loading dialog covers the asynchronous refresh so the user sees progress while
            // the second test is pending.
            val tipDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在验证会员...")
                .create()

            // The coroutine is tied to lifecycleScope, so it is cancelled and onGranted never runs
            // if the activity is destroyed first.
            lifecycleScope.launch {
                try {
                    tipDialog.show()
                    // The true flag and the "ali_disk_activity" tag are passed straight through;
                    // any exception is swallowed so the second test below still decides.
                    MembershipManager.refreshNativeConfig(
                        this@AliDiskActivity,
                        true,
                        "ali_disk_activity"
                    )
                } catch (e: Exception) {
                    // 刷新失败时按当前会员状态继续判断
                } finally {
                    // runCatching keeps an exception from dismiss from skipping the second test
                    // that follows.
                    runCatching { tipDialog.dismiss() }
                }

                // The same call is repeated after the refresh, so a refreshed config can let the
                // page open without a restart.
                if (_Jni.n(Random.nextInt())) {
                    onGranted()
                } else {
                    // The force_refresh_membership extra goes to MemberActivity, and finish()
                    // removes this page so back from there does not return here.
                    val intent = Intent(this@AliDiskActivity, MemberActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("force_refresh_membership", true)
                    }
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * 显示文件列表界面
     */
    fun showFileListUI() {
        // The fragment container is hidden so the list and toolbar show through, for example after
        // a login fragment was shown.
        binding.flFragment.visibility = View.GONE
        binding.llToolbarHolder.setBackgroundColor(ThemeColors.backgroundColor(this))
        binding.llToolbarHolder.onlyShowTopDivider(
            0, 0, 1,
            com.bumptech.glide.c.P(
                this,
                "separatorColor",
                ContextCompat.getColor(this, R.color.white)
            )
        )

        // initRecyclerView must set up the adapter before the asynchronous load from initData
        // posts its result, because updateDataAndView assigns models to that adapter.
        buildNavigationBar()
        initRecyclerView()
        initData()
        buildBottomButtons(isEditing = false)
    }

    /**
     * 打开阿里云盘登录界面
     */
    fun openAliLoginView() {
        // An existing fragment with the tag is reused, so repeated calls do not create a second
        // login fragment in the container.
        binding.flFragment.visibility = View.VISIBLE
        val fragment = supportFragmentManager.findFragmentByTag("aliLoginFragment")
            ?: AliLoginFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment, fragment, "aliLoginFragment")
            .commit()
    }

    /**
     * Shares the container with the login view; replace swaps out whichever of the two fragments
     * is currently there.
     */
    private fun openAliInfoView() {
        binding.flFragment.visibility = View.VISIBLE
        val fragment = supportFragmentManager.findFragmentByTag("aliInfoFragment")
            ?: AliInfoFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment, fragment, "aliInfoFragment")
            .commit()
    }

    /**
     * 构建顶部导航栏
     */
    private fun buildNavigationBar() {
        // Both sides are cleared first because this runs again on every check change and toggle,
        // and the buttons would otherwise pile up.
        binding.qmuiTopbar.removeAllLeftViews()
        binding.qmuiTopbar.removeAllRightViews()

        if (isEditing) {
            val closeIcon = IconicsDrawable(this, SifIcon.sif_close).apply {
                colorInt = com.bumptech.glide.c.G(this@AliDiskActivity, R.color.primaryText)
                sizeDp = 16
            }
            // Closing only toggles the adapter; onToggle then flips isEditing and rebuilds this
            // bar and the bottom buttons.
            binding.qmuiTopbar.addLeftTextButton("关闭", View.generateViewId())
                .setOnClickListener {
                    binding.rvList.bindingAdapter.toggle()
                    buildBottomButtons(binding.rvList.bindingAdapter.toggleMode)
                }
            binding.qmuiTopbar.setTitle(currentSelectionTitle())
            // The label reflects the state at build time, which is why the click handler below
            // rebuilds the bar after changing the selection.
            val isAllSelected = binding.rvList.bindingAdapter.isCheckedAll()
            val txt = if (isAllSelected) "取消全选" else "全选"
            binding.qmuiTopbar.addRightTextButton(txt, 0).apply {
                setTextColor(ContextCompat.getColor(this@AliDiskActivity, R.color.primaryText))
                setOnClickListener {
                    val adapter = binding.rvList.bindingAdapter
                    // Inverts the current all-checked state, so one tap checks every file row and
                    // the next unchecks them all.
                    adapter.checkedAll(!binding.rvList.bindingAdapter.isCheckedAll())
                    buildNavigationBar()
                }
            }
        } else {
            // This back button finishes the activity even inside a subfolder, unlike the system
            // back handler, which returns to root first.
            binding.qmuiTopbar.addLeftBackImageButton().apply {
                setColorFilter(ReadBookConfig.textColorInMenu)
                setOnClickListener { buttonItemClicked("返回") }
            }
            binding.qmuiTopbar.setTitle(currentFolderName)
        }

        setupNavigationBarColor()
    }

    /**
     * 构建底部按钮
     */
    private fun buildBottomButtons(isEditing: Boolean) {
        // Old buttons are removed before adding the three for the current mode: Download, Delete
        // and Info while selecting; Select, Download tasks and Info otherwise.
        binding.llToolbarHolder.removeAllViews()
        val buttonTitles = if (isEditing) listOf("下载", "删除", "信息") else listOf(
            "选择",
            "下载任务",
            "信息"
        )
        buttonTitles.forEach { title ->
            createButtonWithImageBuilder(title, isEditing)
        }
    }

    /**
     * 创建带图标和点击动作的按钮
     */
    private fun createButtonWithImageBuilder(title: String, isEditing: Boolean) {
        // Enablement is fixed when the button is built, so onChecked rebuilds the bar to keep it
        // current. Example: with 0 rows checked, Download and Delete get the "infoColor" key and
        // ignore taps.
        val iconName = getIconByTitle(title)
        val shouldEnable = if (isEditing && (title == "下载" || title == "删除")) {
            binding.rvList.bindingAdapter.getCheckedModels<AliDiskFileItem>().isNotEmpty()
        } else {
            true
        }
        // The same resolved color is used for both the text and the icon.
        val buttonColor = if (shouldEnable) "textColor" else "infoColor"
        val colorValue = com.bumptech.glide.c.P(
            this,
            buttonColor,
            ContextCompat.getColor(this, R.color.white)
        )

        val builder = BottomButtonBuilder(this)
        builder.setTitle(title)
        builder.setIcon(iconName)
        builder.textColor = colorValue
        builder.iconColor = colorValue
        // 设置点击监听器
        builder.onClick = { clickedTitle ->
            if (shouldEnable) {
                // Taps on a disabled button are dropped here, without any feedback.
                buttonItemClicked(clickedTitle)
            }
        }
        binding.llToolbarHolder.addView(builder.build(binding.llToolbarHolder))
    }

    /**
     * 按钮点击处理函数
     */
    private fun buttonItemClicked(title: String) {
        // Dispatches on the visible title text, so a title not listed here does nothing when
        // tapped.
        when (title) {
            "返回" -> finish()
            "登录" -> openAliLoginView()
            "选择" -> {
                binding.rvList.bindingAdapter.toggle()
                buildBottomButtons(binding.rvList.bindingAdapter.toggleMode)
            }
            "下载任务" -> {
                val intent = Intent(this, DownloadListActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
            "下载" -> {
                // With files checked, downloads are queued and a banner opens the download list on
                // tap; with none checked, the list opens directly.
                val selected = binding.rvList.bindingAdapter.getCheckedModels<AliDiskFileItem>()
                if (selected.isNotEmpty()) {
                    downloadMultipleFilesSequentially(selected)
                    TopNotification.show(
                        this,
                        "下载已开始",
                        "共 ${selected.size} 个文件"
                    ) {
                        val intent = Intent(this, DownloadListActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(this, DownloadListActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }
            }
            "信息" -> {
                openAliInfoView()
            }
            "删除" -> startDeletingFiles()
        }
    }

    /**
     * 获取按钮对应的图标
     */
    private fun getIconByTitle(title: String): SifIcon {
        // Any title not matched falls back to the sif_apps icon.
        return when (title) {
            "下载" -> SifIcon.sif_down
            "信息" -> SifIcon.sif_info
            "删除" -> SifIcon.sif_delete
            "登录" -> SifIcon.sif_profile
            "返回" -> SifIcon.sif_back
            "选择" -> SifIcon.sif_square_check
            "下载任务" -> SifIcon.sif_list
            else -> SifIcon.sif_apps
        }
    }

    /**
     * 获取选中项标题
     */
    private fun currentSelectionTitle(): String {
        // checkableCount only counts the file-row type set in initRecyclerView, so the search
        // header is excluded. Example: 2 of 5 files checked gives "已选择 2/5".
        val sel = binding.rvList.bindingAdapter.checkedCount
        val total = binding.rvList.bindingAdapter.checkableCount
        return "已选择 $sel/$total"
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // Adds 16dp of horizontal padding while keeping the vertical padding, and turns off
        // clipToPadding so rows scroll through the padded area.
        binding.rvList.setEdgeEffectColor(ThemeColors.primaryColor(this))
        binding.rvList.layoutManager = HoverLinearLayoutManager(this)
        binding.rvList.setPadding(
            QMUIDisplayHelper.dpToPx(16),
            binding.rvList.paddingTop,
            QMUIDisplayHelper.dpToPx(16),
            binding.rvList.paddingBottom
        )
        binding.rvList.clipToPadding = false
        // Two row types are registered: the search header and the file rows; each needs a model
        // class so onBind can tell them apart.
        binding.rvList.setup {
            // 添加SearchHeader支持
            addType<SearchHeader>(R.layout.common_search_header)

            addType<AliDiskFileItem>(R.layout.baidu_disk_item)
            onBind {
                // Branches on the model class, because header and file rows share this single bind
                // callback.
                when (val model = getModel<Any>()) {
                    is SearchHeader -> {
                        val headerBinding = getBinding<CommonSearchHeaderBinding>()
                        val searchInput = headerBinding.searchEditText
                        val searchContainer = headerBinding.searchContainer
                        searchContainer.setRadius(QMUIDisplayHelper.dpToPx(20))
                        searchContainer.setBackgroundColor(
                            com.bumptech.glide.c.P(
                                this@AliDiskActivity,
                                "bgColorSecondary",
                                ContextCompat.getColor(this@AliDiskActivity, R.color.md_light_primary_text)
                            )
                        )
                        val searchIcon = IconicsDrawable(this@AliDiskActivity, SifIcon.sif_search).apply {
                            colorInt = com.bumptech.glide.c.P(
                                this@AliDiskActivity,
                                "infoColor",
                                ContextCompat.getColor(this@AliDiskActivity, R.color.white)
                            )
                            sizeDp = 16
                        }
                        headerBinding.searchButton.setImageDrawable(searchIcon)
                        // Cancel appears on focus; on blur it hides only if the field is empty, so
                        // a typed query keeps its cancel button.
                        searchInput.setOnFocusChangeListener { _, hasFocus ->
                            headerBinding.cancelText.visibility = if (hasFocus) {
                                View.VISIBLE
                            } else if (headerBinding.searchEditText.text.isEmpty()) {
                                View.GONE
                            } else {
                                headerBinding.cancelText.visibility
                            }
                        }
                        // Only the IME search action starts a search; returning true consumes it,
                        // and isSearchMode tells cancel to reload the folder afterwards.
                        searchInput.setOnEditorActionListener { v, actionId, _ ->
                            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                this@AliDiskActivity.binding.qmuiEmptyView.show(true)
                                isSearchMode = true
                                performSearch(v.text.toString())
                                true
                            } else {
                                false
                            }
                        }
                        // Cancel clears the field, focus and keyboard, and reloads the current
                        // folder only when search results are on screen.
                        headerBinding.cancelText.setOnClickListener {
                            headerBinding.searchEditText.text.clear()
                            headerBinding.searchEditText.clearFocus()
                            headerBinding.cancelText.visibility = View.GONE
                            KeyboardUtils.hideSoftInput(headerBinding.searchEditText)
                            if (isSearchMode) {
                                isSearchMode = false
                                getFileListByParent(curFolderId)
                            }
                        }
                        headerBinding.sortButton.visibility = View.GONE
                    }
                    is AliDiskFileItem -> {
                        val itemBinding = getBinding<BaiduDiskItemBinding>()
                        val ivFileIcon = itemBinding.ivFileIcon
                        val tvFileName = itemBinding.tvFileName
                        val rightContainer = itemBinding.flRight
                        val cbCheckbox = itemBinding.cbCheckbox
                        val ivArrow = itemBinding.ivArrow
                        val tvFileTime = itemBinding.tvTime
                        val tvFileSize = itemBinding.tvSize
                        val tvFileExt = itemBinding.tvExt
                        // Each row draws only a 1px bottom divider in the theme separator color.
                        itemBinding.cvContent.onlyShowBottomDivider(0, 0, 1, ThemeColors.separatorColor(this@AliDiskActivity))
                        tvFileName.text = model.name
                        tvFileName.setTextColor(ThemeColors.textColor(this@AliDiskActivity))
                        // Folders get a fixed light-blue icon with no size or extension badge;
                        // files get a type-based color plus size and extension.
                        if (model.isDir) {
                            val folderIcon = IconicsDrawable(this@AliDiskActivity, SifIcon.sif_folder_ios).apply {
                                colorInt = Color.parseColor("#70CDFC")
                                sizeDp = 24
                            }
                            ivFileIcon.setImageDrawable(folderIcon)
                            tvFileExt.visibility = View.GONE
                            tvFileSize.visibility = View.GONE
                            tvFileTime.text = model.updatedAt
                            tvFileTime.setTextColor(ThemeColors.infoColor(this@AliDiskActivity))
                        } else {
                            val fileIcon = IconicsDrawable(this@AliDiskActivity, SifIcon.sif_file_fill).apply {
                                colorInt = ColorPalette.colorForFileType(model.name)
                                sizeDp = 24
                            }
                            ivFileIcon.setImageDrawable(fileIcon)
                            // An extension badge is shown only when the name has a dot. Example:
                            // "report.pdf" gives "PDF"; "README" gives "" and the badge stays
                            // hidden.
                            val ext = model.name.substringAfterLast(".", "").uppercase()
                            if (ext.isNotEmpty()) {
                                if (ext != model.name.uppercase()) {
                                    tvFileExt.visibility = View.VISIBLE
                                    tvFileExt.text = ext
                                    tvFileExt.setTextColor(-1)
                                } else {
                                    tvFileExt.visibility = View.GONE
                                }
                            } else {
                                tvFileExt.visibility = View.GONE
                            }
                            val sizeText = CommonUtils.formatFileSize(model.size)
                            tvFileSize.visibility = View.VISIBLE
                            tvFileSize.text = sizeText
                            tvFileSize.setTextColor(ThemeColors.infoColor(this@AliDiskActivity))
                            tvFileTime.text = model.updatedAt
                            tvFileTime.setTextColor(ThemeColors.infoColor(this@AliDiskActivity))
                        }
                        // In selection mode every row shows a checkbox whose state is read from
                        // the adapter's checked models, and the arrow is hidden.
                        if (this@setup.toggleMode) {
                            cbCheckbox.visibility = View.VISIBLE
                            rightContainer.visibility = View.VISIBLE
                            ivArrow.visibility = View.GONE
                            cbCheckbox.isChecked = this@setup.getCheckedModels<Any>().contains(model)
                        } else {
                            cbCheckbox.visibility = View.GONE
                            // Outside selection mode, only folders show the forward arrow; the
                            // right container is hidden for files.
                            if (model.isDir) {
                                rightContainer.visibility = View.VISIBLE
                                ivArrow.visibility = View.VISIBLE
                                val arrowIcon = IconicsDrawable(this@AliDiskActivity, SifIcon.sif_forward_light).apply {
                                    colorInt = com.bumptech.glide.c.P(
                                        this@AliDiskActivity,
                                        "infoColor",
                                        ContextCompat.getColor(this@AliDiskActivity, R.color.white)
                                    )
                                    sizeDp = 16
                                }
                                ivArrow.setImageDrawable(arrowIcon)
                            } else {
                                rightContainer.visibility = View.GONE
                                ivArrow.visibility = View.GONE
                            }
                        }
                        // Setting the title on every bind keeps the selection count or folder name
                        // in the top bar in step after each rebind.
                        val title = if (this@setup.toggleMode) currentSelectionTitle() else currentFolderName
                        this@AliDiskActivity.binding.qmuiTopbar.setTitle(title)
                    }
                }
            }
            // Only file rows react; the row is rebound and, in selection mode, both bars are
            // rebuilt so counts and button enablement follow.
            onChecked { position, _, _ ->
                if (getModel<Any>(position) is AliDiskFileItem) {
                    notifyItemChanged(position)
                    if (toggleMode) {
                        buildNavigationBar()
                        buildBottomButtons(true)
                    }
                }
            }
            // Only the call with end set does the work, so isEditing flips once per mode change
            // rather than once per row.
            onToggle { _, toggleMode, end ->
                if (end) {
                    val title = if (toggleMode) currentSelectionTitle() else currentFolderName
                    this@AliDiskActivity.binding.qmuiTopbar.setTitle(title)
                    // Leaving selection mode unchecks everything, so re-entering starts with
                    // nothing selected.
                    if (!toggleMode) {
                        checkedAll(false)
                    }
                    isEditing = !isEditing
                    buildNavigationBar()
                    buildBottomButtons(toggleMode)
                    // A full rebind is needed because every row switches between checkbox and
                    // arrow layouts.
                    notifyDataSetChanged()
                }
            }
            // Taps on the row or its checkbox flip that row's check in selection mode; otherwise
            // they open the folder or download the file.
            onClick(R.id.cv_content, R.id.cb_checkbox) {
                val model = getModel<Any>()
                if (model is AliDiskFileItem) {
                    if (this@setup.toggleMode) {
                        val checked = this@setup.getCheckedModels<Any>().contains(model)
                        this@setup.setChecked(layoutPosition, !checked)
                    } else {
                        this@AliDiskActivity.onItemClick(model)
                    }
                }
            }
            // A long press toggles selection mode, and when that enters it, the pressed row is
            // checked right away.
            onLongClick(R.id.cv_content) {
                this@setup.toggle()
                if (this@setup.toggleMode) {
                    this@setup.setChecked(layoutPosition, true)
                }
                buildBottomButtons(this@setup.toggleMode)
            }
        }.models = dataArray

        // The header is added after setup as the first row; limiting checks to the file-row layout
        // keeps select-all and counts off the header.
        val adapter = binding.rvList.bindingAdapter
        adapter.addHeader(SearchHeader())
        adapter.checkableItemTypeList = intArrayOf(R.layout.baidu_disk_item).toList()
    }

    /**
     * Has no fields; only its class is used to pick the header layout in onBind.
     */
    class SearchHeader

    /**
     * 初始化数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // Loading goes through the drive-id step first, since every list request sends the stored
        // drive id.
        ensureDriveIdThenList()
    }

    /**
     * 获取指定文件夹下的文件列表
     */
    private fun getFileListByParent(parentId: String) {
        // Shows the loading view, lists parentId on a background thread, and posts the result to
        // the main thread. A null response or missing "items" yields an empty list and the "没有文件"
        // view.
        binding.qmuiEmptyView.show(true)
        Thread {
            val body = JSONObject()
            body.put("drive_id", AliTokenManager.getDriveId(this))
            body.put("parent_file_id", parentId)
            val result = AliApi.post(this, "https://openapi.alipan.com/adrive/v1.0/openFile/list", body)
            val items = result?.optJSONArray("items") ?: JSONArray()
            val fileList = parseFileList(items)
            Handler(Looper.getMainLooper()).post { updateDataAndView(fileList) }
        }.start()
    }

    /**
     * 文件项点击处理
     */
    fun onItemClick(model: AliDiskFileItem) {
        // Opening a folder replaces the current id and name with no history, so back from any
        // depth returns straight to root.
        if (model.isDir) {
            curFolderId = model.fileId
            currentFolderName = model.name
            isSearchMode = false
            getFileListByParent(model.fileId)
            return
        }

        // 检查文件格式是否支持
        val suffix = FileUtils.getExtension(model.name)
        // Files whose extension FileUtils does not report as supported get a toast and are not
        // downloaded.
        if (!FileUtils.isSupportedFormat(suffix)) {
            showToast("文件格式不支持", 0)
            return
        }

        downloadOneFile(model) {
            // The completion callback may run on a background thread, so the banner is posted to
            // the main looper.
            Handler(Looper.getMainLooper()).post {
                TopNotification.show(this, "下载已开始", model.name) {
                    val intent = Intent(this, DownloadListActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Since no folder stack is kept, this always reloads the top level rather than the folder one
     * level up.
     */
    private fun toParent() {
        // 如果已经是根目录，则直接关闭页面
        if (curFolderId == "root") {
            finish()
            return
        }

        // 返回到根目录
        curFolderId = "root"
        currentFolderName = "阿里云盘"
        isSearchMode = false
        getFileListByParent("root")
    }

    /**
     * Missing keys become empty strings through optString and size defaults to 0; getJSONObject
     * throws if an element is not an object.
     */
    @Throws(JSONException::class)
    private fun parseFileList(jsonArray: JSONArray): List<AliDiskFileItem> {
        val list = ArrayList<AliDiskFileItem>()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val jsonObject = jsonArray.getJSONObject(i)
            list.add(
                AliDiskFileItem(
                    jsonObject.optString("file_id"),
                    jsonObject.optString("name"),
                    jsonObject.optString("type"),
                    jsonObject.optLong("size", 0L),
                    jsonObject.optString("updated_at"),
                    jsonObject.optString("parent_file_id")
                )
            )
        }
        return list
    }

    /**
     * 搜索文件
     */
    private fun performSearch(query: String) {
        // The request carries only the drive id and a "name match" query, with no parent id, so
        // results come from the whole drive rather than the current folder.
        binding.qmuiEmptyView.show(true)
        Thread {
            val searchQuery = "name match '$query'"
            val body = JSONObject()
            body.put("drive_id", AliTokenManager.getDriveId(this))
            body.put("query", searchQuery)
            val result = AliApi.post(this, "https://openapi.alipan.com/adrive/v1.0/openFile/search", body)
            val items = result?.optJSONArray("items") ?: JSONArray()
            val fileList = parseFileList(items)
            Handler(Looper.getMainLooper()).post { updateDataAndView(fileList) }
        }.start()
    }

    /**
     * 更新数据和视图
     */
    private fun updateDataAndView(fileList: List<AliDiskFileItem>) {
        // Replaces the whole model list, so search results and folder listings never mix; an empty
        // list swaps the loading view for the empty message.
        binding.rvList.models = fileList
        if (fileList.isEmpty()) {
            binding.qmuiEmptyView.show("没有文件", "")
        } else {
            binding.qmuiEmptyView.hide()
        }
    }

    /**
     * 获取下载地址并下载单个文件
     */
    private fun downloadOneFile(fileItem: AliDiskFileItem, completion: () -> Unit) {
        // It first asks for file info and uses its "url"; only when that is null or empty does it
        // call getDownloadUrl with the same body.
        Thread {
            val body = JSONObject()
            body.put("drive_id", AliTokenManager.getDriveId(this))
            body.put("file_id", fileItem.fileId)
            val fileInfo = AliApi.post(this, "https://openapi.alipan.com/adrive/v1.0/openFile/get", body)
            var downloadUrl = fileInfo?.optString("url")
            val fileName = fileInfo?.optString("name") ?: fileItem.name
            if (downloadUrl.isNullOrEmpty()) {
                val urlInfo = AliApi.post(
                    this,
                    "https://openapi.alipan.com/adrive/v1.0/openFile/getDownloadUrl",
                    body
                )
                downloadUrl = urlInfo?.optString("url")
            }
            // On failure a toast is shown but completion still runs, so a batch goes on to the
            // next file. Example: when 3 files are queued and the second fails, the third is still
            // submitted.
            if (!downloadUrl.isNullOrEmpty()) {
                downloadFile(downloadUrl, fileName, completion)
            } else {
                Handler(Looper.getMainLooper()).post { showToast("无法获取下载地址", 0) }
                Handler(Looper.getMainLooper()).post { completion() }
            }
        }.start()
    }

    /**
     * 下载单个文件
     */
    private fun downloadFile(url: String, filename: String, completion: () -> Unit) {
        val request = com.download.library.DownloadImpl.with(applicationContext)
        request.downloadTask.setUrl(url)
        // The Content-Disposition header carries the drive's file name so the download library can
        // name the saved file.
        val contentDisposition = "attachment; filename=\"${filename}\""
        request.downloadTask.setContentDisposition(contentDisposition)

        request.enqueue(object : com.download.library.DownloadListenerAdapter() {
            // Errors show a toast on the main thread; on success the downloaded file is copied
            // into the "upload" folder.
            override fun onResult(throwable: Throwable?, path: Uri, url: String, extra: com.download.library.Extra): Boolean {
                if (throwable != null) {
                    Handler(Looper.getMainLooper()).post {
                        this@AliDiskActivity.showToast("下载失败，${throwable.localizedMessage}", 0)
                    }
                    return false
                }

                try {
                    val sourceFile = File(path.path!!)//这里就是下载成功之后的文件.
                    val targetPath = FileUtils.getFolderPath("upload")

                    // Both paths are made canonical so the parent check below compares resolved
                    // directories, not raw strings.
                    val targetDir = File(targetPath, ".").canonicalFile
                    val targetFile = File(targetPath, filename)
                    // A name that resolves outside the upload folder, such as "../x.txt", is not
                    // copied.
                    if (targetFile.canonicalFile.parentFile != targetDir) {
                        return false
                    }

                    // Passing true overwrites an existing file of the same name in the upload
                    // folder.
                    sourceFile.copyTo(targetFile, true)
                } catch (excption: Exception) {
                    // 复制失败时忽略
                }

                return false
            }
        })
        // Completion runs right after enqueue, not when the transfer ends, so callers only wait
        // for the job to be submitted.
        completion()
    }

    /**
     * 批量下载文件
     */
    private fun downloadMultipleFilesSequentially(filesArray: List<AliDiskFileItem>) {
        // Recursion stops on an empty list. Example: [a, b, c] submits a, and a's completion
        // submits b, then c, then the call on the empty list returns.
        if (filesArray.isEmpty()) {
            return
        }
        // 提交当前文件后继续处理剩余文件
        downloadOneFile(filesArray.first()) { downloadMultipleFilesSequentially(filesArray.drop(1)) }
    }

    /**
     * 开始删除文件
     */
    private fun startDeletingFiles() {
        val selectedFiles = binding.rvList.bindingAdapter.getCheckedModels<AliDiskFileItem>()
        // The checked items are captured here, so the dialog acts on this snapshot even if the
        // selection changes later.
        if (selectedFiles.isEmpty()) { showToast("请先选择文件", 0); return }
        // The confirmation lists every selected name, one per line.
        val preview = selectedFiles.joinToString("\n") { it.name }
        val message = "确认删除以下文件？\n$preview"
        QMUIDialog.MessageDialogBuilder(this)
            .setMessage(message)
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("确定") { dialog, _ ->
                deleteMultipleFiles(selectedFiles)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * 删除多个文件
     */
    private fun deleteMultipleFiles(files: List<AliDiskFileItem>) {
        // Each call returns at once; the work runs on a new thread, so the dialog is never
        // blocked.
        if (files.isEmpty()) return

        // 逐个移入回收站，每处理一个后刷新当前目录
        Thread {
            val item = files.first()
            val body = JSONObject()
            body.put("drive_id", AliTokenManager.getDriveId(this))
            body.put("file_id", item.fileId)
            // Files are moved to the recycle bin, not removed for good, and the response is not
            // checked.
            AliApi.post(this, "https://openapi.alipan.com/adrive/v1.0/openFile/recyclebin/trash", body)
            // The next file is started before this step's refresh is posted, so n files cause n
            // list reloads, one from each thread.
            deleteMultipleFiles(files.drop(1))
            Handler(Looper.getMainLooper()).post { getFileListByParent(curFolderId) }
        }.start()
    }

    // 启动后确保获取默认 DriveId，再加载当前目录
    private fun ensureDriveIdThenList() {
        Thread {
            // Drive info is requested only when no drive id is stored; a null response saves
            // nothing, and the listing below still runs.
            if (AliTokenManager.getDriveId(this) == null) {
                val driveInfo = AliApi.post(
                    this,
                    "https://openapi.alipan.com/adrive/v1.0/user/getDriveInfo",
                    JSONObject()
                )
                if (driveInfo != null) {
                    AliTokenManager.saveDriveId(this, driveInfo.optString("default_drive_id"))
                    AliTokenManager.saveBackupDriveId(this, driveInfo.optString("backup_drive_id"))
                    AliTokenManager.saveResourceDriveId(this, driveInfo.optString("resource_drive_id"))
                }
            }
            // The listing is posted to the main thread because getFileListByParent touches the
            // empty view before it starts its own thread.
            Handler(Looper.getMainLooper()).post { getFileListByParent(curFolderId) }
        }.start()
    }
}
