/*
 * Handles item clicks for several popup menus in one listener and picks the menu by the type fixed
 * at construction. For most types target is the host screen and extra is a Ref.ObjectRef whose
 * element holds the popup; type 5 swaps the two. Each branch casts both to the classes it expects,
 * so a mismatched type and target throws ClassCastException on the first click. Most branches act
 * on the clicked position and then dismiss the popup held in the ref, doing nothing when that
 * element is null.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.mivavan.app.help.config.ThemeConfig
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.mivavan.app.ui.book.import_.ImportBookActivity
import com.mivavan.app.ui.book.recycle.RecycleBinActivity
import com.mivavan.app.ui.book.searchContent.TextSearchActivity
import com.mivavan.app.ui.book.tts.ListenActivity
import com.mivavan.app.ui.book.tts.VoiceInitListener
import com.mivavan.app.ui.bookcat.AuthorFragment
import com.mivavan.app.ui.bookcat.BookCatFragment
import com.mivavan.app.ui.bookcat.TagFragment
import com.mivavan.app.ui.bookshelf.BookshelfSettingFragment
import com.mivavan.app.ui.bookshelf.SystemSettingFragment
import com.mivavan.app.ui.main.BookshelfMenuFragment
import com.mivavan.app.ui.main.CommonActivity
import com.mivavan.app.ui.main.DiskNavigationAction
import com.mivavan.app.ui.main.MainActivity
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.showToast
import appcontext.AppContextProvider
import com.mivavan.app.utils.showDialogFragment
import kotlin.jvm.internal.Ref
import landau.sweb.SummitWebActivity
import util.CloseUtils

/** 按 type 分派各弹出菜单的条目点击。 */
class ItemClickHandler(val type: Int, val target: Any?, val extra: Any?) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            // Position 0 sets needsRefresh before starting the web activity; positions 1 and 2
            // pass sort modes 0 and 1, and any later position only dismisses the popup.
            1 -> {
                val activity = target as FontManagerActivity
                val ref = extra as Ref.ObjectRef<*>
                if (position == 0) {
                    activity.needsRefresh = true
                    val intent = Intent(activity, SummitWebActivity::class.java)
                    intent.putExtra("url", "https://downloads.example/fonts")
                    activity.startActivity(intent)
                } else if (position == 1) {
                    activity.changeSortMode(0)
                } else if (position == 2) {
                    activity.changeSortMode(1)
                }
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
            3 -> {
                val activity = target as RecycleBinActivity
                val ref = extra as Ref.ObjectRef<*>
                if (position == 0) {
                    // Only position 0 acts: each entry from getRecycleFiles is destructured for
                    // its first component and deleted, and the toast and reload follow once after
                    // the loop.
                    CloseUtils.getRecycleFiles().forEach { (file) ->
                        FileUtils.deleteFile(file, true)
                    }
                    activity.showToast("已清空回收站", 0)
                    activity.reload()
                }
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
            9 -> {
                val fragment = target as BookshelfMenuFragment
                val ref = extra as Ref.ObjectRef<*>
                if (position == 0) fragment.startActivity(Intent(fragment.requireContext(), ImportBookActivity::class.java))
                // Position 0 opens the import screen directly, while positions 1 to 3 go through
                // checkMembershipThen with DiskNavigationAction modes 2, 0 and 1, so position and
                // mode differ.
                if (position == 1) fragment.checkMembershipThen(DiskNavigationAction(fragment, 2))
                if (position == 2) fragment.checkMembershipThen(DiskNavigationAction(fragment, 0))
                if (position == 3) fragment.checkMembershipThen(DiskNavigationAction(fragment, 1))
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
            2 -> {
                val activity = target as ImportBookActivity
                val ref = extra as Ref.ObjectRef<*>
                if (position == 0 || position == 1 || position == 2) {
                    // Tapping the current sort column flips showHidden; tapping another column
                    // selects it and resets showHidden to true.
                    if (activity.extractionProgress == position) {
                        activity.showHidden = !activity.showHidden
                    } else {
                        activity.extractionProgress = position
                        activity.showHidden = true
                    }
                    // sortKey packs column and direction: the column times two, plus one when
                    // showHidden is false. Position 2 chosen fresh gives 2*2 = 4; tapping it again
                    // flips showHidden to false and gives 5.
                    var sortKey = activity.extractionProgress * 2
                    if (!activity.showHidden) sortKey++
                    activity.viewModel.sortKey = sortKey
                    val scanJob = activity.scanJob
                    // Reloading is skipped while scanJob is still active; otherwise a scan
                    // restarts, or with a non-blank query the listener gets a copied list of the
                    // adapter items, or resumeSelection runs.
                    if (scanJob == null || !scanJob.isActive) {
                        if (activity.scanning) {
                            activity.startScan()
                        } else {
                            if (activity.searchView.query.isNotBlank()) {
                                val listener = activity.viewModel.listener
                                listener?.onSelected(activity.adapter.items.toList())
                            } else {
                                activity.resumeSelection()
                            }
                        }
                    }
                } else if (position == 3) {
                    // Positions 3 and 4 toggle a flag and then restart or resume without the
                    // scanJob check that positions 0 to 2 make.
                    activity.hasSelection = !activity.hasSelection
                    if (activity.scanning) {
                        activity.startScan()
                    } else {
                        activity.resumeSelection()
                    }
                    // The listing may come back unchanged (no new emission): the filter is applied to it again.
                    activity.showFiles(activity.viewModel.listing.value)
                } else if (position == 4) {
                    activity.enabled = !activity.enabled
                    if (activity.scanning) {
                        activity.startScan()
                    } else {
                        activity.resumeSelection()
                    }
                    activity.showFiles(activity.viewModel.listing.value)
                }
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
            7 -> {
                val fragment = target as BookCatFragment
                val ref = extra as Ref.ObjectRef<*>
                // Positions 0 to 2 set sortOrder to the same value. Other positions leave it
                // unchanged.
                if (position == 0) fragment.viewModel.sortOrder.value = 0
                if (position == 1) fragment.viewModel.sortOrder.value = 1
                if (position == 2) fragment.viewModel.sortOrder.value = 2
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
            6 -> {
                val fragment = target as AuthorFragment
                val ref = extra as Ref.ObjectRef<*>
                // The position goes into sortType unchecked, so the popup's item order defines the
                // sort values; loadAuthors then reloads with it.
                fragment.sortType = position
                fragment.loadAuthors()
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
            8 -> {
                val fragment = target as TagFragment
                val ref = extra as Ref.ObjectRef<*>
                // As with authors, the position becomes filterType directly before
                // launchTagCollector runs.
                fragment.filterType = position
                fragment.launchTagCollector()
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
            // Kind 0 waits in ItemClickHandlerWaiting.kt (pending/): its target's callback
            // (ItemSelectCallback) is in no file.
            4 -> {
                val activity = target as TextSearchActivity
                val ref = extra as Ref.ObjectRef<*>
                // Positions 0 and 1 toggle regex and case sensitivity and rerun the search only
                // when the query is non-empty; other positions just dismiss.
                if (position == 0) {
                    activity.isRegex = !activity.isRegex
                    val query = activity.searchView.query.toString()
                    if (query.length > 0) activity.startSearch(query)
                } else if (position == 1) {
                    activity.caseSensitive = !activity.caseSensitive
                    val query = activity.searchView.query.toString()
                    if (query.length > 0) activity.startSearch(query)
                } else {
                }
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
            5 -> {
                val ref = target as Ref.ObjectRef<*>
                val activity = extra as ListenActivity
                // Unlike the other branches, this one dismisses the popup before the selection is
                // applied.
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
                if (position == 0) {
                    // Position 0 is the system-default entry: g0 receives null for the keys
                    // appTtsEngine and ttsVoiceName before the toast and scroll.
                    com.bumptech.glide.c.g0(AppContextProvider.getContext(), "appTtsEngine", null)
                    com.bumptech.glide.c.g0(AppContextProvider.getContext(), "ttsVoiceName", null)
                    activity.showToast("已切换为系统默认引擎", 0)
                    activity.scrollToReadPosition()
                } else {
                    // Engine entries start at position 1, so position 3 reads
                    // highlightedParagraphs[2].
                    val engine = activity.highlightedParagraphs.get(position - 1)
                    activity.bookId = engine.name
                    // The old engine is shut down before its replacement is created; the engine
                    // name is passed as the TextToSpeech engine package, and VoiceInitListener
                    // receives the init status.
                    activity.tts?.shutdown()
                    activity.tts = TextToSpeech(activity, VoiceInitListener(activity, engine), engine.name)
                }
            }
            // Type 0 does nothing, not even dismissing a popup.
            0 -> Unit
            else -> {
                // Every type not matched above lands here and is cast to MainActivity.
                val activity = target as MainActivity
                val ref = extra as Ref.ObjectRef<*>
                if (position == 0) {
                    val intent = Intent(activity, CommonActivity::class.java)
                    intent.putExtra("fragment_class", SystemSettingFragment::class.java.name)
                    intent.putExtra("hide_title_bar", false)
                    activity.startActivity(intent)
                } else if (position == 1) {
                    activity.showDialogFragment(BookshelfSettingFragment())
                } else if (position == 2) {
                    // Position 2 inverts the current selection mode; position 3 switches between
                    // day and night theme.
                    activity.selectionModel.setSelectionEnabled(!activity.selectionModel.selectionEnabled)
                } else if (position == 3) {
                    ThemeConfig.toggleDayNight(activity)
                }
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
        }
    }
}
