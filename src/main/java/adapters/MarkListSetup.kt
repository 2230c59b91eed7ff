/*
 * Registers row types, bind callbacks and click handlers on a BindingAdapter for one of four
 * bookmark or note list screens, selected by kind; the fragment given must be that screen's type,
 * or the casts throw. Every list shares a search header row whose binding styles the search field
 * and wires its focus, search and cancel actions to the fragment's keyword and applyFilter. Item
 * rows are filled from their models and read the fragment's selection flag and selected set on
 * every bind, tinting checkboxes with checkedColors. invoke must run before any row is bound,
 * since it installs the onBind blocks that call the private binders.
 */
package adapters

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.iconfont.SifIcon
import com.bumptech.glide.Glide
import com.bumptech.glide.c
import com.drake.brv.BindingAdapter
import theme.ThemeColors
import com.mivavan.app.utils.CommonUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.data.entities.BookMark
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.databinding.CommonSearchHeaderBinding
import com.mivavan.app.databinding.ItemBookWithMarkBinding
import com.mivavan.app.databinding.ItemBookWithNoteBinding
import com.mivavan.app.databinding.ItemBookmarkBinding
import com.mivavan.app.databinding.ItemBooknoteBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.ali.SearchFocusListener
import com.mivavan.app.ui.book.chapter.ChapterAndNotesActivity
import com.mivavan.app.ui.book.mark.BookMarkConstants
import com.mivavan.app.ui.book.mark.BookWithMarkCount
import com.mivavan.app.ui.book.mark.BooksWithMarkActionHandler
import com.mivavan.app.ui.book.mark.BooksWithMarkClickHandler
import com.mivavan.app.ui.book.mark.BooksWithMarkFragment
import com.mivavan.app.ui.book.mark.OneBookMarksClickHandler
import com.mivavan.app.ui.book.mark.OneBookMarksFragment
import com.mivavan.app.ui.book.note.BookNoteConstants
import com.mivavan.app.ui.book.note.BookWithNoteCount
import com.mivavan.app.ui.book.note.BooksWithNoteFragment
import com.mivavan.app.ui.book.note.BooksWithNoteFragmentCallback
import com.mivavan.app.ui.book.note.BooksWithNoteItemClickListener
import com.mivavan.app.ui.book.note.OneBookNotesFragment
import com.mivavan.app.ui.book.note.OneBookNotesItemClickListener
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sets up the bookmark and note lists, by kind: 3 the books with bookmarks, 4 the bookmarks of one
 * book, 5 the books with notes, 6 the notes of one book. Each list starts with a search header row.
 * Clicks on the card or checkbox go to handler 0, and long clicks on the card go to handler 1.
 */
