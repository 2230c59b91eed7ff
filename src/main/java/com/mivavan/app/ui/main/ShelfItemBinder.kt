/*
 * Binds each row of the bookshelf list from the holder's model. A MainPlaceholder becomes the
 * search header, and a Book or a BookCat becomes a grid cell or a list row, as gridMode decides.
 * Each row's view binding is made on its first bind and kept on the holder. Later binds then set
 * or hide every field again, because holders are recycled. Search state is read from and written
 * back to the activity through searchMode, searchText and searchJob. Covers, category counts and
 * the check boxes are handled by the activity and its selectionHelper, and clicks go to listener
 * classes built from the activity and a kind number.
 */
package com.mivavan.app.ui.main

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.iconfont.SifIcon
import appcontext.AppContextProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.drake.brv.BindingAdapter
import theme.ThemeColors
import com.mivavan.app.utils.CommonUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mivavan.app.R
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.databinding.BookshelfHeaderBinding
import com.mivavan.app.databinding.BookshelfItemGridBinding
import com.mivavan.app.databinding.BookshelfItemGridGroupBinding
import com.mivavan.app.databinding.BookshelfItemListBinding
import com.mivavan.app.databinding.BookshelfItemListGroupBinding
import com.mivavan.app.help.config.TtsConfig
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The row binding of the shelf list (the onBind of its adapter): the search header, and books and
 * categories in grid or list form. [tag] tints the selection check boxes.
 */
