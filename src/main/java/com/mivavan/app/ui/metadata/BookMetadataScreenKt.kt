/*
 * Renders a book's metadata page in Compose. BookMetadataScreen reads the book and three stat
 * values from BookMetadataViewModel. It shows a placeholder card until a book arrives, then stacks
 * header, stats, description, info-field and review sections in a scrolling column, with a toolbar
 * pinned over the bottom edge. The sections keep no data of their own beyond expand flags: rating
 * and reading-state changes go to the view model, and text edits go out through FieldEditAction
 * with an integer code per field. In preview mode (LocalInspectionMode) the Android views are
 * replaced by plain text.
 */
@file:JvmName("BookMetadataScreenKt")

package com.mivavan.app.ui.metadata

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.mivavan.app.data.entities.Book
import com.mivavan.ui.components.SummitCard
import com.mivavan.ui.components.ShadowStyle
import com.mivavan.ui.components.SummitText
import com.mivavan.ui.SummitTheme
import kotlinx.coroutines.flow.Flow

/**
 * Screen entry point, recomposed whenever the book or any of the three stat states changes; every
 * user action leaves through the view model or one of the callback parameters.
 */
@Composable
fun BookMetadataScreen(
    viewModel: BookMetadataViewModel,
    onBack: () -> Unit,
    onRead: (Book) -> Unit,
    onShare: (Book) -> Unit,
    onConvert: (Book) -> Unit,
    onEditField: (String, String, MetadataField) -> Unit,
    onDelete: (Book, () -> Unit) -> Unit
) {
    // Uses the never-equal collector so a new emission redraws the screen even when it equals the
    // previous Book; the value stays null until the flow first emits.
    val book: Book? by viewModel.book.collectAsStateNeverEqual(null)
    // collectAsState() without an initial value only exists for StateFlow, so these three sources
    // always have a current value; each is bound to the local name it is shown under in the stats
    // card.
    val chapterCount by viewModel.countFlow.collectAsState()
    val noteCount by viewModel.progressFlow.collectAsState()
    val readingTimeSeconds by viewModel.sizeFlow.collectAsState()
    val scrollState = rememberScrollState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SummitTheme.colors.background)
    ) {
        // The extra 60dp of bottom padding leaves room for the last card to scroll up from under
        // the toolbar, which is drawn over this column in the same Box.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(SummitTheme.dimensions.spacingMedium)
                .padding(bottom = 60.dp)
        ) {
            // A local copy is needed because a delegated property such as book cannot be
            // smart-cast to non-null.
            val currentBook = book
            if (currentBook == null) {
                // Loading state; the bottom toolbar is skipped as well
                SummitCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                ) {}
                // Column and Box inline their content lambdas, which is what allows this labelled
                // return to leave the Box body from inside the Column.
                return@Box
            }

            // Section 1: Header
            HeaderSection(currentBook) { viewModel.updateReadingState(currentBook, it) }

            Spacer(modifier = Modifier.height(SummitTheme.dimensions.spacingMedium))

            // Section 2: Stats - 统计数据
            StatsSection(currentBook, chapterCount, noteCount, readingTimeSeconds)

            Spacer(modifier = Modifier.height(SummitTheme.dimensions.spacingMedium))

            // Section 3: Description - 简介
            DescriptionSection(currentBook) {
                // Each text edit builds a FieldEditAction from onEditField, the current book and
                // an integer code and invokes it at once. The codes are 0 for the review section,
                // 1 for the toolbar comment button, 2 for the description and 3 to 6 for the info
                // rows.
                FieldEditAction(onEditField, currentBook, 2).invoke()
            }

            Spacer(modifier = Modifier.height(SummitTheme.dimensions.spacingMedium))

            // Section 4: Info Fields - 信息字段
            InfoFieldsSection(
                book = currentBook,
                onRatingChange = { viewModel.updateRating(currentBook, it) },
                onEditFileName = { FieldEditAction(onEditField, currentBook, 3).invoke() },
                onEditShortName = { FieldEditAction(onEditField, currentBook, 4).invoke() },
                onEditAuthor = { FieldEditAction(onEditField, currentBook, 5).invoke() },
                onEditOther = { FieldEditAction(onEditField, currentBook, 6).invoke() }
            )

            Spacer(modifier = Modifier.height(SummitTheme.dimensions.spacingMedium))

            // Section 5: Reviews - 书评
            ReviewsSection(currentBook) {
                FieldEditAction(onEditField, currentBook, 0).invoke()
            }
        }

        // Re-reads book because this block lies outside the Column where currentBook is in scope.
        // The comment button sends code 1, and delete passes onBack through as the handler's
        // second argument.
        book?.let { current ->
            BottomToolbar(
                book = current,
                onBack = onBack,
                onRead = onRead,
                onShare = onShare,
                onConvert = onConvert,
                onWriteComment = { FieldEditAction(onEditField, current, 1).invoke() },
                onDelete = { onDelete(current, onBack) },
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

// Collects the flow into a state that notifies on every emission, even an equal one
@Composable
private inline fun <T> Flow<T>.collectAsStateNeverEqual(initial: T): State<T> {
    // remember has no key, so initial is used only on the first composition; after that the state
    // keeps the last collected value.
    val state = remember { mutableStateOf(initial, neverEqualPolicy()) }
    // Keyed on the flow instance: a different flow cancels the old collection and starts a new
    // one, and the state keeps the old value until the new flow emits.
    LaunchedEffect(this) {
        collect { state.value = it }
    }
    return state
}

/**
 * Shows the cover inside a soft-shadow card, with a text placeholder in preview mode.
 */
@Composable
fun BookCover(book: Book) {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current

    SummitCard(
        shadow = ShadowStyle.Soft
    ) {
        // Layout previews cannot host the ImageView path, so a centred text label takes its place.
        if (isPreview) {
            // Preview Mode - static placeholder
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                SummitText(
                    text = "预览封面",
                    color = SummitTheme.colors.textPrimary
                )
            }
        } else {
            // factory runs only when the view is created and there is no update block, so the
            // settings below are applied once per view instance.
            AndroidView(
                factory = {
                    ImageView(context).apply {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        // The book name becomes the image's accessibility label.
                        contentDescription = book.bookName
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * The modifier comes from the caller, which aligns the toolbar to the bottom of the screen Box.
 */
@Composable
fun BottomToolbar(
    book: Book,
    onBack: () -> Unit,
    onRead: (Book) -> Unit,
    onShare: (Book) -> Unit,
    onConvert: (Book) -> Unit,
    onWriteComment: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(SummitTheme.colors.surface)
            .padding(
                horizontal = SummitTheme.dimensions.spacingMedium,
                vertical = SummitTheme.dimensions.spacingSmall
            )
    ) {
        // Preview shows the four action labels as static text: delete, write review, share and
        // read, with read in the primary colour.
        if (isPreview) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                SummitText(text = "删除", color = SummitTheme.colors.textPrimary)
                SummitText(text = "写书评", color = SummitTheme.colors.textPrimary)
                SummitText(text = "分享", color = SummitTheme.colors.textPrimary)
                SummitText(text = "阅读", color = SummitTheme.colors.primary)
            }
        } else {
            // The LinearLayout is created empty. BookActionsBuilder is the update lambda, run
            // after creation and again when the state it reads changes, and it receives the
            // composition's context, the callbacks and the book.
            AndroidView(
                factory = { ctx -> LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL } },
                modifier = Modifier.fillMaxWidth(),
                update = BookActionsBuilder(context, onDelete, onWriteComment, onShare, book, onRead)
            )
        }
    }
}

/**
 * Shows the name and author on the left and a tappable reading-state label on the right.
 */
@Composable
fun HeaderSection(book: Book, onUpdateReadingState: (Int) -> Unit) {
    SummitCard(
        modifier = Modifier.fillMaxWidth(),
        color = SummitTheme.colors.surface,
        shadow = ShadowStyle.Light
    ) {
        val readingStates = listOf("未读", "在读", "已读")
        // status is 1-based: 1, 2 and 3 pick the three labels, and any other value (0, 4,
        // negative) falls back to the first label.
        val readingState = readingStates.getOrNull(book.status - 1) ?: readingStates.first()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left: Name & Author
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                SummitText(
                    text = book.bookName,
                    color = SummitTheme.colors.textPrimary
                )
                Spacer(modifier = Modifier.height(SummitTheme.dimensions.spacingSmall))
                SummitText(
                    text = book.author ?: "未知作者",
                    color = SummitTheme.colors.textSecondary
                )
            }

            // Right: reading state, tapping moves to the next one
            SummitText(
                text = readingState,
                modifier = Modifier.clickable {
                    // Converts the shown label to its 0-based index, moves one step with
                    // wrap-around, then adds 1 to return to status numbering. For example, status
                    // 3 gives index 2, (2+1)%3 = 0, so 1 is sent; status 9 shows the first label
                    // and sends 2.
                    val next = (readingStates.indexOf(readingState) + 1) % readingStates.size
                    onUpdateReadingState(next + 1)
                },
                color = SummitTheme.colors.primary
            )
        }
    }
}

@Composable
fun StatsSection(book: Book, chapterCount: Int, noteCount: Int, readingTimeSeconds: Long) {
    // The view model's stats are the chapter count, the note count and the read time in seconds.
    SummitCard(modifier = Modifier.fillMaxWidth()) {
        // Arguments are passed in a different order from this function's parameters: book, time,
        // notes, chapters.
        StatsSectionContent(book, readingTimeSeconds, noteCount, chapterCount)
    }
}

/**
 * Stacks a value over its label with a 4dp gap, both centred; the caller's modifier sets width or
 * weight.
 */
@Composable
fun StatItem(value: String, label: String, modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SummitText(
            text = value,
            style = SummitTheme.typography.h3,
            color = SummitTheme.colors.textPrimary
        )
        Spacer(modifier = Modifier.height(4.dp))
        SummitText(
            text = label,
            style = SummitTheme.typography.button,
            color = SummitTheme.colors.textSecondary
        )
    }
}

