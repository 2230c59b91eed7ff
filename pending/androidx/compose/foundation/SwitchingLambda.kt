package androidx.compose.foundation

import alert.AlertDialogBuilder
import alert.AlertScope
import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import appcontext.AppContextProvider
import com.bumptech.glide.c
import com.drake.brv.BindingAdapter
import com.google.android.material.datepicker.j
import com.mikepenz.iconics.e
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.databinding.BookshelfHeaderBinding
import com.mivavan.app.databinding.BookshelfItemGridBinding
import com.mivavan.app.databinding.BookshelfItemGridGroupBinding
import com.mivavan.app.databinding.BookshelfItemListBinding
import com.mivavan.app.databinding.BookshelfItemListGroupBinding
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.ui.file.FileListClickListener
import com.mivavan.app.ui.file.FilePickerCallback
import com.mivavan.app.ui.file.HandleFileActivity
import com.mivavan.app.ui.main.BookCatClickListener
import com.mivavan.app.ui.main.BookClickListener
import com.mivavan.app.ui.main.DoneKeyEditorListener
import com.mivavan.app.ui.main.IconConfigurator
import com.mivavan.app.ui.main.MainActivity
import com.mivavan.app.ui.main.MainMenuClickListener
import com.mivavan.app.ui.main.MainPlaceholder
import dialog.ItemClickListener
import function.IntCallback
import function.NoArgAction
import icons.SifIcon
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.g0_2
import kotlin.jvm.internal.h0_2
import kotlinx.coroutines.b0_2
import listener.CancelListener
import math.MathUtil
import range.FloatValueRange
import range.ValueRange
import signature.SummitButtonUpdate
import xa.a0_2

/**
 * Runs one of several captured lambda bodies, chosen by [selector].
 */
