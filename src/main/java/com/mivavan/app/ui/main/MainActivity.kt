/*
 * Runs the bookshelf screen: one RecyclerView shows a search header row, then categories (BookCat)
 * and books (Book), either as a cover grid or as a list, with a selection mode for batch actions.
 * onActivityCreated builds the list, starts the data load, builds the title and bottom bars, and
 * then picks the startup path: the cached-config task when restoreConfigCache succeeds, auto login
 * when it does not. selectionModel is the shared state. setupTitleBar, buildBottomButtons,
 * updateTitle and the delete, move and share branches all read it, and enterEditMode changes it
 * and then rebuilds both bars. Bottom buttons are matched by their localized title in
 * onBottomActionClicked. Data loading, membership checks, renames and sharing run as coroutines,
 * mostly in lifecycleScope.
 */
package com.mivavan.app.ui.main

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import android.content.res.ColorStateList
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.kotlin.px2dp
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.R
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.base.RetryUploadRunnable
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.data.entities.Channel
import com.mivavan.app.databinding.BookshelfHeaderBinding
import com.mivavan.app.databinding.BookshelfMainBinding
import com.mivavan.app.help.NewVersionAvailable
import com.mivavan.app.help.book.BookUriHelper
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.help.coroutine.CoroutineTask
import com.mivavan.app.ui.ali.ActionDispatcher
import com.mivavan.app.ui.ali.AliDiskActivity
import com.mivavan.app.ui.baidu.BaiduDiskActivity
import com.mivavan.app.ui.book.mark.BooksWithMarkFragment
import com.mivavan.app.ui.book.note.BooksWithNoteFragment
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.book.read.config.ChannelConfigDialog
import com.mivavan.app.ui.bookcat.BookCatAndTagsActivity
import com.mivavan.app.ui.bookcat.BookCatFragment
import com.mivavan.app.ui.bookshelf.BookshelfSettingFragment
import com.mivavan.app.ui.bookshelf.SystemSettingFragment
import com.mivavan.app.ui.browser.DownloadListActivity
import com.mivavan.app.ui.cover.CoverImageContract
import com.mivavan.app.ui.main.helper.BookPackHelper
import com.mivavan.app.ui.main.helper.ShareBookAction
import com.mivavan.app.ui.main.helper.ShareCategoryAction
import com.mivavan.app.ui.main.helper.SizeCalcAction
import com.mivavan.app.ui.metadata.BookMetadataActivity
import com.mivavan.app.ui.metadata.MetadataSource
import com.mivavan.app.ui.my.MemberActivity
import com.mivavan.app.ui.widget.dialog.DialogButton
import com.mivavan.app.ui.widget.dialog.LightBottomSheetDialog
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import com.mivavan.app.utils.EdgeEffectColorFactory
import com.mivavan.app.utils.EventBusObserver
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.MembershipManager
import com.mivavan.app.utils.MembershipStorage
import com.mivavan.app.utils.RenewPrompt
import com.mivavan.app.utils.SummitApiUtil
import com.mivavan.app.utils.showToast
import com.mivavan.app.utils.UserUuidHelper
import com.mivavan.app.utils.VerifyOnlinePrompt
import com.mivavan.app.utils.KeyboardUtils
import com.mivavan.app.utils.showDialogFragment
import com.mivavan.timeguardlib._Jni
import alert.AlertDialogBuilder
import appcontext.AppContextProvider
import dialog.DialogUtils
import app.cover.web.CoverImageInput
import app.iconfont.SifIcon
import logging.AppLogger
import app.nativebridge.NativeBridge
import paths.ChapterParser
import shelf.BottomButtonBuilder
import app.ui.overlay.SelectionHelper
import app.ui.overlay.SelectionState
import theme.ThemeColors
import timeguard.TimeGuard
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import landau.sweb.SummitWebActivity

/**
 * 书架/主 Activity，直接承载书架列表（Book + BookCat）。
 */
class MainActivity : BaseActivity<BookshelfMainBinding>() {

    /**
     * Inflated on first access. The SYNCHRONIZED lazy gives concurrent first readers one shared
     * instance.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BookshelfMainBinding.inflate(layoutInflater)
    }

    /**
     * updateTitle uses currentCatName as the title only when it equals one of DEFAULT_CATEGORIES.
     */
    companion object {

        /** 书架显示的默认几项 */
        @JvmField
        val DEFAULT_CATEGORIES = listOf("全部", "未分类", "最近阅读", "最近下载")
    }

    // 当前要挂载到封面设置的目标
    var pendingCoverTarget: Any? = null
    /**
     * Initial model list given to the adapter in initRecyclerView. showShelfItems later assigns
     * the loaded items as the models.
     */
    val pendingBooks = ArrayList<Any>()

    /**
     * exitSearchMode returns at once unless this is true, and it resets this flag together with
     * searchText and searchJob.
     */
    var searchMode = false
    var searchText: String = ""
    var currentCat: BookCat? = null
    /**
     * Single selection state for the screen. initRecyclerView observes its summary LiveData and
     * hands it to SelectionHelper, and selectionEnabled switches the title bar and bottom bar
     * between normal and edit layouts.
     */
    val selectionModel = SelectionState()
    val shelfHelper = lazy(ActivityAction(this, 0))
    /**
     * Assigned in initRecyclerView. selectionHelper below uses !!, so reading it before
     * initRecyclerView has run throws.
     */
    var shelfController: SelectionHelper? = null
    val selectionHelper: SelectionHelper get() = shelfController!!
    /**
     * onNewIntent sets this when the intent carries extra_handle_upload. onResume clears it and
     * posts RetryUploadRunnable after 500 ms.
     */
    var handleUploadOnResume = false
    var lastCheckTime = 0L
    /**
     * loadBooksData fills this from the curCatName preference, with an empty default.
     * setupTitleBar shows a back button when it is non-empty and the hamburger menu button when it
     * is empty.
     */
    var currentCatName: String? = null
    /**
     * Incremented once per loadBookCover call, before the cover source is chosen.
     */
    var coverLoadCount = 0
    var pendingItems: List<Any>? = null
    var menuFragment: BookshelfMenuFragment? = null

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the activity starts. The FENGMIAN action launches it after storing the target item in
     * pendingCoverTarget.
     */
    val coverPicker: ActivityResultLauncher<CoverImageInput> =
        registerForActivityResult(CoverImageContract(), CoverPickResultHandler(this))