@Composable
fun DescriptionSection(book: Book, onEdit: () -> Unit) {
    // Remembered without a key, so the expanded flag survives a change of book as long as this
    // composable stays in the composition.
    val expandedState = remember { mutableStateOf(false) }
    val description = book.bookDesc ?: "暂无简介"
    val charThreshold = 100
    // The cut applies only above 100 characters. A 150-character text shows its first 100 plus
    // "..." when collapsed, while exactly 100 characters shows in full with no toggle. The short
    // placeholder text never gets a toggle.
    val shouldExpand = description.length > charThreshold
    val displayText = if (expandedState.value || !shouldExpand) description else description.take(charThreshold) + "..."

    SummitCard(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SummitText(
                text = "简介",
                color = SummitTheme.colors.textPrimary
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                if (shouldExpand) {
                    SummitText(
                        text = if (expandedState.value) "收起 ∨" else "展开 ∨",
                        modifier = Modifier.clickable { expandedState.value = !expandedState.value },
                        color = SummitTheme.colors.primary
                    )
                    Spacer(modifier = Modifier.width(SummitTheme.dimensions.spacingSmall))
                }
                SummitText(
                    text = "编辑",
                    modifier = Modifier.clickable(onClick = onEdit),
                    color = SummitTheme.colors.primary
                )
            }
        }
    }

    // This function emits the header card, a spacer and the body card as siblings, so they stack
    // vertically only because the caller places them in a Column.
    Spacer(modifier = Modifier.height(SummitTheme.dimensions.spacingSmall))

    SummitCard(modifier = Modifier.fillMaxWidth()) {
        SummitText(
            text = displayText,
            color = SummitTheme.colors.textSecondary
        )
    }
}