class SwitchingLambda(
    val capture0: Any?,
    val selector: Int,
    val capture1: Any?,
    val capture2: Any?,
) : IntCallback {

    /**
     * Casts each capture to the types that the branch for [selector] expects. A capture of the
     * wrong type throws ClassCastException when invoked, not when constructed. Branches 0 to 9
     * hand their captures and the argument straight to the named function, in that order.
     */
    override fun invoke(o1: Any?): Any? {
        return when (selector) {
            0 -> BasicTooltipKt.c(
                capture0 as String, capture1 as b0_2, capture2 as BasicTooltipState,
                o1 as SemanticsPropertyReceiver
            )

            1 -> LazyStaggeredGridMeasureKt.c(
                capture0 as List<*>, capture1 as LazyStaggeredGridMeasureContext,
                capture2 as LazyLayoutMeasureScope, o1 as Placeable.PlacementScope
            )

            2 -> LazyStaggeredGridMeasureKt.a(
                capture0 as LazyStaggeredGridMeasureContext, capture1 as ArrayList<*>,
                capture2 as LazyLayoutMeasureScope, o1 as Placeable.PlacementScope
            )

            3 -> TextFieldSelectionState.k(
                capture0 as NoArgAction, capture1 as TextFieldSelectionState, capture2 as NoArgAction, o1 as Offset
            )

            4 -> TextFieldSelectionState.a(
                capture0 as g0_2, capture1 as TextFieldSelectionState, capture2 as g0_2, o1 as Offset
            )

            5 -> TextFieldSelectionState_androidKt.b(
                capture0 as TextFieldSelectionState, capture1 as b0_2, capture2 as Context,
                o1 as TextContextMenuBuilderScope
            )

            6 -> Transformations.e(capture0 as IntCallback, capture1 as h0_2, capture2 as MediatorLiveData<*>, o1)

            7 -> LifecycleEffectKt.c(
                capture0 as LifecycleOwner, capture1 as Lifecycle.Event, capture2 as State<*>,
                o1 as DisposableEffectScope
            )

            8 -> LifecycleEffectKt.e(
                capture0 as LifecycleOwner, capture1 as LifecycleStartStopEffectScope, capture2 as IntCallback,
                o1 as DisposableEffectScope
            )

            9 -> LifecycleEffectKt.s(
                capture0 as LifecycleOwner, capture1 as LifecycleResumePauseEffectScope, capture2 as IntCallback,
                o1 as DisposableEffectScope
            )

            // Places content at the x held in the first state and at the y held in the second
            // state, less 40dp in pixels. With density 2.0, x 100.7 and y 300.0, the offset is
            // (100, 220), because toInt truncates toward zero.
            10 -> {
                val density = capture0 as Density
                val state = capture1 as MutableFloatState
                val state1 = capture2 as MutableFloatState
                val x = state.floatValue.toInt()
                IntOffset(x, (state1.floatValue - with(density) { 40.dp.toPx() }).toInt())
            }

            11 -> {
                val state = capture0 as MutableState<Boolean>
                val state1 = capture1 as State<Boolean>
                val state2 = capture2 as MutableState<Boolean>
                // The first flag is set on every call. The third flag is raised only while the
                // second state reads false, and it is never cleared here.
                state.value = true
                if (!state1.value) {
                    state2.value = true
                }
                a0_2.a
            }

            12 -> {
                val list = capture0 as ArrayList<*>
                val activity = capture1 as HandleFileActivity
                val ss = capture2 as Array<String>
                val scope = o1 as AlertScope
                // Builds an item dialog from the list. Each label comes from toString, in list
                // order, so a clicked index maps back to the same list element.
                val clickListener = FileListClickListener(0, activity, ss)
                val builder = (scope as AlertDialogBuilder).builder
                val size = list.size
                // An empty list gives a dialog with no items. The cancel listener set below still
                // applies.
                val items = Array(size) { list[it].toString() }
                builder.setItems(items, ItemClickListener(3, clickListener, list))
                val cancelCallback = FilePickerCallback(activity, 2)
                // Cancelling the dialog runs the picker callback on the activity, so a dismissal
                // still gets handled.
                builder.setOnCancelListener(CancelListener(cancelCallback, 1))
                a0_2.a
            }

            13 -> {
                // Row binding for the shelf list. It uses the activity, the grid-mode flag and the
                // checkbox tint held in the captures.
                bindShelfItem(o1 as BindingAdapter.BindingViewHolder)
                a0_2.a
            }

            else -> {
                // Maps a pointer x to a value in the range. The x is divided by the width and
                // clamped to [0, 1], so a touch outside the bounds gives the range end value. For
                // a width of 200, x 50 and range 10..30: fraction 0.25, value 15.
                val scope = capture0 as PointerInputScope
                val range = capture1 as ValueRange
                val callback = capture2 as IntCallback
                // A width of 0 makes the division give infinity or NaN. Infinity clamps to 1; how
                // NaN comes through depends on MathUtil.clamp.
                val fraction = MathUtil.clamp((o1 as Offset).x / scope.size.width, 0.0f, 1.0f)
                // Only a FloatValueRange is accepted. Any other ValueRange throws here.
                val floatRange = range as FloatValueRange
                val start = floatRange.start
                callback.invoke((floatRange.end - start) * fraction + start)
                a0_2.a
            }
        }
    }

    /**
     * Binds one holder by the type of its item: the header placeholder, a Book or a BookCat. Each
     * type has a grid and a list layout, picked by gridMode. A holder's binding is created once
     * and cached in p1.d. Because the cast on reuse assumes the same binding class, a holder must
     * only ever carry one item type in one mode.
     */
    private fun bindShelfItem(p1: BindingAdapter.BindingViewHolder) {
        val act = capture0 as MainActivity
        val selectionModel = act.selectionModel
        val gridMode = capture1 as Ref.BooleanRef
        val tag = capture2 as ColorStateList

        val ctx = p1.a
        // Any other item type falls through the when and leaves the holder untouched.
        val itemData: Any? = p1.e()

        when (itemData) {
            is MainPlaceholder -> {
                // Bindings are created through the binding class's static "a" method.
                val viewBinding = p1.d
                val header: BookshelfHeaderBinding
                if (viewBinding == null) {
                    // The first bind of this holder creates the binding from itemView. Later binds
                    // reuse the cached one.
                    header = BookshelfHeaderBinding::class.java.getMethod("a", View::class.java)
                        .invoke(null, p1.itemView) as BookshelfHeaderBinding
                    p1.d = header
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
                    if (gridMode.element) {
                        val m = -QMUIDisplayHelper.dpToPx(TtsConfig.gridMargin())
                        lp2.setMargins(m, lp2.topMargin, m, lp2.bottomMargin)
                    } else {
                        val m = -QMUIDisplayHelper.dpToPx(16)
                        lp2.setMargins(m, lp2.topMargin, m, lp2.bottomMargin)
                    }
                    // Setting the params back is what triggers a relayout with the new margins.
                    rootContainer.layoutParams = lp2
                }

                val searchContainer = header.searchContainer
                searchContainer.setRadius(QMUIDisplayHelper.dpToPx(20))
                searchContainer.setBackgroundColor(
                    c.P(act, "bgColorSecondary", ContextCompat.getColor(act, R.color.md_light_primary_text))
                )
                val searchDrawable = e(act, SifIcon.sif_search)
                searchDrawable.a(IconConfigurator(act, 4))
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

                searchInput.onFocusChangeListener = j(act, 3)
                searchInput.addTextChangedListener(com.google.android.material.search.i(act, 4))
                searchInput.setOnEditorActionListener(DoneKeyEditorListener())

                cancelSearchText.setOnClickListener(MainMenuClickListener(act, 5))
                val ic = e(act, SifIcon.sif_row_height)
                ic.a(IconConfigurator(act, 6))

                sortIcon.setImageDrawable(ic)

                searchInput.setTextColor(c.P(act, "infoColor", ContextCompat.getColor(act, R.color.white)))

                sortIcon.setOnClickListener(MainMenuClickListener(act, 6))
            }

            is Book -> {
                // Every field is set in both branches, either shown or hidden, so a recycled
                // holder keeps nothing from the book it showed before.
                if (gridMode.element) {
                    val viewBinding = p1.d
                    val item: BookshelfItemGridBinding
                    if (viewBinding == null) {
                        item = BookshelfItemGridBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, p1.itemView) as BookshelfItemGridBinding
                        p1.d = item
                    } else {
                        item = viewBinding as BookshelfItemGridBinding
                    }

                    val checkBox = item.checkBox
                    val nameText = item.nameText
                    val coverImage = item.coverImage
                    val book = itemData

                    act.loadBookCover(coverImage, book)

                    // In selection mode the name is underlined and clickable, and the checkbox is
                    // tied to this book. Outside it, the listener is cleared and the name stops
                    // taking clicks or focus. The state must be reset like this because holders
                    // are reused.
                    if (selectionModel.selectionMode) {
                        val str = SpannableString(book.bookName).apply {
                            setSpan(UnderlineSpan(), 0, book.bookName.length, 0)
                        }
                        nameText.setText(str)
                        nameText.setOnClickListener(BookClickListener(act, book, 0))
                        checkBox.visibility = View.VISIBLE
                        act.shelfController.attach(checkBox, itemData)
                    } else {
                        nameText.text = book.bookName
                        nameText.setOnClickListener(null)
                        nameText.isClickable = false
                        nameText.isFocusable = false
                        checkBox.visibility = View.GONE
                    }

                    nameText.setTextColor(c.P(act, "textColor", ContextCompat.getColor(act, R.color.white)))
                    checkBox.buttonTintList = tag
                } else {
                    val viewBinding = p1.d
                    val list: BookshelfItemListBinding
                    if (viewBinding == null) {
                        list = BookshelfItemListBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, p1.itemView) as BookshelfItemListBinding
                        p1.d = list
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
                    val authorText = authorLabel.authorText
                    val separatorText = authorLabel.separatorText
                    val nameText = list.nameText

                    list.rootContainer.onlyShowBottomDivider(0, 0, 1, com.google.common.util.concurrent.t_2.Y(act))

                    // Row height comes from the listRowHeight setting in dp, 90 by default. The
                    // vertical margins are one seventh of that height: with a 315px row, each
                    // margin is 45px.
                    val rowHeight = QMUIDisplayHelper.dpToPx(c.P(AppContextProvider.appContext(), "listRowHeight", 90))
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
                    val hasStar = book.star > 0.0
                    // The author label stays visible if either part is present. It is hidden only
                    // when the book has no author and no rating above zero.
                    if (hasAuthor || hasStar) {
                        val authorText0 = book.author
                        val starValue = book.star.toFloat()
                        val starRatingView = authorLabel.starRating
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
                            authorText.visibility = View.GONE
                        }

                        if (showStar) {
                            starRatingView.rating = starValue
                            // Size and drawing are refreshed after the rating changes, so a reused
                            // view does not show the old stars.
                            starRatingView.requestLayout()
                            starRatingView.invalidate()
                            starRatingView.visibility = View.VISIBLE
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
                        authorLabel.visibility = View.GONE
                    }

                    if (book.tags.isNullOrEmpty()) {
                        tagsLabel.visibility = View.GONE
                    } else {
                        tagsLabel.setTags(book.tags)
                        tagsLabel.visibility = View.VISIBLE
                    }

                    // Progress is a fraction. 0.456 shows as "45%", because the value is
                    // truncated, not rounded. A value of zero or less hides the text.
                    if (book.progress > 0.0) {
                        progressText.text = "${(book.progress * 100).toInt()}%"
                        progressText.visibility = View.VISIBLE
                    } else {
                        progressText.visibility = View.GONE
                    }

                    // A null or empty type becomes "".
                    val fileType = book.bookType.takeIf { !it.isNullOrEmpty() } ?: ""
                    val fileSize = com.google.common.util.concurrent.t_2.C(book.totalSize)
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
                    infoText.setTextColor(com.google.common.util.concurrent.t_2.a0(act))

                    if (selectionModel.selectionMode) {
                        val str = SpannableString(book.bookName).apply {
                            setSpan(UnderlineSpan(), 0, book.bookName.length, 0)
                        }
                        nameText.setText(str)
                        nameText.setOnClickListener(BookClickListener(act, book, 1))
                        checkBox.visibility = View.VISIBLE
                        act.shelfController.attach(checkBox, itemData)
                    } else {
                        nameText.text = book.bookName
                        nameText.setOnClickListener(null)
                        nameText.isClickable = false
                        nameText.isFocusable = false
                        checkBox.visibility = View.GONE
                    }

                    nameText.setTextColor(com.google.common.util.concurrent.t_2.Z(act))
                    val textColor = com.google.common.util.concurrent.t_2.a0(act)
                    authorText.setTextColor(textColor)
                    authorText.setTextSize(12.0f)
                    separatorText.setTextColor(textColor)
                    separatorText.setTextSize(12.0f)

                    tagsLabel.setTextColor(com.google.common.util.concurrent.t_2.a0(act))
                    checkBox.buttonTintList = tag
                }
            }

            is BookCat -> {
                val item = itemData
                if (gridMode.element) {
                    val viewBinding = p1.d
                    val binding: BookshelfItemGridGroupBinding
                    if (viewBinding == null) {
                        binding = BookshelfItemGridGroupBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, p1.itemView) as BookshelfItemGridGroupBinding
                        p1.d = binding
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
                    val coverPath = MainActivity.resolveCoverPath(item)
                    if (coverPath != null) {
                        // A custom cover replaces the grid of item covers.
                        coverShadowImage.setImageResource(R.drawable.catshadow)
                        coverImage.visibility = View.VISIBLE
                        iconItems.visibility = View.GONE

                        val coverFile = File(coverPath)
                        (com.bumptech.glide.b_2.d(ctx).n(coverPath)
                            .q(SummitButtonUpdate("${coverFile.length()}_${coverFile.lastModified()}"))
                                as com.bumptech.glide.l<*>).C(coverImage)
                    } else {
                        iconItems.visibility = View.VISIBLE
                        coverShadowImage.setImageResource(R.drawable.catshadow)
                        coverImage.visibility = View.GONE

                        // Up to four slots are filled from gridCoverItems. Slots past the end of
                        // the list are cleared, so a reused view shows no stale covers. Elements
                        // that are neither BookCat nor Book leave their slot as it was.
                        val catList = item.gridCoverItems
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
                                        com.bumptech.glide.b_2.d(ctx).m(act.loadCategoryCover(ctx, catItem)).C(iv)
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

                    if (selectionModel.selectionMode) {
                        val str = SpannableString(item.catName).apply {
                            setSpan(UnderlineSpan(), 0, item.catName.length, 0)
                        }
                        nameText.setText(str)
                        nameText.setOnClickListener(BookCatClickListener(act, item, 0))
                        checkBox.visibility = View.VISIBLE
                        act.shelfController.attach(checkBox, itemData)
                    } else {
                        nameText.text = item.catName
                        nameText.setOnClickListener(null)
                        nameText.isClickable = false
                        nameText.isFocusable = false
                        checkBox.visibility = View.GONE
                    }

                    nameText.setTextColor(c.P(act, "textColor", ContextCompat.getColor(act, R.color.white)))
                    checkBox.buttonTintList = tag
                } else {
                    val viewBinding = p1.d
                    val binding: BookshelfItemListGroupBinding
                    if (viewBinding == null) {
                        binding = BookshelfItemListGroupBinding::class.java.getMethod("a", View::class.java)
                            .invoke(null, p1.itemView) as BookshelfItemListGroupBinding
                        p1.d = binding
                    } else {
                        binding = viewBinding as BookshelfItemListGroupBinding
                    }

                    val iconItems = binding.gridLayout
                    val coverImage = binding.coverImage
                    val checkBox = binding.checkBox
                    val coverShadowImage = binding.coverShadowImage
                    val nameText = binding.nameText
                    binding.rootContainer.onlyShowBottomDivider(
                        0, 0, 1,
                        c.P(act, "separatorColor", ContextCompat.getColor(act, R.color.white))
                    )

                    val rowHeight = QMUIDisplayHelper.dpToPx(c.P(AppContextProvider.appContext(), "listRowHeight", 90))
                    val shadowParams = coverShadowImage.layoutParams as ConstraintLayout.LayoutParams
                    shadowParams.height = rowHeight
                    // Only the shadow is sized to the row height, using the same one-seventh
                    // margins as the book list rows.
                    shadowParams.topMargin = rowHeight / 7
                    shadowParams.bottomMargin = shadowParams.topMargin
                    coverShadowImage.layoutParams = shadowParams

                    nameText.text = item.catName

                    val coverPath = MainActivity.resolveCoverPath(item)
                    if (coverPath != null) {
                        // A custom cover replaces the grid of item covers.
                        iconItems.visibility = View.GONE
                        coverImage.visibility = View.VISIBLE
                        coverShadowImage.setImageResource(R.drawable.catshadow)

                        val coverFile = File(coverPath)
                        (com.bumptech.glide.b_2.d(ctx).n(coverPath)
                            .q(SummitButtonUpdate("${coverFile.length()}_${coverFile.lastModified()}"))
                                as com.bumptech.glide.l<*>).C(coverImage)
                    } else {
                        iconItems.visibility = View.VISIBLE
                        coverImage.visibility = View.GONE
                        coverShadowImage.setImageResource(R.drawable.catshadow)

                        val catList = item.gridCoverItems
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
                                        com.bumptech.glide.b_2.d(ctx).m(act.loadCategoryCover(ctx, catItem)).C(iv)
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
                    val totalCount = MainActivity.countBooksInCategory(item)
                    // The count covers the books in this category, as counted by
                    // countBooksInCategory.
                    binding.infoText.text = "$totalCount 项"

                    // Selection handling matches the grid branch. The listener's last argument is
                    // 1 here and 0 in the grid.
                    if (selectionModel.selectionMode) {
                        val str = SpannableString(item.catName).apply {
                            setSpan(UnderlineSpan(), 0, item.catName.length, 0)
                        }
                        nameText.setText(str)
                        nameText.setOnClickListener(BookCatClickListener(act, item, 1))
                        checkBox.visibility = View.VISIBLE
                        act.shelfController.attach(checkBox, itemData)
                    } else {
                        nameText.text = item.catName
                        nameText.setOnClickListener(null)
                        nameText.isClickable = false
                        nameText.isFocusable = false
                        checkBox.visibility = View.GONE
                    }

                    nameText.setTextColor(c.P(act, "textColor", ContextCompat.getColor(act, R.color.white)))
                    checkBox.buttonTintList = tag
                }
            }
        }
    }
}