    /**
     * A second launcher start (not task root, ACTION_MAIN with CATEGORY_LAUNCHER) finishes right
     * after super.onCreate, so no extra shelf stacks on the existing task. Both paths call
     * installSplashScreen before super.onCreate, as the splash screen API requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 不是任务根且由桌面图标启动时直接结束，避免重复创建
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action == Intent.ACTION_MAIN
        ) {
            installSplashScreen()
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    /**
     * mainStartupCoroutine starts only after super.onPostCreate has finished. Because it runs in
     * lifecycleScope, it is cancelled when the activity is destroyed.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        lifecycleScope.launch { mainStartupCoroutine(this@MainActivity, savedInstanceState) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The bottom bar takes the theme background colour. The call below turns on only a top
        // divider, with zero left and right insets and height 1.
        binding.bottomBar.setBackgroundColor(ThemeColors.backgroundColor(this))
        binding.bottomBar.onlyShowTopDivider(
            0,
            0,
            1,
            com.bumptech.glide.c.P(this, "separatorColor", ContextCompat.getColor(this, R.color.white))
        )

        // A throw from the native call is swallowed so that the layout setup below still runs.
        try {
            TimeGuard.loadState
            _Jni.g(3)
        } catch (_: Throwable) {
        }

        // Exceptions from this call are ignored so they cannot stop the list setup. The cache
        // check that chooses the startup path is made again further down.
        try {
            restoreConfigCache()
        } catch (_: Throwable) {
        }

        // Order matters here. initRecyclerView creates the adapter and shelfController, and
        // showShelfItems needs selectionHelper once loadBooksData delivers items. The bars are
        // built afterwards from the current selectionModel.
        initRecyclerView()
        loadBooksData()
        setupTitleBar()
        buildBottomButtons()

        // 左侧书架设置菜单（固定容器 + Fragment）
        val existing = supportFragmentManager.findFragmentById(R.id.fl_left_menu_container)
        if (existing is BookshelfMenuFragment) {
            menuFragment = existing
            if (!existing.isHidden) {
                // commitNowAllowingStateLoss applies the hide synchronously and does not throw if
                // the instance state has already been saved.
                supportFragmentManager.beginTransaction()
                    .hide(existing)
                    .commitNowAllowingStateLoss()
            }
            binding.flLeftMenuContainer.visibility = View.GONE
        } else if (menuFragment == null) {
            menuFragment = BookshelfMenuFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_left_menu_container, menuFragment!!)
                .hide(menuFragment!!)
                .commit()
            binding.flLeftMenuContainer.visibility = View.GONE
        }

        // Fragment results sent under the key channelConfigResult are delivered to a
        // CoverPickResultHandler while this activity is at least started.
        supportFragmentManager.setFragmentResultListener(
            "channelConfigResult",
            this,
            CoverPickResultHandler(this)
        )

        // The callback is registered disabled (false). A disabled OnBackPressedCallback is not
        // invoked, so back presses reach MainDialogCallback index 2 only after it is enabled.
        onBackPressedDispatcher.addCallback(this, false, MainDialogCallback(this, 2))

        // true only for a cache that is at most 72 hours old and decrypts. Every false path also
        // clears the cache, so auto login runs instead.
        val hasCachedConfig = restoreConfigCache()

        if (hasCachedConfig) {
            lifecycleScope.launch { startupTaskCoroutine(this@MainActivity) }
        } else {
            AppLogger.log("MainActivity: performAutoLogin: 启动协程")
            lifecycleScope.launch { autoLoginCoroutine(this@MainActivity) }
        }

        // Only a fresh launcher start, not a recreation with saved state, can jump straight to
        // ReadBookActivity. That happens when the defaultToRead check returns true.
        if (savedInstanceState == null) {
            val intent = intent
            if (intent != null && intent.action == Intent.ACTION_MAIN && intent.categories != null && intent.categories!!.contains(
                    Intent.CATEGORY_LAUNCHER
                )
            ) {
                val defaultToRead = com.bumptech.glide.c.O(this, "defaultToRead", false)
                if (defaultToRead) {
                    val readIntent = Intent(this, ReadBookActivity::class.java)
                    readIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(readIntent)
                }
            }
        }
    }

    // 注册 LiveEventBus 事件监听
    override fun observeLiveBus() {
        // Each event key goes to a MainDialogCallback with its own index (3, 5, 7, 9, 10), wrapped
        // in EventBusObserver. Observing with this activity as owner ties every subscription to
        // its lifecycle.
        LiveEventBus.get("RECREATE", String::class.java).observe(
            this,
            EventBusObserver<String>(MainDialogCallback(this, 3))
        )
        LiveEventBus.get("notifyMain", Boolean::class.java).observe(
            this,
            EventBusObserver<Boolean>(MainDialogCallback(this, 5))
        )

        LiveEventBus.get("upConfig", Boolean::class.java)
            .observe(this, EventBusObserver<Boolean>(MainDialogCallback(this, 7)))

        LiveEventBus.get("bookshelfLayoutChanged", String::class.java)
            .observe(this, EventBusObserver<String>(MainDialogCallback(this, 9)))

        LiveEventBus.get("upBookshelf", String::class.java)
            .observe(this, EventBusObserver<String>(MainDialogCallback(this, 10)))
    }

    /**
     * RECREATE 事件：重建当前界面
     */
    fun onRecreateEvent(it: String) {
        // Calls the superclass recreate directly for the RECREATE event. The event's string value
        // is not used.
        super.recreate()
    }