@Composable
fun InfoFieldsSection(
    book: Book,
    onRatingChange: (Int) -> Unit,
    onEditFileName: () -> Unit,
    onEditShortName: () -> Unit,
    onEditAuthor: () -> Unit,
    onEditOther: () -> Unit
) {
    SummitCard(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Rating: tapping a star sets the rating
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SummitText(text = "评分", color = SummitTheme.colors.textSecondary)
                // Star n is filled when n <= book.star. For example, a rating of 3 draws three
                // filled and two empty stars, and tapping the fourth sends 4; taps only ever send
                // 1 to 5.
                Spacer(modifier = Modifier.width(SummitTheme.dimensions.spacingSmall))
                (1..5).forEach { star ->
                    SummitText(
                        text = if (star <= book.star) "★" else "☆",
                        modifier = Modifier.clickable { onRatingChange(star) },
                        color = SummitTheme.colors.primary
                    )
                }
            }

            // Each entry is a label, a nullable value and an edit callback. The whole row is the
            // click target, and the tag row always shows fixed placeholder text whatever the book
            // holds.
            listOf(
                Triple("文件名", book.bookName, onEditFileName),
                Triple("简短名", book.bookShortName, onEditShortName),
                Triple("作者名", book.author, onEditAuthor),
                Triple("标签", "暂无标签", onEditOther)
            ).forEach { (label, value, onEdit) ->
                Spacer(modifier = Modifier.height(SummitTheme.dimensions.spacingSmall))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onEdit),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SummitText(
                        text = label,
                        color = SummitTheme.colors.textSecondary
                    )
                    Spacer(modifier = Modifier.width(SummitTheme.dimensions.spacingSmall))
                    // orEmpty turns a null author or short name into a blank cell instead of the
                    // text "null"; weight(1f) lets the value take the rest of the row.
                    SummitText(
                        text = value.orEmpty(),
                        modifier = Modifier.weight(1f),
                        color = SummitTheme.colors.textPrimary
                    )
                }
            }
        }
    }
}