class ShelfItemBinder(
    private val act: MainActivity,
    private val gridMode: Boolean,
    private val tag: ColorStateList,
) {

    /**
     * Binds one holder by the type of its item: the header placeholder, a Book or a BookCat. Each
     * type has a grid and a list layout, picked by gridMode. A holder's binding is created once
     * and cached in p1.viewBinding. Because the cast on reuse assumes the same binding class, a holder must
     * only ever carry one item type in one mode.
     */
    fun bind(p1: BindingAdapter.BindingViewHolder) {
        // Read once per bind. Its selectionEnabled decides in every item branch whether names are
        // underlined and clickable and whether check boxes show.
        val selectionModel = act.selectionModel

        // The holder's context is used only as the Glide request context in the category branches.
        // Everything else uses the activity.
        val ctx = p1.context
        // Any other item type falls through the when and leaves the holder untouched.
        val itemData: Any? = p1.getModel()

        when (itemData) {
            is MainPlaceholder -> {
                // Bindings are created through the binding class's static bind method.
                val viewBinding = p1.viewBinding
                val header: BookshelfHeaderBinding
                if (viewBinding == null) {
                    // The first bind of this holder creates the binding from itemView. Later binds
                    // reuse the cached one.
                    header = BookshelfHeaderBinding.bind(p1.itemView)
                    // Caching the binding here is what lets the else branch cast it on every later
                    // bind.
                    p1.viewBinding = header
                } else {
                    header = viewBinding as BookshelfHeaderBinding
                }

                val rootContainer = header.rootContainer
                val cancelSearchText = header.cancelSearchText
                val searchInput = header.searchInput
                val sortIcon = header.sortIcon

                // Negative side margins pull the header outward. In grid mode the amount comes
                // from the configured grid margin; otherwise it is 16dp. The top and bottom
                // margins are kept. If the params are not margin params, nothing changes.
                val lp2 = rootContainer.layoutParams as? ViewGroup.MarginLayoutParams
                if (lp2 != null) {
                    if (gridMode) {
                        // Example: a gridMargin of 8 sets both side margins to minus 8dp in
                        // pixels.
                        val m = -QMUIDisplayHelper.dpToPx(TtsConfig.gridMargin())
                        lp2.setMargins(m, lp2.topMargin, m, lp2.bottomMargin)
                    } else {
                        // In list mode both side margins become minus 16dp in pixels, whatever the
                        // grid setting is.
                        val m = -QMUIDisplayHelper.dpToPx(16)
                        lp2.setMargins(m, lp2.topMargin, m, lp2.bottomMargin)
                    }
                    // Setting the params back is what triggers a relayout with the new margins.
                    rootContainer.layoutParams = lp2
                }

                val searchContainer = header.searchContainer
                // The 20dp corner radius and the background colour are applied again on every
                // bind.
                searchContainer.setRadius(QMUIDisplayHelper.dpToPx(20))
                searchContainer.setBackgroundColor(
                    com.bumptech.glide.c.P(act, "bgColorSecondary", ContextCompat.getColor(act, R.color.md_light_primary_text))
                )
                // A new drawable is made on each bind and styled by IconConfigurator kind 4, which
                // gives the info colour at 16dp.
                val searchDrawable = IconicsDrawable(act, SifIcon.sif_search)
                searchDrawable.apply(IconConfigurator(act, 4))
                header.searchIcon.setImageDrawable(searchDrawable)

                // Search mode shows the cancel text instead of the sort icon. The two are always
                // shown exclusively.
                if (act.searchMode) {
                    cancelSearchText.visibility = View.VISIBLE
                    sortIcon.visibility = View.GONE
                } else {
                    cancelSearchText.visibility = View.GONE
                    sortIcon.visibility = View.VISIBLE
                }

                // Focusing the search box enters search mode; typing then searches the shelf.
                searchInput.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && !act.searchMode) {
                        // Only gaining focus while search mode is off does anything. Losing focus
                        // leaves searchMode true, because nothing in this listener turns it off.
                        // The two views are flipped directly, without a rebind.
                        act.searchMode = true
                        cancelSearchText.visibility = View.VISIBLE
                        sortIcon.visibility = View.GONE
                    }
                }
                // Text changes while search mode is off are ignored, so text set then starts no
                // search.
                searchInput.doAfterTextChanged { text ->
                    if (act.searchMode) {
                        // A null Editable is stored as an empty string.
                        act.searchText = text?.toString() ?: ""
                        // The running search is cancelled before the next one starts. If "a" and
                        // then "ab" are typed quickly, only the search for "ab" keeps running. The
                        // job lives in lifecycleScope, so it also ends when the activity's
                        // lifecycle is destroyed.
                        act.searchJob?.cancel()
                        act.searchJob = act.lifecycleScope.launch { act.loadSearchResultsCoroutine() }
                    }
                }
                searchInput.setOnEditorActionListener(DoneKeyEditorListener())

                // The cancel text and the sort icon share MainMenuClickListener and are told apart
                // by kinds 5 and 6.
                cancelSearchText.setOnClickListener(MainMenuClickListener(act, 5))
                val ic = IconicsDrawable(act, SifIcon.sif_row_height)
                // Kind 6 falls into IconConfigurator's other branch, which gives the text colour
                // at 18dp.
                ic.apply(IconConfigurator(act, 6))

                sortIcon.setImageDrawable(ic)

                searchInput.setTextColor(com.bumptech.glide.c.P(act, "infoColor", ContextCompat.getColor(act, R.color.white)))

                sortIcon.setOnClickListener(MainMenuClickListener(act, 6))
            }

            is Book -> {
                // Every field is set in both branches, either shown or hidden, so a recycled
                // holder keeps nothing from the book it showed before.
                if (gridMode) {
                    val viewBinding = p1.viewBinding
                    val item: BookshelfItemGridBinding
                    if (viewBinding == null) {
                        item = BookshelfItemGridBinding.bind(p1.itemView)
                        p1.viewBinding = item
                    } else {
                        item = viewBinding as BookshelfItemGridBinding
                    }

                    val checkBox = item.checkBox
                    val nameText = item.nameText
                    val coverImage = item.coverImage
                    val book = itemData

                    // Loading the cover is left to the activity, which is given this view and this
                    // book.
                    act.loadBookCover(coverImage, book)

                    // In selection mode the name is underlined and clickable, and the checkbox is
                    // tied to this book. Outside it, the listener is cleared and the name stops
                    // taking clicks or focus. The state must be reset like this because holders
                    // are reused.
                    if (selectionModel.selectionEnabled) {
                        val str = SpannableString(book.bookName).apply {
                            // The span covers the whole name. An empty name gives an empty span
                            // from 0 to 0.
                            setSpan(UnderlineSpan(), 0, book.bookName.length, 0)
                        }
                        nameText.setText(str)
                        // The last BookClickListener argument is 0 in grid cells and 1 in list
                        // rows.
                        nameText.setOnClickListener(BookClickListener(act, book, 0))
                        checkBox.visibility = View.VISIBLE
                        // The check box is handed the current model on every bind, since a
                        // recycled holder may have shown another book.
                        act.selectionHelper.bindCheckBox(checkBox, itemData)
                    } else {
                        // Plain text replaces any underlined span left from a bind made while
                        // selection mode was on.
                        nameText.text = book.bookName
                        nameText.setOnClickListener(null)
                        // setOnClickListener makes a view clickable even when it is passed null.
                        // Clickability must therefore be cleared after that call, not before it.
                        nameText.isClickable = false
                        nameText.isFocusable = false
                        checkBox.visibility = View.GONE
                    }

                    nameText.setTextColor(com.bumptech.glide.c.P(act, "textColor", ContextCompat.getColor(act, R.color.white)))
                    // The tint is set on every bind, whether or not the box is shown.
                    checkBox.buttonTintList = tag
                } else {
                    val viewBinding = p1.viewBinding
                    val list: BookshelfItemListBinding
                    if (viewBinding == null) {
                        list = BookshelfItemListBinding.bind(p1.itemView)
                        p1.viewBinding = list
                    } else {
                        list = viewBinding as BookshelfItemListBinding
                    }

                    val book = itemData
                    val infoText = list.infoText
                    val progressText = list.progressText
                    val coverImage = list.coverImage
                    val checkBox = list.checkBox
                    val tagsLabel = list.tagsLabel

                    val authorLabel = list.authorLabel
                    val authorText = authorLabel.tvAuthor
                    val separatorText = authorLabel.tvDash
                    val nameText = list.nameText

                    // Each list row gets a 1px bottom divider with no insets, in the theme's
                    // separator colour.
                    list.rootContainer.onlyShowBottomDivider(0, 0, 1, ThemeColors.separatorColor(act))

                    // Row height comes from the listRowHeight setting in dp, 90 by default. The
                    // vertical margins are one seventh of that height: with a 315px row, each
                    // margin is 45px.
                    val rowHeight = QMUIDisplayHelper.dpToPx(com.bumptech.glide.c.P(AppContextProvider.appContext(), "listRowHeight", 90))
                    // This cast, and the same cast in the category list branch, need the views to
                    // sit directly in a ConstraintLayout. Other layout params would throw here.
                    val coverParams = coverImage.layoutParams as ConstraintLayout.LayoutParams
                    coverParams.height = rowHeight
                    coverParams.topMargin = rowHeight / 7
                    // Bottom and top margins are kept equal, so the cover sits centred in the row.
                    coverParams.bottomMargin = coverParams.topMargin
                    coverImage.layoutParams = coverParams
                    // The shadow shares the same params object, so it gets the same size and
                    // margins as the cover.
                    list.coverShadowImage.layoutParams = coverParams

                    nameText.text = book.bookName
                    act.loadBookCover(coverImage, book)
                    val hasAuthor = !book.author.isNullOrEmpty()
                    // A rating counts only when it is above zero, so 0.0 and negative values hide
                    // the stars.
                    val hasStar = book.star > 0.0
                    // The author label stays visible if either part is present. It is hidden only
                    // when the book has no author and no rating above zero.
                    if (hasAuthor || hasStar) {
                        // Inside this branch each part is checked again on its own, so exactly the
                        // parts that are present are shown.
                        val authorText0 = book.author
                        // The Double rating is narrowed to Float for the rating view.
                        val starValue = book.star.toFloat()
                        val starRatingView = authorLabel.starRatingView
                        val showAuthor = !authorText0.isNullOrEmpty()
                        val showStar = starValue > 0.0f
                        if (showAuthor) {
                            authorText.text = authorText0
                            authorText.visibility = View.VISIBLE
                            // Fresh WRAP_CONTENT params replace whatever the layout gave these
                            // views.
                            authorText.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        } else {
                            // GONE, not INVISIBLE, so a missing author takes no space in the
                            // label.
                            authorText.visibility = View.GONE
                        }

                        if (showStar) {
                            starRatingView.rating = starValue
                            // Size and drawing are refreshed after the rating changes, so a reused
                            // view does not show the old stars.
                            starRatingView.requestLayout()
                            starRatingView.invalidate()
                            starRatingView.visibility = View.VISIBLE
                            // The rating view also gets fresh WRAP_CONTENT params each time it is
                            // shown.
                            starRatingView.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        } else {
                            starRatingView.visibility = View.GONE
                        }

                        // The separator is shown only between an author and a rating.
                        if (showAuthor && showStar) {
                            separatorText.visibility = View.VISIBLE
                        } else {
                            separatorText.visibility = View.GONE
                        }
                        authorLabel.visibility = View.VISIBLE
                    } else {
                        // With neither part present the whole label is gone, and its children keep
                        // whatever state they last had.
                        authorLabel.visibility = View.GONE
                    }

                    // Null and empty tag lists hide the label alike. Tags are set before the label
                    // is made visible.
                    if (book.tags.isNullOrEmpty()) {
                        tagsLabel.visibility = View.GONE
                    } else {
                        tagsLabel.setTags(book.tags)
                        tagsLabel.visibility = View.VISIBLE
                    }

                    // Progress is a fraction. 0.456 shows as "45%", because the value is
                    // truncated, not rounded. A value of zero or less hides the text.
                    if (book.progress > 0.0) {
                        // A positive progress below 0.01, such as 0.004, still shows, as "0%".
                        progressText.text = "${(book.progress * 100).toInt()}%"
                        progressText.visibility = View.VISIBLE
                    } else {
                        progressText.visibility = View.GONE
                    }

                    // A null or empty type becomes "".
                    val fileType = book.bookType.takeIf { !it.isNullOrEmpty() } ?: ""
                    val fileSize = CommonUtils.formatFileSize(book.totalSize)
                    // The pattern uses the default locale and time zone. downloadTime is read as
                    // milliseconds since the epoch.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd").format(Date(book.downloadTime))
                    // The type suffix is left out for txt, in any letter case, so info reads "size
                    // · date" instead of "size · date · type".
                    val infoString = if (fileType.lowercase(Locale.ROOT) == "txt") {
                        "${fileSize} · ${dateFormat}"
                    } else {
                        "${fileSize} · ${dateFormat} · ${fileType}"
                    }

                    infoText.text = infoString
                    infoText.setTextColor(ThemeColors.infoColor(act))

                    if (selectionModel.selectionEnabled) {
                        val str = SpannableString(book.bookName).apply {
                            setSpan(UnderlineSpan(), 0, book.bookName.length, 0)
                        }
                        nameText.setText(str)
                        nameText.setOnClickListener(BookClickListener(act, book, 1))
                        checkBox.visibility = View.VISIBLE
                        act.selectionHelper.bindCheckBox(checkBox, itemData)
                    } else {
                        nameText.text = book.bookName
                        nameText.setOnClickListener(null)
                        nameText.isClickable = false
                        nameText.isFocusable = false
                        checkBox.visibility = View.GONE
                    }

                    // The name and author colours are set on every bind. setTextSize(Float) takes
                    // sp, so the author and separator are 12sp.
                    nameText.setTextColor(ThemeColors.textColor(act))
                    val textColor = ThemeColors.infoColor(act)
                    authorText.setTextColor(textColor)
                    authorText.setTextSize(12.0f)
                    separatorText.setTextColor(textColor)
                    separatorText.setTextSize(12.0f)

                    tagsLabel.setTextColor(ThemeColors.infoColor(act))
                    checkBox.buttonTintList = tag
                }
            }

            is BookCat -> {
                // The category branches follow the same pattern as the book branches: one cached
                // binding, cover handling, then the selection state and the tint.
                val item = itemData
                if (gridMode) {
                    val viewBinding = p1.viewBinding
                    val binding: BookshelfItemGridGroupBinding
                    if (viewBinding == null) {
                        binding = BookshelfItemGridGroupBinding.bind(p1.itemView)
                        p1.viewBinding = binding
                    } else {
                        binding = viewBinding as BookshelfItemGridGroupBinding
                    }

                    val iconItems = binding.gridLayout
                    val coverShadowImage = binding.coverShadowImage
                    val coverImage = binding.coverImage
                    val checkBox = binding.checkBox
                    val nameText = binding.titleText

                    nameText.text = item.catName

                    // A resolved cover path takes the place of the four-cover grid.
                    val coverPath = act.resolveCoverPath(item)
                    if (coverPath != null) {
                        // A custom cover replaces the grid of item covers.
                        coverShadowImage.setImageResource(R.drawable.catshadow)
                        coverImage.visibility = View.VISIBLE
                        iconItems.visibility = View.GONE

                        // The cache signature joins the file length and the modification time. A
                        // 2048-byte file last modified at 5000 ms gives "2048_5000", so a new file
                        // at the same path loads fresh instead of from cache. A missing file reads
                        // as 0 for both values, giving "0_0".
                        val coverFile = File(coverPath)
                        Glide.with(ctx).load(coverPath)
                            .signature(ObjectKey("${coverFile.length()}_${coverFile.lastModified()}"))
                            .into(coverImage)
                    } else {
                        // The grid is shown and the single cover hidden, the reverse of the branch
                        // above.
                        iconItems.visibility = View.VISIBLE
                        coverShadowImage.setImageResource(R.drawable.catshadow)
                        coverImage.visibility = View.GONE

                        // Up to four slots are filled from gridCoverItems. Slots past the end of
                        // the list are cleared, so a reused view shows no stale covers. Elements
                        // that are neither BookCat nor Book leave their slot as it was.
                        val catList = item.getGridCoverItems()
                        listOf(
                            binding.gridItemImage1,
                            binding.gridItemImage2,
                            binding.gridItemImage3,
                            binding.gridItemImage4
                        ).forEachIndexed { index, iv ->
                            if (index < catList.size) {
                                when (val catItem = catList[index]) {
                                    is BookCat -> {
                                        // Setting the background to 0 makes it transparent before
                                        // the image loads. Every slot case does this.
                                        iv.setBackgroundColor(0)
                                        // Category slots load whatever loadCategoryCover returns
                                        // through Glide. Book slots use the activity's book cover
                                        // loader.
                                        Glide.with(ctx).load(act.loadCategoryCover(ctx, catItem)).into(iv)
                                    }
                                    is Book -> {
                                        iv.setBackgroundColor(0)
                                        act.loadBookCover(iv, catItem)
                                    }
                                }
                            } else {
                                iv.setBackgroundColor(0)
                                iv.setImageDrawable(null)
                            }
                        }
                    }

                    if (selectionModel.selectionEnabled) {
                        val str = SpannableString(item.catName).apply {
                            setSpan(UnderlineSpan(), 0, item.catName.length, 0)
                        }
                        nameText.setText(str)
                        nameText.setOnClickListener(BookCatClickListener(act, item, 0))
                        checkBox.visibility = View.VISIBLE
                        act.selectionHelper.bindCheckBox(checkBox, itemData)
                    } else {
                        nameText.text = item.catName
                        nameText.setOnClickListener(null)
                        nameText.isClickable = false
                        nameText.isFocusable = false
                        checkBox.visibility = View.GONE
                    }

                    nameText.setTextColor(com.bumptech.glide.c.P(act, "textColor", ContextCompat.getColor(act, R.color.white)))
                    checkBox.buttonTintList = tag
                } else {
                    val viewBinding = p1.viewBinding
                    val binding: BookshelfItemListGroupBinding
                    if (viewBinding == null) {
                        binding = BookshelfItemListGroupBinding.bind(p1.itemView)
                        p1.viewBinding = binding
                    } else {
                        binding = viewBinding as BookshelfItemListGroupBinding
                    }

                    val iconItems = binding.gridLayout
                    val coverImage = binding.coverImage
                    val checkBox = binding.checkBox
                    val coverShadowImage = binding.coverShadowImage
                    val nameText = binding.nameText
                    // Uses the same 1px bottom divider as the book list rows.
                    binding.rootContainer.onlyShowBottomDivider(
                        0, 0, 1,
                        com.bumptech.glide.c.P(act, "separatorColor", ContextCompat.getColor(act, R.color.white))
                    )

                    // The row height is read on every bind, so a changed listRowHeight takes
                    // effect the next time the row binds.
                    val rowHeight = QMUIDisplayHelper.dpToPx(com.bumptech.glide.c.P(AppContextProvider.appContext(), "listRowHeight", 90))
                    val shadowParams = coverShadowImage.layoutParams as ConstraintLayout.LayoutParams
                    shadowParams.height = rowHeight
                    // Only the shadow is sized to the row height, using the same one-seventh
                    // margins as the book list rows.
                    shadowParams.topMargin = rowHeight / 7
                    shadowParams.bottomMargin = shadowParams.topMargin
                    coverShadowImage.layoutParams = shadowParams

                    nameText.text = item.catName

                    val coverPath = act.resolveCoverPath(item)
                    if (coverPath != null) {
                        // A custom cover replaces the grid of item covers.
                        iconItems.visibility = View.GONE
                        coverImage.visibility = View.VISIBLE
                        coverShadowImage.setImageResource(R.drawable.catshadow)

                        // The signature is built exactly as in the grid cell, from the file length
                        // and the modification time.
                        val coverFile = File(coverPath)
                        Glide.with(ctx).load(coverPath)
                            .signature(ObjectKey("${coverFile.length()}_${coverFile.lastModified()}"))
                            .into(coverImage)
                    } else {
                        iconItems.visibility = View.VISIBLE
                        coverImage.visibility = View.GONE
                        coverShadowImage.setImageResource(R.drawable.catshadow)

                        // Filled exactly as in the grid cell: up to four slots, with the rest
                        // cleared.
                        val catList = item.getGridCoverItems()
                        listOf(
                            binding.gridItemImage1,
                            binding.gridItemImage2,
                            binding.gridItemImage3,
                            binding.gridItemImage4
                        ).forEachIndexed { index, iv ->
                            if (index < catList.size) {
                                when (val catItem = catList[index]) {
                                    is BookCat -> {
                                        iv.setBackgroundColor(0)
                                        Glide.with(ctx).load(act.loadCategoryCover(ctx, catItem)).into(iv)
                                    }
                                    is Book -> {
                                        iv.setBackgroundColor(0)
                                        act.loadBookCover(iv, catItem)
                                    }
                                }
                            } else {
                                iv.setBackgroundColor(0)
                                iv.setImageDrawable(null)
                            }
                        }
                    }
                    // The count is computed again on every bind of this row.
                    val totalCount = act.countBooksInCategory(item)
                    // The count covers the books in this category, as counted by
                    // countBooksInCategory.
                    binding.infoText.text = "$totalCount 项"

                    // Selection handling matches the grid branch. The listener's last argument is
                    // 1 here and 0 in the grid.
                    if (selectionModel.selectionEnabled) {
                        val str = SpannableString(item.catName).apply {
                            setSpan(UnderlineSpan(), 0, item.catName.length, 0)
                        }
                        nameText.setText(str)
                        nameText.setOnClickListener(BookCatClickListener(act, item, 1))
                        checkBox.visibility = View.VISIBLE
                        act.selectionHelper.bindCheckBox(checkBox, itemData)
                    } else {
                        nameText.text = item.catName
                        nameText.setOnClickListener(null)
                        nameText.isClickable = false
                        nameText.isFocusable = false
                        checkBox.visibility = View.GONE
                    }

                    // The name colour and the check box tint are reset on every bind, as in the
                    // other branches.
                    nameText.setTextColor(com.bumptech.glide.c.P(act, "textColor", ContextCompat.getColor(act, R.color.white)))
                    checkBox.buttonTintList = tag
                }
            }
        }
    }
}