class MarkListSetup(
    private val kind: Int,
    private val fragment: Fragment,
    private val checkedColors: ColorStateList
) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Both constants types are mapped to the same search header layout for every kind, so
        // whichever header model a screen puts in its list binds to common_search_header. The item
        // layout and handlers of the chosen screen follow in the when.
        adapter.addType<BookMarkConstants>(R.layout.common_search_header)
        adapter.addType<BookNoteConstants>(R.layout.common_search_header)
        // Any kind other than 3, 4 and 5, including unknown values, is handled as 6, the notes of
        // one book.
        when (kind) {
            3 -> {
                // The cast throws ClassCastException if the fragment passed in is not the type
                // kind 3 needs; each branch below makes the same cast for its own screen.
                val fragment = fragment as BooksWithMarkFragment
                adapter.addType<BookWithMarkCount>(R.layout.item_book_with_mark)
                // onBind runs its block with the view holder as receiver, so this is the holder
                // passed to the private binder, which decides by the model's type what to fill.
                adapter.onBind { bindBooksWithMark(this) }
                // One handler object per event is created here and shared by every row of this
                // list, rather than one per row.
                adapter.onClick(R.id.cv_content, R.id.cb_checkbox, block = BooksWithMarkClickHandler(fragment, 0))
                adapter.onLongClick(R.id.cv_content, block = BooksWithMarkClickHandler(fragment, 1))
            }
            4 -> {
                val fragment = fragment as OneBookMarksFragment
                adapter.addType<BookMark>(R.layout.item_bookmark)
                adapter.onBind { bindOneBookMarks(this) }
                adapter.onClick(R.id.cv_content, R.id.cb_checkbox, block = OneBookMarksClickHandler(fragment, 0))
                adapter.onLongClick(R.id.cv_content, block = OneBookMarksClickHandler(fragment, 1))
            }
            5 -> {
                val fragment = fragment as BooksWithNoteFragment
                adapter.addType<BookWithNoteCount>(R.layout.item_book_with_note)
                adapter.onBind { bindBooksWithNote(this) }
                adapter.onClick(R.id.cv_content, R.id.cb_checkbox, block = BooksWithNoteItemClickListener(0, fragment))
                adapter.onLongClick(R.id.cv_content, block = BooksWithNoteItemClickListener(1, fragment))
            }
            else -> {
                // This fallback branch needs a OneBookNotesFragment, so any unlisted kind with
                // another fragment type fails here at the cast.
                val fragment = fragment as OneBookNotesFragment
                adapter.addType<BookNote>(R.layout.item_booknote)
                adapter.onBind { bindOneBookNotes(this) }
                adapter.onClick(R.id.cv_content, R.id.cb_checkbox, block = OneBookNotesItemClickListener(0, fragment))
                adapter.onLongClick(R.id.cv_content, block = OneBookNotesItemClickListener(1, fragment))
            }
        }
    }

    /**
     * Fills a row of the books-with-bookmarks list: a BookMarkConstants model gets the search
     * header and a BookWithMarkCount model gets a book row. Any other model leaves the holder as
     * it is.
     */
    private fun bindBooksWithMark(holder: BindingAdapter.BindingViewHolder) {
        val fragment = fragment as BooksWithMarkFragment
        val data = holder.getModel<Any?>()
        if (data is BookMarkConstants) {
            val binding = holder.getBinding<CommonSearchHeaderBinding>()
            // Inside with(searchEditText), the hint and the listener setters act on the search
            // field, while tv names the whole header binding for the container and buttons.
            with(binding.searchEditText) {
                val tv = binding
                // The container's corner radius is 20 dp, converted to pixels for the current
                // display.
                tv.searchContainer.setRadius(QMUIDisplayHelper.dpToPx(20))
                val context = fragment.requireContext()
                tv.searchContainer.setBackgroundColor(
                    c.P(
                        context,
                        "bgColorSecondary",
                        ContextCompat.getColor(context, R.color.md_light_primary_text)
                    )
                )
                // The icon's color and size are left to BooksWithMarkActionHandler case 2 below,
                // while the one-book lists set them inline.
                val icon = IconicsDrawable(fragment.requireContext(), SifIcon.sif_search)
                // The callback passed to the icon receives the fragment and a case tag,
                // and is used to configure the search icon.
                icon.apply { BooksWithMarkActionHandler(fragment, 2).invoke(this) }
                tv.searchButton.setImageDrawable(icon)
                hint = "搜索书签内容..."
                // The sort button is hidden, so this header offers search only.
                tv.sortButton.visibility = View.GONE
                // The focus, editor-action and cancel handlers each carry a case tag that
                // distinguishes this screen from the other search headers built the same
                // way.
                setOnFocusChangeListener(SearchFocusListener(binding, 2))
                setOnEditorActionListener { view, actionId, _ ->
                    // Action id 3 is IME_ACTION_SEARCH: the text becomes the filter keyword and the
                    // event is consumed. Other actions return false so the default handling still runs.
                    if (actionId == 3) {
                        // The keyword is stored on the fragment before applyFilter is called, so
                        // the refilter runs after the new text is in place.
                        fragment.keyword = view.text.toString()
                        fragment.applyFilter()
                        true
                    } else false
                }
                // The cancel listener is set again on every bind of the header, replacing the one
                // set earlier on the same view.
                binding.cancelText.setOnClickListener {
                    // Clearing the search: empty the field, drop focus, hide the cancel button and
                    // keyboard, then reset the keyword and refilter so the list shows all items again.
                    binding.searchEditText.apply {
                        text.clear()
                        clearFocus()
                        binding.cancelText.visibility = View.GONE
                        ViewUtils.hideSoftInput(this)
                    }
                    fragment.keyword = ""
                    fragment.applyFilter()
                }
            }
        } else if (data is BookWithMarkCount) {
            // The binding is looked up once per holder and then reused. The cast relies on
            // this holder having been bound to a book-with-mark row before.
            val binding = holder.getBinding<ItemBookWithMarkBinding>()
            with(binding) {
                fragment.apply {
                    // infoText.let names the info line it, while fragment.apply makes
                    // requireContext and the other unqualified calls refer to the fragment; the
                    // binding's views are reached through with(binding).
                    infoText.let {
                        // Only the bottom divider is drawn, in the theme's separator color, looked
                        // up from the fragment's context on every bind.
                        contentLayout.onlyShowBottomDivider(0, 0, 1, ThemeColors.separatorColor(requireContext()))
                        val book = data.book
                        nameText.text = book.bookName
                        // For example, a markCount of 3 shows "3个书签".
                        markCountText.text = "${data.markCount}个书签"
                        // A null or empty book type becomes an empty string, so the info
                        // line then ends with a trailing " · ".
                        val typeText = if (book.bookType.isNullOrEmpty()) "" else book.bookType
                        // The file size text is formatted by CommonUtils from the book's total
                        // size.
                        val sizeText = CommonUtils.formatFileSize(book.totalSize)
                        // A new formatter is created on every bind, using the device's
                        // default locale. The last-read time is treated as epoch
                        // milliseconds.
                        val timeText = SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).format(Date(book.lastReadTime))
                        // The info line joins time, size and type with " · " in that order.
                        it.text = "$timeText · $sizeText · $typeText"
                        it.setTextColor(ThemeColors.infoColor(requireContext()))
                        // Glide loads the book's cover drawable into coverImage; a new request on
                        // the same image view replaces the one left from the row it showed before.
                        Glide.with(requireContext()).load(book.getCoverDrawable(requireContext())).into(coverImage)
                        // The checkbox is shown only in select mode. It is checked when
                        // the selected set contains this exact item, and tinted with the
                        // color list captured as arg.
                        if (fragment.inSelectMode) {
                            checkBox.setVisibility(View.VISIBLE)
                            checkBox.setChecked(fragment.selectedBooks.contains(data))
                            checkBox.setButtonTintList(checkedColors)
                        } else {
                            checkBox.setVisibility(View.GONE)
                        }
                        // The name color is set on every bind, so a recycled row takes the current
                        // theme's text color.
                        nameText.setTextColor(ThemeColors.textColor(requireContext()))
                    }
                }
            }
        }
    }

    /**
     * Fills a row of one book's bookmark list: a BookMarkConstants model gets the search header
     * and a BookMark gets a bookmark row. Colors follow the reader configuration when the host is
     * ChapterAndNotesActivity.
     */
    private fun bindOneBookMarks(holder: BindingAdapter.BindingViewHolder) {
        val fragment = fragment as OneBookMarksFragment
        val data = holder.getModel<Any?>()
        if (data is BookMarkConstants) {
            val binding = holder.getBinding<CommonSearchHeaderBinding>()
            with(binding.searchEditText) {
                val tv = binding
                tv.searchContainer.setRadius(QMUIDisplayHelper.dpToPx(20))
                // Inside ChapterAndNotesActivity the header background is
                // ReadBookConfig.bgColorSecondary; otherwise the same key and fallback color as
                // the books-with-bookmarks header are used.
                tv.searchContainer.setBackgroundColor(
                    if (fragment.activity is ChapterAndNotesActivity) ReadBookConfig.bgColorSecondary
                    else {
                        val context = fragment.requireContext()
                        c.P(
                            context,
                            "bgColorSecondary",
                            ContextCompat.getColor(context, R.color.md_light_primary_text)
                        )
                    }
                )
                val icon = IconicsDrawable(fragment.requireContext(), SifIcon.sif_search)
                // Redraws are held back while color and size are set
                icon.invalidationEnabled = false
                icon.invalidateSelf()
                // The icon takes the fragment's menu info color, the same color given to the
                // content and time texts of each bookmark row.
                icon.colorInt = fragment.getMenuInfoColor()
                icon.sizeDp = 16
                icon.invalidationEnabled = true
                icon.invalidateSelf()
                icon.invalidateSelf()
                tv.searchButton.setImageDrawable(icon)
                hint = "搜索书签内容..."
                tv.sortButton.visibility = View.GONE
                // Focus handler case 3 belongs to this screen, next to case 2 of the
                // books-with-bookmarks header.
                setOnFocusChangeListener(SearchFocusListener(binding, 3))
                setOnEditorActionListener { view, actionId, _ ->
                    // Action id 3 is IME_ACTION_SEARCH: the text becomes the filter keyword and the
                    // event is consumed. Other actions return false so the default handling still runs.
                    if (actionId == 3) {
                        fragment.keyword = view.text.toString()
                        fragment.applyFilter()
                        true
                    } else false
                }
                binding.cancelText.setOnClickListener {
                    // Clearing the search: empty the field, drop focus, hide the cancel button and
                    // keyboard, then reset the keyword and refilter so the list shows all items again.
                    binding.searchEditText.apply {
                        text.clear()
                        clearFocus()
                        binding.cancelText.visibility = View.GONE
                        ViewUtils.hideSoftInput(this)
                    }
                    fragment.keyword = ""
                    fragment.applyFilter()
                }
            }
        } else if (data is BookMark) {
            val binding2 = holder.getBinding<ItemBookmarkBinding>()
            with(binding2) {
                // Inside fragment.apply, getActivity and requireContext refer to the fragment,
                // while the view names come from the item binding.
                fragment.apply {
                    // The divider takes the reader configuration's separator color when
                    // hosted by ChapterAndNotesActivity or when the fragment's context is
                    // ReadBookActivity. Otherwise it takes the themed "separatorColor"
                    // value, falling back to white.
                    contentLayout.onlyShowBottomDivider(
                        0, 0, 1,
                        if (getActivity() is ChapterAndNotesActivity) ReadBookConfig.separatorColor
                        else requireContext().let { context ->
                            if (context is ReadBookActivity) ReadBookConfig.separatorColor
                            else c.P(
                                context,
                                "separatorColor",
                                ContextCompat.getColor(context, R.color.white)
                            )
                        }
                    )
                    // An empty chapter name falls back to a label built from the index,
                    // for example index 3 gives "章节 3".
                    chapterNameText.text = data.chapterName.ifEmpty {
                        "章节 ${data.chapterIndex}"
                    }
                    // The displayed text falls back in order: content, then markContent if
                    // content is empty, then bookText if markContent is null.
                    val content = data.content.ifEmpty { data.markContent ?: data.bookText }
                    // An empty content with a non-null but empty markContent still shows empty
                    // text, since only a null markContent leads on to bookText.
                    contentText.text = content
                    val timeString = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm",
                        Locale.getDefault()
                    ).format(Date(data.time))
                    // Bookmark times are formatted to the minute in the device's default locale,
                    // while book rows show the date only.
                    timeText.text = timeString
                    // The checkbox follows the fragment's inSelectMode and selectedMarks on each
                    // bind, so a change in selection shows only once the row is bound again.
                    if (fragment.inSelectMode) {
                        checkBox.setVisibility(View.VISIBLE)
                        checkBox.setChecked(fragment.selectedMarks.contains(data))
                        checkBox.setButtonTintList(checkedColors)
                    } else {
                        checkBox.setVisibility(View.GONE)
                    }
                    // Row text colors come from the fragment's menu colors rather than
                    // ThemeColors, so they follow whatever colors the fragment reports for its
                    // host.
                    chapterNameText.setTextColor(fragment.getMenuTextColor())
                    contentText.setTextColor(fragment.getMenuInfoColor())
                    timeText.setTextColor(fragment.getMenuInfoColor())
                }
            }
        }
    }

    /**
     * Fills a row of the books-with-notes list and mirrors bindBooksWithMark. Here the keyword
     * field is searchKeyword, the select flag is selectionMode, and the header handlers carry this
     * screen's cases.
     */
    private fun bindBooksWithNote(holder: BindingAdapter.BindingViewHolder) {
        val fragment = fragment as BooksWithNoteFragment
        val data = holder.getModel<Any?>()
        if (data is BookNoteConstants) {
            val binding = holder.getBinding<CommonSearchHeaderBinding>()
            with(binding.searchEditText) {
                val tv = binding
                tv.searchContainer.setRadius(QMUIDisplayHelper.dpToPx(20))
                val context = fragment.requireContext()
                tv.searchContainer.setBackgroundColor(
                    c.P(
                        context,
                        "bgColorSecondary",
                        ContextCompat.getColor(context, R.color.md_light_primary_text)
                    )
                )
                val icon = IconicsDrawable(fragment.requireContext(), SifIcon.sif_search)
                // BooksWithNoteFragmentCallback case 2 styles the search icon here, as
                // BooksWithMarkActionHandler case 2 does in the bookmark list.
                icon.apply { BooksWithNoteFragmentCallback(2, fragment).invoke(this) }
                tv.searchButton.setImageDrawable(icon)
                hint = "搜索笔记内容..."
                tv.sortButton.visibility = View.GONE
                // Focus handler case 4 belongs to this header.
                setOnFocusChangeListener(SearchFocusListener(binding, 4))
                setOnEditorActionListener { view, actionId, _ ->
                    // Action id 3 is IME_ACTION_SEARCH: the text becomes the filter keyword and the
                    // event is consumed. Other actions return false so the default handling still runs.
                    if (actionId == 3) {
                        // The typed text is stored in searchKeyword before applyFilter runs, so
                        // the refilter sees the new text.
                        fragment.searchKeyword = view.text.toString()
                        fragment.applyFilter()
                        true
                    } else false
                }
                binding.cancelText.setOnClickListener {
                    // Clearing the search: empty the field, drop focus, hide the cancel button and
                    // keyboard, then reset the keyword and refilter so the list shows all items again.
                    binding.searchEditText.apply {
                        text.clear()
                        clearFocus()
                        binding.cancelText.visibility = View.GONE
                        ViewUtils.hideSoftInput(this)
                    }
                    fragment.searchKeyword = ""
                    fragment.applyFilter()
                }
            }
        } else if (data is BookWithNoteCount) {
            val binding3 = holder.getBinding<ItemBookWithNoteBinding>()
            with(binding3) {
                fragment.apply {
                    infoText.let {
                        contentLayout.onlyShowBottomDivider(0, 0, 1, ThemeColors.separatorColor(requireContext()))
                        val book = data.book
                        nameText.text = book.bookName
                        // For example, a noteCount of 5 shows "5条笔记".
                        noteCountText.text = "${data.noteCount}条笔记"
                        val typeText = if (book.bookType.isNullOrEmpty()) "" else book.bookType
                        val sizeText = CommonUtils.formatFileSize(book.totalSize)
                        val timeText = SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).format(Date(book.lastReadTime))
                        // With a null or empty book type, the line ends in a trailing " · ", as on
                        // the bookmark book rows.
                        it.text = "$timeText · $sizeText · $typeText"
                        it.setTextColor(ThemeColors.infoColor(requireContext()))
                        Glide.with(requireContext()).load(book.getCoverDrawable(requireContext())).into(coverImage)
                        // The notes screen keeps its own selectionMode and selectedBooks, separate
                        // from the bookmark screen's inSelectMode and selected set.
                        if (fragment.selectionMode) {
                            checkBox.setVisibility(View.VISIBLE)
                            checkBox.setChecked(fragment.selectedBooks.contains(data))
                            checkBox.setButtonTintList(checkedColors)
                        } else {
                            checkBox.setVisibility(View.GONE)
                        }
                        nameText.setTextColor(ThemeColors.textColor(requireContext()))
                    }
                }
            }
        }
    }

    /**
     * Fills a row of one book's note list: a BookNoteConstants model gets the search header and a
     * BookNote gets a note row. Text colors come from the fragment's getTextColor and
     * getInfoColor.
     */
    private fun bindOneBookNotes(holder: BindingAdapter.BindingViewHolder) {
        val fragment = fragment as OneBookNotesFragment
        val data = holder.getModel<Any?>()
        if (data is BookNoteConstants) {
            val binding4 = holder.getBinding<CommonSearchHeaderBinding>()
            with(binding4.searchEditText) {
                val tv = binding4
                tv.searchContainer.setRadius(QMUIDisplayHelper.dpToPx(20))
                // The header background follows the same rule as the one-book bookmark list:
                // ReadBookConfig inside ChapterAndNotesActivity, the "bgColorSecondary" key
                // otherwise.
                tv.searchContainer.setBackgroundColor(
                    if (fragment.activity is ChapterAndNotesActivity) ReadBookConfig.bgColorSecondary
                    else {
                        val context = fragment.requireContext()
                        c.P(
                            context,
                            "bgColorSecondary",
                            ContextCompat.getColor(context, R.color.md_light_primary_text)
                        )
                    }
                )
                val icon = IconicsDrawable(fragment.requireContext(), SifIcon.sif_search)
                // Redraws are held back while color and size are set
                icon.invalidationEnabled = false
                icon.invalidateSelf()
                // The icon takes the fragment's info color, the color also given to the selected
                // text and time of each note row.
                icon.colorInt = fragment.getInfoColor()
                icon.sizeDp = 16
                icon.invalidationEnabled = true
                icon.invalidateSelf()
                icon.invalidateSelf()
                tv.searchButton.setImageDrawable(icon)
                hint = "搜索笔记内容..."
                tv.sortButton.visibility = View.GONE
                // Focus handler case 5 belongs to this header, the last of the four cases 2 to 5
                // used by these lists.
                setOnFocusChangeListener(SearchFocusListener(binding4, 5))
                setOnEditorActionListener { view, actionId, _ ->
                    // Action id 3 is IME_ACTION_SEARCH: the text becomes the filter keyword and the
                    // event is consumed. Other actions return false so the default handling still runs.
                    if (actionId == 3) {
                        fragment.searchKeyword = view.text.toString()
                        fragment.applyFilter()
                        true
                    } else false
                }
                binding4.cancelText.setOnClickListener {
                    // Clearing the search: empty the field, drop focus, hide the cancel button and
                    // keyboard, then reset the keyword and refilter so the list shows all items again.
                    binding4.searchEditText.apply {
                        text.clear()
                        clearFocus()
                        binding4.cancelText.visibility = View.GONE
                        ViewUtils.hideSoftInput(this)
                    }
                    fragment.searchKeyword = ""
                    fragment.applyFilter()
                }
            }
        } else if (data is BookNote) {
            val binding5 = holder.getBinding<ItemBooknoteBinding>()
            with(binding5) {
                fragment.apply {
                    // The divider color rule matches the bookmark rows: the reader configuration's
                    // separator color inside ChapterAndNotesActivity or ReadBookActivity, and the
                    // "separatorColor" key with white otherwise.
                    contentLayout.onlyShowBottomDivider(
                        0, 0, 1,
                        if (getActivity() is ChapterAndNotesActivity) ReadBookConfig.separatorColor
                        else requireContext().let { context ->
                            if (context is ReadBookActivity) ReadBookConfig.separatorColor
                            else c.P(
                                context,
                                "separatorColor",
                                ContextCompat.getColor(context, R.color.white)
                            )
                        }
                    )
                    // Only a null title falls back to the index label. An empty title is
                    // shown as empty.
                    chapterNameText.text = data.chapterTitle ?: "章节 ${data.chapterIndex}"
                    // The selected text is set as it is, with no fallback like the one bookmark
                    // rows use.
                    selectedContentText.text = data.selectedTextContent
                    // The user's own note line is hidden when it is null or empty. It is
                    // made visible again otherwise, which matters because row views are
                    // recycled.
                    if (data.userInputContent.isNullOrEmpty()) {
                        userContentText.setVisibility(View.GONE)
                    } else {
                        userContentText.setVisibility(View.VISIBLE)
                        userContentText.text = data.userInputContent
                    }
                    // Note times use addTime and are formatted to the minute, like bookmark times.
                    val timeString = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm",
                        Locale.getDefault()
                    ).format(Date(data.addTime))
                    timeText.text = timeString
                    // The selection state is read from the fragment on every bind, so
                    // toggling selectionMode takes effect once the rows are rebound.
                    if (fragment.selectionMode) {
                        checkBox.setVisibility(View.VISIBLE)
                        checkBox.setChecked(fragment.selectedNotes.contains(data))
                        checkBox.setButtonTintList(checkedColors)
                    } else {
                        checkBox.setVisibility(View.GONE)
                    }
                    // The chapter title and user note share the text color, while the selected
                    // text and time share the info color; all four are set on every bind.
                    chapterNameText.setTextColor(fragment.getTextColor())
                    selectedContentText.setTextColor(fragment.getInfoColor())
                    userContentText.setTextColor(fragment.getTextColor())
                    timeText.setTextColor(fragment.getInfoColor())
                }
            }
        }
    }
}
