/*
 * Shows a book's editable details as a column of rows with a divider between each pair: file name,
 * short name, author, tags and star rating. Each text row hands its click to the matching caller
 * callback, so this composable holds no state and performs no edits. A missing short name shows as
 * empty text, and a missing author shows the fallback label. Rating taps go straight to
 * onRatingChange with the chosen value.
 */
package com.mivavan.app.ui.metadata

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.mivavan.app.data.entities.Book
import com.mivavan.ui.SummitTheme
import com.mivavan.ui.components.SummitDivider
import com.mivavan.ui.components.SummitTableRow
import com.mivavan.ui.components.SummitTableRowWithTags
import com.mivavan.ui.components.SummitRating

@Composable
fun BoxScope.InfoFieldsSectionContent(
    book: Book,
    fileNameSlot: () -> Unit,
    shortNameSlot: () -> Unit,
    authorSlot: () -> Unit,
    tagsSlot: () -> Unit,
    onRatingChange: (Int) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        SummitTableRow(
            label = "文件名",
            value = book.bookName,
            onClick = fileNameSlot
        )

        SummitDivider(color = SummitTheme.colors.outline)

        SummitTableRow(
            label = "短书名",
            value = book.bookShortName ?: "",
            onClick = shortNameSlot
        )

        SummitDivider(color = SummitTheme.colors.outline)

        SummitTableRow(
            label = "作者",
            value = book.author ?: "未知",
            onClick = authorSlot
        )

        SummitDivider(color = SummitTheme.colors.outline)

        // Tags are stored as one string joined by "·", "、" or spaces
        val tags = book.tags?.split("·", "、", " ")?.filter { it.isNotBlank() } ?: emptyList()
        // Blank pieces are dropped, so repeated separators add no empty tags; for example "a·b  c"
        // gives [a, b, c], and null tags give an empty list.
        SummitTableRowWithTags(tags, showChevron = false, onClick = tagsSlot)

        SummitDivider(color = SummitTheme.colors.outline)

        SummitTableRow(
            label = "星级",
            showChevron = false,
            content = {
                SummitRating(
                    rating = book.star,
                    onRatingChange = onRatingChange
                )
            }
        )
    }
}