    override fun onResume() {
        super.onResume()

        // The membership refresh below runs only when a non-empty token is stored.
        val appContext = applicationContext
        val savedToken = MembershipStorage.getToken(appContext)
        if (!savedToken.isNullOrEmpty()) {
            val nowMs = try {
                TimeGuard.loadState
                _Jni.c()
            } catch (_: Throwable) {
                0L
            }
            // The native time value is used when it is positive. Zero or a thrown error falls back
            // to System.currentTimeMillis().
            val nowOrSystem = if (nowMs > 0L) nowMs else System.currentTimeMillis()
            // 防抖：一分钟内回到前台不重复刷新会员状态
            val lastMs = MembershipManager.lastAttemptTime
            val elapsed = nowOrSystem - lastMs
            // A refresh runs when there was no earlier attempt, when the clock went backwards
            // (negative elapsed), or when at least 60000 ms have passed. Example: last=100000 and
            // now=130000 give 30000, so it is skipped. The time is stored before the launch, so a
            // quick second resume is debounced even while the first refresh is still running.
            if (lastMs <= 0L || elapsed < 0L || elapsed >= 60_000L) {
                MembershipManager.lastAttemptTime = nowOrSystem
                MembershipManager.scope.launch { MembershipManager.refreshMembershipStatus(appContext, false) }
            }
        }

        // Set only by onNewIntent. Android calls onNewIntent before onResume when an existing
        // instance is brought to the front, so the flag is seen here.
        if (handleUploadOnResume) {
            // 重置标志
            handleUploadOnResume = false
            // 延迟处理，确保界面加载完成
            binding.root.postDelayed(RetryUploadRunnable(this, 0), 500L)
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            TimeGuard.loadState
            _Jni.g(1)
        } catch (_: Throwable) {
        }
        // Once the system clock passes this fixed millisecond cutoff, every onStart offers an
        // upgrade sheet. Looking up the tag first stops repeated starts from stacking copies while
        // one is showing.
        if (System.currentTimeMillis() > 1774972800000L) {
            val tag = "VersionExpireDialog"
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                LightBottomSheetDialog.createBottomSheetDialog(
                    null,
                    "此版本已过期，请升级到新版",
                    listOf(
                        DialogButton("立即升级", null, ActivityAction(this, 8)),
                    ),
                    cancelText = "取消"
                ).show(supportFragmentManager, tag)
            }
        }
    }

    /**
     * The overflow item's icon is replaced with a 16 dp IconicsDrawable coloured with the
     * textColorInMenu value. Returning true shows the menu.
     */
    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.common_menu_threedots, menu)
        val moreItem = menu.findItem(R.id.menu_threedots)
        val iconDrawable = IconicsDrawable(this, SifIcon.sif_more).apply {
            colorInt = com.bumptech.glide.c.P(
                this@MainActivity,
                "textColorInMenu",
                ContextCompat.getColor(this@MainActivity, R.color.md_light_primary_text)
            )
            sizeDp = 16
        }
        moreItem.icon = iconDrawable
        return true
    }

    /**
     * Returns true for every item, so every selection is reported as consumed.
     */
    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        super.onCompatOptionsItemSelected(item)
        item.itemId
        return true
    }

    /**
     * After a configuration change in grid mode, the column count is recomputed for the new width.
     * List mode, or a manager that is not a HoverGridLayoutManager, is left untouched.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 当屏幕旋转时，重新设置GridLayoutManager的spanCount
        if (!com.bumptech.glide.c.O(AppContextProvider.appContext(), "shelfUseListMode", false)) {
            val newColumns = computeColumnCount()

            (binding.recyclerView.layoutManager as? HoverGridLayoutManager)?.let { layoutManager ->
                layoutManager.spanCount = newColumns
                // The span lookup is rebuilt with the new column count, so full-width rows still
                // span every column.
                layoutManager.spanSizeLookup = ConfigurationChangedSpanSizeLookup(this, newColumns)
                // Setting the same manager again and calling notifyDataSetChanged forces every row
                // to be laid out again with the new spans.
                binding.recyclerView.layoutManager = layoutManager
                binding.recyclerView.bindingAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // bookHelpCoroutine runs through CoroutineTask.async, not lifecycleScope, whose jobs end
        // with the destroyed lifecycle.
        CoroutineTask.async(block = bookHelpCoroutine)

        // 移除左侧菜单 Fragment 并重置引用
        menuFragment?.let { frag ->
            if (frag.isAdded) {
                // The fragment is removed only while it is still added. The reference is cleared
                // either way, so a later onActivityCreated can create a fresh one.
                supportFragmentManager.beginTransaction()
                    .remove(frag)
                    .commit()
            }
            menuFragment = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the flag is set here. The delayed upload retry happens in the onResume that
        // follows.
        if (intent.getBooleanExtra("extra_handle_upload", false)) {
            handleUploadOnResume = true
        }
    }


    /**
     * loadBooksData cancels this job and replaces it, so only the newest shelf load keeps running.
     */
    var booksLoadJob: Job? = null

    /**
     * exitSearchMode cancels this job so a pending search cannot deliver results after the shelf
     * is restored.
     */
    var searchJob: Job? = null

    /**
     * 退出搜索模式并恢复书架列表
     */
    fun exitSearchMode() {
        // Calling this when not searching does nothing, including no reload.
        if (!searchMode) return

        searchMode = false
        searchText = ""
        searchJob?.cancel()

        // 恢复headerView为初始状态
        val headerPosition =
            binding.recyclerView.bindingAdapter.headerCount - 1

        // headerCount - 1 is the last header row. With the single MainPlaceholder added in
        // initRecyclerView that is position 0; with no header it is -1 and the reset is skipped.
        if (headerPosition >= 0) {
            // The holder is null when the header is scrolled off screen. Then its views are not
            // reset, but the search state is still cleared and the data reload still runs.
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(headerPosition)
            if (holder != null) {
                val itemView = holder.itemView
                // 使用 ViewBinding 获取视图
                val binding = BookshelfHeaderBinding.bind(itemView)
                val searchInput = binding.searchInput
                val cancelBtn = binding.cancelSearchText
                val sortBtn = binding.sortIcon

                cancelBtn.visibility = View.GONE
                sortBtn.visibility = View.VISIBLE
                searchInput.setText("")
                searchInput.clearFocus()
                // 确保退出搜索模式时焦点也被清除
                KeyboardUtils.hideSoftInput(itemView)
            }
        }

        // Reloads the current category through loadBooksData, which also cancels any earlier load
        // job.
        loadBooksData()
    }


    /**
     * 初始化书架列表
     */
    fun initRecyclerView() {
        // Configures the whole list from the current preferences: layout manager, decorations,
        // padding, item types and click handlers. shelfUseListMode picks list mode; otherwise the
        // grid (cover) mode is used.
        val recyclerView = binding.recyclerView

        // 设置 edgeEffectFactory
        val edgeColor = ThemeColors.accentColor(this)
        // Overscroll glow uses the theme accent colour.
        recyclerView.edgeEffectFactory = EdgeEffectColorFactory(edgeColor)

        binding.shelfContainer.listener = MainDialogCallback(this, 0)
        var showCover = !com.bumptech.glide.c.O(
            AppContextProvider.appContext(),
            "shelfUseListMode",
            false
        )

        // 计算列数（动态）
        var columns = computeColumnCount()

        // 根据模式选择 LayoutManager（Hover 版本）
        val layoutManager = if (showCover) {
            // Hover managers are used in both modes so header rows can stay pinned while
            // scrolling.
            HoverGridLayoutManager(this, columns)
        } else {
            HoverLinearLayoutManager(this)
        }

        // 设置 SpanSizeLookup（仅 Grid 模式）
        if (showCover && layoutManager is GridLayoutManager) {
            // Only the grid needs a span lookup. The column count is passed inside a Ref.IntRef
            // holder.
            layoutManager.spanSizeLookup = InitRecyclerViewSpanSizeLookup(this, Ref.IntRef().apply { element = columns })
        }

        recyclerView.layoutManager = layoutManager
        // setHasFixedSize(true) tells RecyclerView that adapter changes never resize the view
        // itself, so it can skip a full requestLayout on item changes.
        recyclerView.setHasFixedSize(true)
        // With clipToPadding off, rows scroll into the side padding set below instead of being cut
        // off at it.
        recyclerView.clipToPadding = false

        // 清除所有已有的 ItemDecoration
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            // Removing from the last index down keeps the lower indices valid. Clearing first
            // keeps a repeated call of this method from stacking spacing.
            recyclerView.removeItemDecorationAt(i)
        }

        // 根据模式添加不同的分割线
        if (showCover) {
            // 封面模式：使用 Grid 分割线
            // 添加水平间距
            val horizontalSpacing = recyclerView.context.let { context ->
                DefaultDecoration(context).apply {
                    // HORIZONTAL divider sized from the gridRowSpacing value, with 16 as the value
                    // passed next to the key.
                    orientation = DividerOrientation.HORIZONTAL
                    setDivider(
                        com.bumptech.glide.c.P(
                            AppContextProvider.appContext(),
                            "gridRowSpacing",
                            16
                        )
                    )
                }
            }
            // Both grid decorations are added after all old ones were removed above.
            recyclerView.addItemDecoration(horizontalSpacing)
            // 添加垂直间距
            val verticalSpacing = recyclerView.context.let { context ->
                DefaultDecoration(context).apply {
                    // VERTICAL divider sized from TtsConfig.gridSpacing(). The same value is used
                    // for the side padding and in computeColumnCount, so the columns fit the width
                    // computed there.
                    orientation = DividerOrientation.VERTICAL
                    setDivider(TtsConfig.gridSpacing())
                }
            }
            recyclerView.addItemDecoration(verticalSpacing)

            // 左右内边距与列间距一致
            recyclerView.setPadding(
                QMUIDisplayHelper.dpToPx(TtsConfig.gridSpacing()),
                0,
                QMUIDisplayHelper.dpToPx(TtsConfig.gridSpacing()),
                0
            )
        } else {
            // 列表模式：仅设置左右内边距
            val textGuideWidthDp = 16
            // List mode uses no divider decoration, only a fixed 16 dp on each side converted with
            // dpToPx.
            recyclerView.setPadding(
                QMUIDisplayHelper.dpToPx(textGuideWidthDp),
                0,
                QMUIDisplayHelper.dpToPx(textGuideWidthDp),
                0
            )
        }

        // Registers three row types: the MainPlaceholder header, Book and BookCat. Books and
        // categories each use a grid or list layout depending on showCover.
        recyclerView.setup {
            addType<MainPlaceholder>(R.layout.bookshelf_header)
            addType<Book>(
                if (showCover) R.layout.bookshelf_item_grid else R.layout.bookshelf_item_list
            )
            addType<BookCat>(
                if (showCover) R.layout.bookshelf_item_grid_group else R.layout.bookshelf_item_list_group
            )
            // 未选中与选中状态的颜色
            val colors = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                intArrayOf(
                    com.bumptech.glide.c.P(
                        this@MainActivity, "infoColor",
                        ContextCompat.getColor(this@MainActivity, R.color.white)
                    ),
                    com.bumptech.glide.c.P(
                        this@MainActivity, "tintColor",
                        ContextCompat.getColor(this@MainActivity, R.color.md_blue_grey_500)
                    )
                )
            )
            // The state list holds the unchecked colour first and the checked colour second, read
            // from the infoColor and tintColor keys. ShelfItemBinder gets it together with
            // showCover.
            onBind(ShelfItemBinder(this@MainActivity, showCover, colors)::bind)
            // Taps on the card and on its checkbox share handler index 0. A long press on the card
            // uses index 1.
            onClick(R.id.cv_content, R.id.cb_checkbox, block = BookItemClickHandler(this@MainActivity, 0))
            onLongClick(R.id.cv_content, block = BookItemClickHandler(this@MainActivity, 1))
        }.models = pendingBooks
        // The search box row stays above the categories and books.
        recyclerView.bindingAdapter.addHeader(MainPlaceholder())
        // The adapter is fetched after the header is added, so SelectionHelper is built on an
        // adapter that already has its header.
        val adapter = recyclerView.bindingAdapter

        // SelectionHelper links the adapter to selectionModel. Changes to selectionModel.summary
        // then go to MainDialogCallback index 1.
        shelfController = SelectionHelper(adapter, selectionModel, ActivityAction(this, 1))

        // 设置 LiveData 观察者
        selectionModel.summary.observe(
            this,
            EventBusObserver(MainDialogCallback(this, 1))
        )
    }

    /**
     * 设置标题栏：编辑模式下显示「取消 / 全选」，否则显示菜单或返回按钮以及添加按钮
     */
    fun setupTitleBar() {
        // Both sides are cleared first, so calling this again after a mode change does not
        // duplicate buttons.
        binding.topBar.removeAllLeftViews()
        binding.topBar.removeAllRightViews()

        // Selection mode shows cancel on the left and select-all on the right, each with a fresh
        // generated view id.
        if (selectionModel.selectionEnabled) {
            binding.topBar.addLeftTextButton("取消", View.generateViewId()).setOnClickListener(MainMenuClickListener(this, 0))
            binding.topBar.addRightTextButton("全选", View.generateViewId()).setOnClickListener(MainMenuClickListener(this, 1))
        } else {
            // A non-empty currentCatName means a category is open, so the left button goes back
            // (listener index 3). At the top level it opens the menu (index 2).
            val isSubDirectory = !currentCatName.isNullOrEmpty()
            if (isSubDirectory) {
                binding.topBar.addLeftBackImageButton().setOnClickListener(MainMenuClickListener(this, 3))
            } else {
                binding.topBar.addLeftImageButton(R.drawable.hamburger_button, 0)
                    .setOnClickListener(MainMenuClickListener(this, 2))
            }

            // The add button gets the fixed view id 888, and its taps go to
            // ShelfAddMenuClickListener.
            val plusTag = 888
            val view = binding.topBar.addRightImageButton(R.drawable.add, plusTag)
            view.setOnClickListener(ShelfAddMenuClickListener(this))
        }

        // The title is set after the buttons. The title view has its own tap listener (index 4),
        // and the bottom divider is made fully transparent.
        updateTitle()
        setupNavigationBarColor()
        binding.topBar.setBottomDividerAlpha(0)
        binding.topBar.titleView?.setOnClickListener(MainMenuClickListener(this, 4))
    }

    /**
     * 会员提醒距上次显示是否已超过一天
     */
    fun shouldShowMembershipPrompt(nowMs: Long, key: String): Boolean {
        // true when nothing was stored (last <= 0) or at least 86400000 ms have passed. Example:
        // last=1000 and now=86401000 differ by exactly 86400000, so it shows. A now earlier than
        // last gives a negative gap, which counts as within the day and returns false.
        val last = com.bumptech.glide.c.Q(this, key)
        val ok = !(last > 0L && (nowMs - last) < 86_400_000L)
        AppLogger.debug("vip_membership: shouldShowMembershipPrompt key=$key last=$last now=$nowMs ok=$ok")
        return ok
    }

    /**
     * 检查会员状态，按需弹出续费或联网验证提醒
     */
    fun checkMembershipPromptAndShow() {
        // An exception while evaluating is logged and treated like having no prompt.
        val prompt = try {
            MembershipManager.evaluateMembershipPrompt(this)
        } catch (e: Exception) {
            AppLogger.debug("vip_membership: checkMembershipPromptAndShow evaluate error=${e.message}")
            null
        }
        if (prompt == null) {
            AppLogger.debug("vip_membership: checkMembershipPromptAndShow prompt=null")
            return
        }
        val trustedMs = try {
            TimeGuard.loadState
            _Jni.c()
        } catch (_: Throwable) {
            0L
        }
        // A positive native time is used; otherwise the system clock, as in onResume and
        // restoreConfigCache.
        val nowMs = if (trustedMs > 0L) trustedMs else System.currentTimeMillis()
        AppLogger.debug("vip_membership: membershipPromptNowMs trusted=$trustedMs now=$nowMs")
        AppLogger.debug("vip_membership: checkMembershipPromptAndShow prompt=${prompt.javaClass.simpleName} nowMs=$nowMs")
        // RenewPrompt is matched by type and VerifyOnlinePrompt as a single object. Each stores
        // nowMs under its own key before showing, so each kind is limited to once a day on its
        // own.
        when (prompt) {
            is RenewPrompt -> {
                if (shouldShowMembershipPrompt(nowMs, "vipMembershipRenewRemindAt")) {
                    com.bumptech.glide.c.f0(this, "vipMembershipRenewRemindAt", nowMs)
                    AppLogger.debug("vip_membership: show dialog type=Renew")
                    val expireDate = prompt.expireDate
                    // A null or blank expireDate falls back to the message without a date.
                    val message = if (expireDate != null && !expireDate.isBlank()) {
                        "会员有效期将于 $expireDate 到期，建议及时续费"
                    } else {
                        "会员即将到期，建议及时续费"
                    }
                    LightBottomSheetDialog.createBottomSheetDialog(
                        "会员即将到期",
                        message,
                        listOf(DialogButton("去续费", null, ActivityAction(this, 2))),
                        cancelText = "稍后").show(supportFragmentManager, "vip_renew_remind")
                }
            }

            VerifyOnlinePrompt -> {
                if (shouldShowMembershipPrompt(nowMs, "vipMembershipVerifyRemindAt")) {
                    com.bumptech.glide.c.f0(this, "vipMembershipVerifyRemindAt", nowMs)
                    AppLogger.debug("vip_membership: show dialog type=VerifyOnline")
                    LightBottomSheetDialog.createBottomSheetDialog(
                        "会员身份需要联网验证",
                        "请前往会员中心联网验证会员状态",
                        listOf(DialogButton("立即验证", null, ActivityAction(this, 3))),
                        cancelText = "稍后").show(supportFragmentManager, "vip_verify_remind")
                }
            }
        }
    }

    /**
     * 按层级展开分类及其全部子分类（去重）
     */
    fun collectCategoryTree(cats: List<BookCat>): List<BookCat> {
        // Breadth first: the given categories are emitted in input order, then their subcategories
        // level by level. An empty input returns at once without any DAO query.
        if (cats.isEmpty()) {
            return emptyList()
        }
        val result = ArrayList<BookCat>(cats.size)
        // visited is keyed by catId. A category reached twice, through a duplicate in the input or
        // a loop in the parent links, is emitted and expanded only once. Example: input [A, A]
        // yields A and A's children a single time.
        val visited = HashSet<Any?>(cats.size * 2)
        val queue = ArrayDeque<BookCat>()
        for (cat in cats) {
            queue.addLast(cat)
        }
        while (queue.isNotEmpty()) {
            val cat = queue.removeFirst()
            if (visited.add(cat.catId)) {
                result.add(cat)
                // Children are looked up by the parent's catName, one DAO query for each newly
                // visited category.
                for (subCat in appDb.bookCatDao.getSubCatsByCatNameAll(cat.catName)) {
                    queue.addLast(subCat)
                }
            }
        }
        return result
    }

    /**
     * 处理自动登录结果
     */
    fun handleLoginResponse(response: SummitApiUtil.ApiResponse<*>) {
        AppLogger.log("MainActivity: handleLoginResponse: code=${response.code}")
        // Code 0 is success and 1003 shows a disabled-account dialog. Any other code is only
        // logged, with the error message if present.
        val code = response.code
        if (code != 0) {
            if (code != 1003) {
                val error = response.error
                AppLogger.log("MainActivity: 登录失败: ${error?.message}")
                return
            }
            AppLogger.log("MainActivity: 账户被禁用")
            val alert = AlertDialogBuilder(this)
            val builder = alert.builder
            builder.setTitle("账户已被禁用")
            builder.setMessage("您的账户状态异常，无法使用该应用。\n如有疑问，请联系客服。")
            // The dialog cannot be cancelled, so the only way out is the exit button, which hands
            // the dialog to MainDialogCallback index 8.
            builder.setPositiveButton("退出") { dialog, _ -> MainDialogCallback(this, 8)(dialog) }
            builder.setCancelable(false)
            alert.create().show()
            return
        }
        AppLogger.log("MainActivity: 登录成功，开始保存数据")
        // A null payload on code 0 ends the method after logging, with nothing saved and no task
        // started.
        val data = response.data as SummitApiUtil.LoginResponse?
        if (data != null) {
            val token = data.token
            // The token is written with apply, which persists asynchronously. The coroutines below
            // start without waiting for that write.
            MembershipStorage.prefs(this).edit().putString("access_token", token).apply()
            AppLogger.log("MainActivity: Token 已保存")
            val user = data.user
            MembershipStorage.saveUser(this, user)
            AppLogger.log("MainActivity: 用户信息已保存")
            // ShelfStartupTask and LoadVipConfigAction run as separate lifecycleScope coroutines,
            // so neither waits for the other to finish.
            lifecycleScope.launch { ShelfStartupTask(this@MainActivity).run() }
            AppLogger.log("MainActivity: 自动登录成功: ${data.user.nickname} (${data.user.uuid})")
            val loginToken = data.token
            lifecycleScope.launch { LoadVipConfigAction(loginToken, this@MainActivity)() }
        }
    }

    /**
     * 检查新版本，有新版本时在主线程处理
     */
    suspend fun checkAppVersion() {
        try {
            // The network check runs on the IO dispatcher. Only a NewVersionAvailable result switches
            // to Main to show UI. Any exception is logged and does not propagate.
            val result = withContext(Dispatchers.IO) { UpdateCheckSuspend()() }
            if (result is NewVersionAvailable) {
                withContext(Dispatchers.Main) { ShowUpdateDialogSuspend(this@MainActivity, result)() }
            }
        } catch (e: Exception) {
            AppLogger.log("MainActivity: 版本检查异常: ${e.message}", e)
        }
    }

    fun buildBottomButtons() {
        // Edit mode has a fixed action list. Normal mode takes its titles from the
        // enableBookshelfChannelNames channel config, and the !! makes a null config throw.
        val editing = selectionModel.selectionEnabled
        binding.bottomBar.removeAllViews()

        // childRes is read-only List<String>. In edit mode it is built as an ArrayList so it can
        // be cast back for the insertion below.
        val childRes: List<String>
        if (editing) {
            childRes = arrayListOf(
                getString(R.string.GAIMING),
                getString(R.string.FENGMIAN),
                getString(R.string.YIDONG),
                getString(R.string.SHANCHU),
                getString(R.string.FENXIANG)
            )
            // The details action is put first only when exactly one item is selected and it is a
            // Book.
            val items = selectionModel.getSelectedItems().filterNotNull()
            if (items.size == 1 && items[0] is Book) {
                (childRes as ArrayList).add(0, getString(R.string.XIANGQING))
            }
        } else {
            childRes = Channel.getChannelConfigByType(
                this,
                "enableBookshelfChannelNames",
                false
            )!!
        }

        // selectType comes from classifySelection. In edit mode only "10" (categories only) and
        // "01" (books only) enable the actions, so an empty or mixed selection greys out every
        // button.
        val selectType = classifySelection(selectionModel.getSelectedItems().filterNotNull())
        AppLogger.debug("MainActivity: buildBottomButtons editing=$editing selectType=$selectType actions=$childRes")

        for (title in childRes) {
            // Icons are chosen by comparing against localized strings at runtime. Any title not
            // listed gets sif_apps.
            val sifIcon = when (title) {
                getString(R.string.FENLEI) -> SifIcon.sif_folder_close
                getString(R.string.ZIYUAN) -> SifIcon.sif_browser_safari
                getString(R.string.WODE) -> SifIcon.sif_my
                getString(R.string.FANKUI) -> SifIcon.sif_message
                getString(R.string.PAIXU) -> SifIcon.sif_row_height
                getString(R.string.BIAOQIAN) -> SifIcon.sif_tag
                getString(R.string.ZUOZHE) -> SifIcon.sif_people
                getString(R.string.BAIDU) -> SifIcon.sif_cloud
                getString(R.string.ALI) -> SifIcon.sif_cloud
                getString(R.string.DAORU) -> SifIcon.sif_add_doc
                getString(R.string.WIFI) -> SifIcon.sif_wifi
                getString(R.string.BIJI) -> SifIcon.sif_write
                getString(R.string.SHENGCI) -> SifIcon.sif_voice
                getString(R.string.SHUQIAN) -> SifIcon.sif_favor
                getString(R.string.SHUXIANG) -> SifIcon.sif_evaluate
                getString(R.string.GONGNENG) -> SifIcon.sif_more_two
                getString(R.string.XUDU) -> SifIcon.sif_book_ios

                getString(R.string.JIAOCHENG) -> SifIcon.sif_play_fill
                getString(R.string.SOUSUO) -> SifIcon.sif_search
                getString(R.string.SHEZHI) -> SifIcon.sif_settings

                getString(R.string.SHAIXUAN) -> SifIcon.sif_filter
                getString(R.string.GAIMING) -> SifIcon.sif_edit
                getString(R.string.FENGMIAN) -> SifIcon.sif_pic
                getString(R.string.YIDONG) -> SifIcon.sif_folder_close
                getString(R.string.SHANCHU) -> SifIcon.sif_delete
                getString(R.string.FENXIANG) -> SifIcon.sif_share
                getString(R.string.SHUDAN) -> SifIcon.sif_text
                getString(R.string.GENGDUO) -> SifIcon.sif_info
                getString(R.string.XIANGQING) -> SifIcon.sif_info
                else -> SifIcon.sif_apps
            }

            val enableInEditing = if (editing) {
                when (selectType) {
                    "10" -> true
                    "01" -> true
                    else -> false
                }
            } else {
                // Outside edit mode every button is enabled, whatever the selection.
                true
            }

            // Enabled buttons use the textColor value and disabled ones the infoColor value, for
            // the text and for the icon.
            val textColor = if (enableInEditing) {
                com.bumptech.glide.c.P(this, "textColor", ContextCompat.getColor(this, R.color.white))
            } else {
                com.bumptech.glide.c.P(this, "infoColor", ContextCompat.getColor(this, R.color.white))
            }

            val iconColor = if (enableInEditing) {
                com.bumptech.glide.c.P(this, "textColor", ContextCompat.getColor(this, R.color.white))
            } else {
                com.bumptech.glide.c.P(this, "infoColor", ContextCompat.getColor(this, R.color.white))
            }

            val builder = BottomButtonBuilder(this).apply {
                setTitle(title)
                setIcon(sifIcon)
                this.textColor = textColor
                this.iconColor = iconColor
                isEnabled = enableInEditing
                // Each button's tap goes through ActionDispatcher, which also gets the enabled
                // flag and index 2.
                this.onClick = ActionDispatcher(enableInEditing, this@MainActivity, 2)
            }

            val button = builder.build(binding.bottomBar)
            // Buttons are appended in childRes order after removeAllViews cleared the bar.
            binding.bottomBar.addView(button)
        }

    }


    /**
     * 处理底部功能按钮
     */
    fun onBottomActionClicked(title: String) {
        // Dispatches by comparing the title with string resources in a fixed order. The first
        // match handles it and returns, and a title that matches nothing is only logged at the
        // end.
        if (title == getString(R.string.FENLEI)) {
            val i = Intent(this, BookCatAndTagsActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            return
        }

        if (title == getString(R.string.ZIYUAN)) {
            val i = Intent(this, SummitWebActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.putExtra("title", this.title)
            i.putExtra("url", "https://cn.bing.com/")
            startActivity(i)
            return
        }

        if (title == getString(R.string.WODE)) {
            return
        }

        // Details open only for exactly one selected Book. The intent passes its uuid and the
        // BOOKSHELF source name.
        if (title == getString(R.string.XIANGQING)) {
            val items = selectionModel.getSelectedItems().filterNotNull()
            if (items.size == 1 && items[0] is Book) {
                val book = items[0]
                val bookId = (book as Book).uuid
                val source = MetadataSource.BOOKSHELF
                startActivity(
                    Intent(this, BookMetadataActivity::class.java).apply {
                        putExtra("extra_book_id", bookId)
                        putExtra("extra_source", source.name)
                    },
                )
            }
            return
        }

        if (title == getString(R.string.FANKUI)) {
            return
        }

        if (title == getString(R.string.PAIXU)) {
            // Sort options open as the BookshelfSettingFragment dialog.
            showDialogFragment(BookshelfSettingFragment())
            return
        }

        if (title == getString(R.string.BIAOQIAN) || title == getString(R.string.ZUOZHE)) {
            return
        }


        if (title == getString(R.string.BAIDU)) {
            openBaiduDisk()
            return
        }


        if (title == getString(R.string.ALI)) {
            openAliDisk()
            return
        }


        if (title == getString(R.string.DAORU)) {
            // The import sheet has four choices, handled by ActivityAction indexes 4 to 7, and no
            // cancel button.
            LightBottomSheetDialog.createBottomSheetDialog(
                "导入文件",
                null,
                listOf(
                    DialogButton("本地导入", null, ActivityAction(this, 4)),
                    DialogButton("百度网盘", null, ActivityAction(this, 5)),
                    DialogButton("阿里云盘", null, ActivityAction(this, 6)),
                    DialogButton("115网盘", null, ActivityAction(this, 7))
                ),
                showCancel = false).show(supportFragmentManager, "import_menu_dialog")
            return
        }

        if (title == getString(R.string.WIFI)) return

        if (title == getString(R.string.BIJI)) {
            // The notes list opens inside CommonActivity, which receives the fragment class name
            // as an extra.
            startActivity(Intent(this, CommonActivity::class.java).apply {
                putExtra("fragment_class", BooksWithNoteFragment::class.java.name)
                putExtra("hide_title_bar", false)
            })
            return
        }

        if (title == getString(R.string.SHUDAN)) return
        if (title == getString(R.string.SHENGCI)) return

        if (title == getString(R.string.SHUQIAN)) {
            startActivity(Intent(this, CommonActivity::class.java).apply {
                putExtra("fragment_class", BooksWithMarkFragment::class.java.name)
                putExtra("hide_title_bar", false)
            })
            return
        }

        if (title == getString(R.string.SHUXIANG)) {
            startActivity(
                Intent(this, SummitWebActivity::class.java).apply {
                    putExtra("url", "http://www.txtnovel.vip/")
                },
            )
            return
        }

        if (title == getString(R.string.GONGNENG)) {
            showDialogFragment(ChannelConfigDialog("bookshelf"))
            return
        }


        // continueReadingAction 0 opens the last read book, or shows a toast when there is none. 1
        // and 2 list 5 or 10 recent books. Any other value opens the last read book and does
        // nothing if there is none.
        if (title == getString(R.string.XUDU)) {
            val action = com.bumptech.glide.c.P(
                AppContextProvider.appContext(),
                "continueReadingAction",
                0
            )

            if (action == 0) {
                // 直接打开最近阅读的书
                val lastReadBook = appDb.bookDao.getLastReadBook()
                if (lastReadBook != null) {
                    DialogUtils.openBook(
                        this,
                        lastReadBook.bookName,
                        lastReadBook.bookUrl, false
                    )
                } else {
                    showToast("暂无阅读记录", Toast.LENGTH_SHORT)
                }
            } else if (action == 1) {
                // 显示最近阅读对话框（5条）
                showRecentRead(5)
            } else if (action == 2) {
                // 显示最近阅读对话框（10条）
                showRecentRead(10)
            } else {
                // 其他：直接打开最近阅读
                val lastReadBook = appDb.bookDao.getLastReadBook()
                if (lastReadBook != null) {
                    DialogUtils.openBook(
                        this,
                        lastReadBook.bookName,
                        lastReadBook.bookUrl, false
                    )
                }
            }
            return
        }


        if (title == getString(R.string.JIAOCHENG)) {
            return
        }

        if (title == getString(R.string.XIAZAI)) {
            val intent = Intent(this, DownloadListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            return
        }

        if (title == getString(R.string.SHEZHI)) {
            startActivity(Intent(this, CommonActivity::class.java).apply {
                putExtra("fragment_class", SystemSettingFragment::class.java.name)
                putExtra("hide_title_bar", false)
            })
            return
        }

        if (title == getString(R.string.SHAIXUAN)) {
            return
        }

        // 处理编辑状态下的按钮
        if (title == getString(R.string.GAIMING)) {
            // Rename acts on the first selected item only. An empty selection returns.
            val items = selectionModel.getSelectedItems().filterNotNull()
            if (items.isEmpty()) return
            val item = items[0]
            showRenameDialog(item)
            return
        }

        if (title == getString(R.string.FENGMIAN)) {
            val items = selectionModel.getSelectedItems().filterNotNull()
            // Cover editing needs exactly one selected item.
            if (items.size != 1) {
                return
            }
            val item = items[0]
            // A Book has a cover when its cover path is not blank. A BookCat has one when
            // resolveCoverPath finds an existing file. Any other type counts as having none.
            val hasCover = when (item) {
                is Book -> {
                    val coverPath = BookUriHelper.getCoverPath(item)
                    !coverPath.isNullOrBlank()
                }

                is BookCat -> {
                    resolveCoverPath(item) != null
                }

                else -> false
            }
            // With a cover, the cover menu offers clear or search. Without one, the picker is
            // launched and pendingCoverTarget records which item gets the result.
            if (hasCover) {
                showCoverMenu(item)
            } else {
                pendingCoverTarget = item
                // The else branch's return leaves onBottomActionClicked entirely, so the picker is
                // not launched for other types.
                val input = when (item) {
                    is Book ->
                        CoverImageInput(item.bookName, ChapterParser.pathOf(item))

                    is BookCat ->
                        CoverImageInput(item.catName, ChapterParser.pathOf(item))

                    else ->
                        return
                }
                coverPicker.launch(input)
            }
            return
        }

        if (title == getString(R.string.YIDONG)) {
            // BookCatFragment is created through Java reflection and receives isMoving=true and
            // the selected items. Only Parcelable items are passed; any others are dropped from
            // the move.
            val dialog = BookCatFragment::class.java.newInstance() as DialogFragment
            val args = Bundle().apply {
                putBoolean("isMoving", true)
                // 将 Any 类型的 List 转换为 Parcelable 类型的 ArrayList
                val parcelableList = ArrayList<Parcelable>()
                selectionModel.getSelectedItems().filterNotNull().forEach { item ->
                    if (item is Parcelable) {
                        parcelableList.add(item)
                    }
                }
                putParcelableArrayList("selectItems", parcelableList)
            }
            dialog.arguments = args
            dialog.show(supportFragmentManager, BookCatFragment::class.simpleName)
            return
        }

        if (title == getString(R.string.SHANCHU)) {
            // 按选中类型（00/01/10/11）分别处理删除
            val items = selectionModel.getSelectedItems().filterNotNull()
            // "10" asks how to delete the categories and "01" how to delete the books. "11"
            // refuses with a toast, and an empty selection ("00") does nothing.
            when (classifySelection(items)) {
                "10" -> {
                    val cats = ArrayList<Any>()
                    items.forEach { item ->
                        if (item is BookCat) cats.add(item)
                    }
                    showDeleteCategoryDialog(cats)
                    return
                }

                "01" -> {
                    val books = ArrayList<Any>()
                    items.forEach { item ->
                        if (item is Book) books.add(item)
                    }
                    showDeleteBookDialog(books)
                    return
                }

                "11" -> {
                    showToast("不能同时选择分类和文件", Toast.LENGTH_SHORT)
                    return
                }

                else -> return
            }
        }

        if (title == getString(R.string.FENXIANG)) {
            // The lazy shelfHelper value is cast to BookPackHelper. The cast throws if the value
            // is of another type.
            val helper = shelfHelper.value as BookPackHelper
            val checkedModels = selectionModel.getSelectedItems().filterNotNull()
            val activity = helper.activity
            if (checkedModels.isEmpty()) {
                activity.showToast("请先选择要分享的内容", Toast.LENGTH_SHORT)
                return
            }
            // Categories and books each have a one-item path and a multi-item path through
            // SizeCalcAction. A mixed selection is refused, and an empty one was already stopped
            // above.
            when (classifySelection(checkedModels)) {
                "11" -> {
                    activity.showToast("不支持同时分享书籍和分类", Toast.LENGTH_SHORT)
                    return
                }

                "10" -> {
                    val cats = ArrayList<Any>()
                    checkedModels.forEach { item ->
                        if (item is BookCat) cats.add(item)
                    }
                    if (cats.isNotEmpty()) {
                        // A single category and a single book each take their own share path. For
                        // multiple items, SizeCalcAction takes 1 for categories and 0 for books.
                        if (cats.size == 1) {
                            val bookCat = cats[0] as BookCat
                            helper.requireMembership {
                                // The loading tip is built on the calling thread and handed to
                                // ShareCategoryAction, which runs on the IO dispatcher.
                                val tipDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                    .setTipWord("正在计算文件大小...").create()
                                lifecycleScope.launch(Dispatchers.IO) { ShareCategoryAction(helper, bookCat, tipDialog).invoke() }
                            }
                            return
                        }
                        helper.requireMembership { SizeCalcAction(helper, cats, 1)() }
                        return
                    }
                }

                "01" -> {
                    val books = ArrayList<Any>()
                    checkedModels.forEach { item ->
                        if (item is Book) books.add(item)
                    }
                    if (books.isNotEmpty()) {
                        if (books.size == 1) {
                            val book = books[0] as Book
                            // A single book is shared from a coroutine on the IO dispatcher
                            // instead of through requireMembership.
                            helper.activity.lifecycleScope.launch(Dispatchers.IO) {
                                ShareBookAction(book, helper).invoke()
                            }
                            return
                        }
                        // Several books go through requireMembership before their size is
                        // calculated.
                        helper.requireMembership { SizeCalcAction(helper, books, 0)() }
                        return
                    }
                }
            }
            return
        }

        if (title == getString(R.string.GENGDUO)) {
            return
        }

        // default
        AppLogger.debug("MainActivity: unknown bottom action title=$title")
    }

    /**
     * 计算书架列数：优先使用设置值，否则按屏幕宽度推算到 [2..10]
     */
    fun computeColumnCount(): Int {
        // A non-zero bookshelfCols value is returned as it is, without the 2..10 clamp applied
        // below.
        val preferred = com.bumptech.glide.c.P(
            AppContextProvider.appContext(),
            "bookshelfCols",
            0
        )
        if (preferred != 0) {
            return preferred
        }

        // QMUIDisplayHelper.getScreenWidth 返回的是像素值，需要转换
        val screenWidthPx = QMUIDisplayHelper.getScreenWidth(this)
        // getScreenWidth gives pixels, and QMUI's px2dp converts them to dp before the integer
        // arithmetic.
        val screenWidthDp = px2dp(screenWidthPx).toInt()
        // 公式：(屏幕宽度 - 左右内边距) / (列间距 + 条目宽度)
        val textGuideWidth = TtsConfig.gridSpacing()
        val itemTextSizeGuide = 80
        // Example: a width of 360 dp with spacing 16 gives (360 - 32) / (16 + 80) = 328 / 96 = 3
        // by integer division. Anything below 2 or above 10 is clamped.
        val computed = (screenWidthDp - 2 * textGuideWidth) / (textGuideWidth + itemTextSizeGuide)
        return computed.coerceIn(2, 10)
    }

    /**
     * 读取并校验本地缓存的会员配置，有效时返回 true；无效或过期时清除缓存
     */
    fun restoreConfigCache(): Boolean {
        try {
            // Every failure path clears both vipConfigCache and its timestamp. The caller then
            // gets false, so onActivityCreated falls back to auto login.
            val encryptedConfig = com.bumptech.glide.c.I(this)
                .getString("vipConfigCache", null)

            if (encryptedConfig.isNullOrEmpty()) {
                AppLogger.log("MainActivity: 无本地配置缓存")
                return false
            }

            // A stored value longer than 200000 characters is cleared without trying to decrypt
            // it.
            if (encryptedConfig.length > 200000) {
                AppLogger.log("MainActivity: 配置缓存异常（blob过大），已清除")
                com.bumptech.glide.c.g0(this, "vipConfigCache", "")
                com.bumptech.glide.c.f0(this, "vipConfigCacheTimestamp", 0L)
                return false
            }

            val timestamp =
                com.bumptech.glide.c.Q(this, "vipConfigCacheTimestamp")
            var now = try {
                TimeGuard.loadState
                _Jni.c()
            } catch (_: Throwable) {
                0L
            }
            if (now <= 0L) now = System.currentTimeMillis()
            // 72 hours equal 259200000 ms.
            val cacheExpireTime = 72 * 60 * 60 * 1000L

            // The cache is valid only if a timestamp exists, now is not before it, and the age is
            // at most the limit. A clock set back before the timestamp is handled like an expired
            // cache.
            if (timestamp != 0L && now >= timestamp && (now - timestamp) <= cacheExpireTime) {
                val userUuid = UserUuidHelper.getUserUuid(applicationContext)
                val extraKey = try {
                    NativeBridge.loadState
                    com.mivavan.nativelib._Jni.j()
                } catch (_: Throwable) {
                    ""
                }

                // A blank extra key clears the cache without trying to decrypt. The native call's
                // failure also leads here, through the empty-string fallback.
                if (extraKey.isBlank()) {
                    AppLogger.log("MainActivity: 配置缓存验证失败（extraKey为空），已清除")
                    com.bumptech.glide.c.g0(this, "vipConfigCache", "")
                    com.bumptech.glide.c.f0(this, "vipConfigCacheTimestamp", 0L)
                    return false
                }

                // Decryption uses the stored blob, the user uuid and the native key. Only a
                // non-null result counts, and the decrypted text is only logged by its length.
                val decrypted = NativeBridge.decrypt(encryptedConfig, userUuid, extraKey)
                if (decrypted != null) {
                    AppLogger.log("MainActivity: ★★★ 使用缓存配置成功! len=${decrypted.length}")
                    return true
                }

                AppLogger.log("MainActivity: 缓存失效或验证失败")
                com.bumptech.glide.c.g0(this, "vipConfigCache", "")
                com.bumptech.glide.c.f0(this, "vipConfigCacheTimestamp", 0L)
                return false
            }

            AppLogger.log("MainActivity: 缓存已过期（超过72小时），需要重新登录")
            com.bumptech.glide.c.g0(this, "vipConfigCache", "")
            com.bumptech.glide.c.f0(this, "vipConfigCacheTimestamp", 0L)
            return false
        } catch (t: Throwable) {
            AppLogger.log("MainActivity: 读取缓存异常", t)
            com.bumptech.glide.c.g0(this, "vipConfigCache", "")
            com.bumptech.glide.c.f0(this, "vipConfigCacheTimestamp", 0L)
            return false
        }
    }

    /**
     * 隐藏左侧书架设置菜单
     */
    fun hideMenuFragment() {
        // Hides with a normal commit. When a fragment exists, the container is set to GONE even if
        // the fragment was already hidden.
        menuFragment?.let { f ->
            if (!f.isHidden) {
                supportFragmentManager.beginTransaction()
                    .hide(f)
                    .commit()
            }
            binding.flLeftMenuContainer.visibility = View.GONE
        }
    }

    /**
     * 判断当前选中项的组合类型：
     * - "00" 空
     * - "10" 仅 BookCat
     * - "01" 仅 Book
     * - "11" 同时包含 Book + BookCat
     */
    fun classifySelection(items: List<Any>): String {
        // Items that are neither Book nor BookCat set no flag. A non-empty list made only of such
        // items falls through to else and returns "11".
        if (items.isEmpty()) return "00"
        var hasBook = false
        var hasCat = false
        items.forEach { item ->
            when (item) {
                is Book -> hasBook = true
                is BookCat -> hasCat = true
            }
        }
        return when {
            hasCat && !hasBook -> "10"
            hasBook && !hasCat -> "01"
            else -> "11"
        }
    }

    /**
     * 在分类及其子分类中递归搜索
     */
    suspend fun searchInCategoryRecursive(
        catName: String,
        query: String,
        cats: MutableList<BookCat>,
        files: MutableList<Book>
    ) {
        // 搜索当前分类下的分类和书籍
        cats.addAll(appDb.bookCatDao.searchInCategory(query, catName))

        // first() on the conflated flow takes only the current result. A null result adds nothing.
        val bookFlow = appDb.bookDao.flowSearchInCategory(query, catName)
        files.addAll(bookFlow.conflate().first().orEmpty())

        // 递归搜索子分类
        val subCats = appDb.bookCatDao.getSubCatsByCatName(catName)
        // Depth first: every level adds its matches to the same two lists. There is no visited
        // set, so each subcategory is searched once for each path that reaches it.
        for (subCat in subCats) {
            searchInCategoryRecursive(subCat.catName, query, cats, files)
        }
    }

    /**
     * 显示重命名对话框
     */
    fun showRenameDialog(item: Any) {
        when (item) {
            is Book -> {
                // Books edit the file name and the optional short name in one dialog. The first
                // field starts with bookName, and the second with the short name or an empty
                // string.
                val dialog = LightEditDialog.createRangeDialog(
                    "文件改名",
                    "第一项是文件名，第二项是短书名（可选）",
                    item.bookName,
                    item.bookShortName ?: "",
                    "请输入文件名",
                    "请输入短书名（可选）",
                ) { newName, newShortName ->
                    val name = newName.trim()
                    // Both fields are trimmed before they are compared with the stored values, so
                    // spaces alone do not count as a change.
                    val shortName = newShortName.trim()
                    if (name.isEmpty()) {
                        showToast("文件名不能为空", 0)
                    } else if (name != item.bookName || shortName != (item.bookShortName ?: "")) {
                        // 名称与简称均未改变时不做处理. The rename runs in the activity's lifecycle
                        // scope, so it is cancelled if the activity is destroyed.
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The rename runs on the IO dispatcher with the trimmed values.
                            RenameBookAction(item, name, shortName, this@MainActivity)()
                        }
                    }
                }
                dialog.show(supportFragmentManager, "editBookName")
            }

            is BookCat -> {
                val dialog = LightEditDialog.createInputDialog(
                    "编辑分类名",
                    message = null,
                    text = item.catName,
                    hint = "请输入新名称",
                ) { catName ->
                    // A category is renamed only when the trimmed name is non-empty and changed.
                    val trimmed = catName.trim()
                    // UpdateCatNameAction gets both the old and the new name, plus the category
                    // itself.
                    if (trimmed.isNotEmpty() && trimmed != item.catName) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            UpdateCatNameAction(item.catName, trimmed, item, this@MainActivity)()
                        }
                    }
                }
                dialog.show(supportFragmentManager, "editCatName")
            }
        }
    }

    /**
     * 进入编辑模式并选中指定项
     */
    fun enterEditMode(item: Any) {
        // Selection is turned on before the item is selected. notifyDataSetChanged then redraws
        // every row so checkboxes appear, and both bars are rebuilt from the new state.
        selectionModel.setSelectionEnabled(true)
        selectionModel.select(item)
        binding.recyclerView.bindingAdapter.notifyDataSetChanged()
        buildBottomButtons()
        updateTitle()
    }

    /**
     * 打开书籍文件，文件不存在时提示删除
     */
    fun openBookFile(book: Book) {
        // The file is checked at bookUrl. A missing file offers a delete action through
        // BookMenuAction instead of opening.
        val file = File(book.bookUrl)
        if (!file.exists()) {
            LightBottomSheetDialog.createBottomSheetDialog(
                "文件已不存在",
                "",
                listOf(
                    DialogButton("删除", null, BookMenuAction(book, this))
                ),
                cancelText = "取消").show(supportFragmentManager, "file_not_exist_dialog")
            return
        }
        DialogUtils.openBook(this, book.bookName, book.bookUrl, false)
        return
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 处理点击事件（仅用于 EditText 失焦）
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // An ACTION_DOWN while an EditText has focus clears that focus and hides the keyboard
            // before the touch is dispatched, so tapping anywhere else ends text input.
            val focusedView = currentFocus
            if (focusedView != null) {
                if (focusedView is EditText) {
                    focusedView.clearFocus()
                    KeyboardUtils.hideSoftInput(focusedView)
                }
            }
        }
        // An IllegalArgumentException thrown while dispatching is printed, and the event is
        // reported as not handled.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 加载书架数据
     */
    fun loadBooksData() {
        // startTime is passed to ShelfDataLoader along with the activity.
        val startTime = System.currentTimeMillis()
        AppLogger.log("initBooksData开始执行", null)

        try {
            TimeGuard.loadState
            _Jni.e()
        } catch (_: Throwable) {
        }

        // Read before the load starts. An empty value means the top level, for both the loader's
        // use and setupTitleBar.
        currentCatName = com.bumptech.glide.c.I(this)
            .getString("curCatName", "")
        AppLogger.log("当前分类: $currentCatName", null)

        booksLoadJob?.cancel()
        // The earlier load is cancelled before the new one starts, so a slow old load cannot
        // overwrite newer results.
        booksLoadJob = lifecycleScope.launch { ShelfDataLoader(this@MainActivity, startTime).run() }
    }

    /**
     * 加载书籍封面
     */
    fun loadBookCover(view: ImageView, book: Book) {
        coverLoadCount++
        TimeGuard.loadState
        _Jni.e()
        val context = view.context
        val coverPath = BookUriHelper.getCoverPath(book)
        // A local cover file is used only when its path is set and the ignoreCoverJPG check is
        // false. Otherwise the image comes from getCoverInCoverSet.
        if (!coverPath.isNullOrBlank() && !com.bumptech.glide.c.O(
                AppContextProvider.appContext(), "ignoreCoverJPG", false
            )
        ) {
            val coverFile = File(coverPath)
            if (coverFile.exists()) {
                // The signature joins file length, lastModified and the ignore flag, for example
                // 20480_123456_false. Glide's cache therefore misses after the file changes or the
                // flag flips.
                Glide.with(context)
                    .`as`(Drawable::class.java)
                    .load(coverFile)
                    .signature(
                        ObjectKey(
                            "${coverFile.length()}_${
                                coverFile.lastModified()
                            }_${
                                com.bumptech.glide.c.O(
                                    AppContextProvider.appContext(), "ignoreCoverJPG", false
                                )
                            }"
                        )
                    )
                    .into(view)
                return
            }
        }
        // The fallback image is keyed by bookName plus the flag, so two books with the same name
        // share one cached image.
        Glide.with(context)
            .load(book.getCoverInCoverSet(context))
            .signature(
                ObjectKey(
                    book.bookName + "_" + com.bumptech.glide.c.O(
                        AppContextProvider.appContext(), "ignoreCoverJPG", false
                    )
                )
            )
            .into(view)
    }

    /**
     * 加载分类封面：优先使用已设置的封面文件，否则按分类名选用内置默认封面
     */
    fun loadCategoryCover(context: Context, cat: BookCat): Any {
        val catName = cat.catName
        // A set cover that exists wins, and its absolute path is returned as a String.
        resolveCoverPath(cat)?.let { return it }

        // 按分类名散列选择 1..8 号内置封面
        val randomResId = kotlin.math.abs(catName.hashCode()) % 8 + 1
        val coverName = "catcover_$randomResId"
        val coverAssetPath = "catcoverImages" + File.separator + coverName + ".png"
        // use closes the asset stream after decoding. The bitmap is wrapped in a BitmapDrawable
        // with this activity's resources.
        val bitmap =
            AppContextProvider.appContext().assets.open(coverAssetPath).use { BitmapFactory.decodeStream(it) }
        return BitmapDrawable(this.resources, bitmap)
    }

    /**
     * 获取分类封面文件的绝对路径，不存在时返回 null
     */
    fun resolveCoverPath(cat: BookCat): String? {
        // A null or blank coverImg gives null.
        val coverImg = cat.coverImg?.takeIf { it.isNotBlank() } ?: return null
        val candidate = File(coverImg)
        // 相对路径时以封面目录为基准
        val file =
            if (candidate.isAbsolute) candidate
            else File(FileUtils.subDirPath("covers") ?: return null, coverImg)
        // A relative name is resolved under the covers subdirectory. The result is null when that
        // directory path is null or the file does not exist.
        return file.takeIf { it.exists() }?.absolutePath
    }

    /**
     * 统计分类及其全部子分类下的书籍数量
     */
    fun countBooksInCategory(cat: BookCat): Int {
        // Adds the totals of the subcategories recursively. Example: a category with 3 books and
        // two leaf children with 2 and 1 books gives 6.
        var count = cat.bookCount

        val subCats = appDb.bookCatDao.getSubCatsByCatName(cat.catName)
        subCats.forEach { subCat ->
            count += countBooksInCategory(subCat)
        }

        return count
    }

    /**
     * 打开阿里云盘，无权限时跳转会员页
     */
    fun openAliDisk() {
        // The result of _Jni.n for a fresh random nonce decides the target: true opens
        // AliDiskActivity, false opens MemberActivity.
        val nonce = Random.nextInt()
        NativeBridge.loadState
        if (com.mivavan.nativelib._Jni.n(nonce)) {
            val intent = Intent(this, AliDiskActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            return
        }
        val intent = Intent(this, MemberActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * 打开百度网盘，无权限时跳转会员页
     */
    fun openBaiduDisk() {
        // Same check as openAliDisk: true opens BaiduDiskActivity, false opens MemberActivity.
        val nonce = Random.nextInt()
        NativeBridge.loadState
        if (com.mivavan.nativelib._Jni.n(nonce)) {
            val intent = Intent(this, BaiduDiskActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            return
        }
        val intent = Intent(this, MemberActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * 清除图片内存缓存，并在后台处理磁盘缓存
     */
    fun clearImageCache() {
        // Glide requires clearMemory on the main thread. The remaining work goes to
        // ClearImageCacheTask on the IO dispatcher.
        Glide.get(this).clearMemory()
        lifecycleScope.launch(Dispatchers.IO) { ClearImageCacheTask(this@MainActivity).run() }
    }

    /**
     * 显示封面操作菜单
     */
    fun showCoverMenu(item: Any) {
        // The two MainActionTask buttons use different constructors: (item, this) clears the
        // cover, and (this, item, 2) searches for one.
        val dialog = LightBottomSheetDialog.createBottomSheetDialog(
            "封面",
            null,
            listOf(
                DialogButton("清除封面", null, MainActionTask(item, this)),
                DialogButton(
                    "搜索封面",
                    null,
                    MainActionTask(
                        this,
                        item,
                        2
                    )
                ),
            ),
            showCancel = false)
        dialog.show(supportFragmentManager, "showCoverMenu_dialog")
    }

    /**
     * 显示最近阅读列表
     */
    fun showRecentRead(recentReadCount: Int) {
        // Fetches up to recentReadCount books. Each becomes a button that opens it through
        // BookMenuAction(this, book).
        val books = appDb.bookDao.getRecentRead(recentReadCount)
        if (books.isEmpty()) {
            showToast("暂无阅读记录", Toast.LENGTH_SHORT)
            return
        }
        val items: List<DialogButton> = books.map { book ->
            DialogButton(book.bookName, null, BookMenuAction(this, book))
        }
        val dialog = LightBottomSheetDialog.createBottomSheetDialog(
            "最近阅读",
            null,
            items,
            showCancel = false)
        dialog.show(supportFragmentManager, "recent_read_dialog")
    }

    /**
     * 删除分类确认对话框
     */
    fun showDeleteCategoryDialog(items: List<Any>) {
        // Index 0 deletes the categories together with their files and has a red label. Index 1
        // keeps the files.
        val dialog = LightBottomSheetDialog.createBottomSheetDialog(
            "确认删除吗？",
            "请选择删除方式",
            listOf(
                DialogButton(
                    "删除分类和文件",
                    Color.RED,
                    BatchBookAction(this, items, 0)
                ),
                DialogButton(
                    "删除分类（保留文件）",
                    null,
                    BatchBookAction(this, items, 1)
                )
            ),
            showCancel = false)
        dialog.show(supportFragmentManager, "delete_group_dialog")
    }

    /**
     * 删除书籍确认对话框
     */
    fun showDeleteBookDialog(items: List<Any>) {
        // Index 2 deletes directly and has a red label. Index 3 moves to the recycle bin. This
        // BatchBookAction constructor takes the items first.
        val dialog = LightBottomSheetDialog.createBottomSheetDialog(
            "确认删除吗？",
            "请选择删除方式",
            listOf(
                DialogButton("直接删除", Color.RED, BatchBookAction(items, this, 2)),
                DialogButton(
                    "移动到回收站",
                    null,
                    BatchBookAction(items, this, 3)
                ),
            ),
            showCancel = false)
        dialog.show(supportFragmentManager, "delete_book_dialog")
        return
    }

    /**
     * Orders the books of the current category as the shelf settings say (BookshelfSortCollector).
     */
    suspend fun sortBooks(books: List<Book>): List<Book> {
        // sorted starts as the input, so if the collector never emits, the original order is
        // returned.
        var sorted = books
        // The collector's emit callback replaces sorted with the ordered list. This needs the
        // collector to emit before emit(books) returns.
        BookshelfSortCollector(FlowCollector { sorted = it as List<Book> }, this).emit(books)
        return sorted
    }

    /**
     * Shows the loaded categories and books; the selection follows the new list, and an empty
     * shelf shows the empty view.
     */
    fun showShelfItems(items: List<Any>) {
        // The models are set first, then the selection is rebuilt over the same list through
        // MixedTypeIdentifierFunction. refreshLayout is finished in both branches.
        binding.recyclerView.models = items
        selectionModel.setItems(MixedTypeIdentifierFunction(selectionHelper), items)
        if (items.isEmpty()) {
            binding.stateLayout.show("\u6682\u65e0\u6570\u636e", "")
            binding.refreshLayout.finish()
        } else {
            binding.refreshLayout.finish()
            binding.stateLayout.hide()
        }
    }

    /**
     * 更新标题栏标题
     */
    fun updateTitle() {
        // Selection mode shows the summary text. Otherwise a default category name, then the open
        // category's name, then the fixed fallback title.
        val title = if (selectionModel.selectionEnabled) {
            selectionModel.buildSummaryText()
        } else {
            if (currentCatName in DEFAULT_CATEGORIES) {
                currentCatName!!
            } else {
                currentCat?.catName ?: "山丘阅读"
            }
        }
        binding.topBar.setTitle(title)
    }
}