@Composable
fun ReviewsSection(book: Book, onEditComment: () -> Unit) {
    // Uses the same collapse rule, 100-character cut and unkeyed expanded flag as
    // DescriptionSection, but applied to the book's comment.
    val expandedState = remember { mutableStateOf(false) }
    val rawComment = book.comment ?: "暂无书评"
    val charThreshold = 100
    val shouldExpand = rawComment.length > charThreshold

    // With the flag off and the comment longer than 100 characters, only the first 100 characters
    // plus "..." are shown; otherwise the full text is shown.
    val displayText = if (expandedState.value || !shouldExpand) rawComment else rawComment.take(charThreshold) + "..."

    SummitCard(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SummitText(
                text = "书评",
                color = SummitTheme.colors.textPrimary
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                if (shouldExpand) {
                    SummitText(
                        text = if (expandedState.value) "收起 ∨" else "展开 ∨",
                        modifier = Modifier.clickable { expandedState.value = !expandedState.value },
                        color = SummitTheme.colors.primary
                    )
                    Spacer(modifier = Modifier.width(SummitTheme.dimensions.spacingSmall))
                }
                SummitText(
                    text = "编辑",
                    modifier = Modifier.clickable(onClick = onEditComment),
                    color = SummitTheme.colors.primary
                )
            }
        }
    }

    // As in DescriptionSection, these sibling cards depend on the caller's Column for vertical
    // stacking.
    Spacer(modifier = Modifier.height(SummitTheme.dimensions.spacingSmall))

    SummitCard(modifier = Modifier.fillMaxWidth()) {
        SummitText(
            text = displayText,
            color = SummitTheme.colors.textSecondary
        )
    }
}
