/*
 * Lays out a book's header: the cover on the left and, in the remaining width, its title, a
 * format-and-author line and three reading-status tags. The tags read book.status to mark the
 * current one. A click reports that tag's status code through onStatusChange and changes nothing
 * here, so the highlight moves only when the caller passes in a book with the new status.
 */
package com.mivavan.app.ui.metadata

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivavan.app.data.entities.Book
import com.mivavan.ui.SummitTheme
import com.mivavan.ui.components.SummitText
import com.mivavan.ui.components.SummitTag

@Composable
fun BoxScope.HeaderSectionContent(
    book: Book,
    onStatusChange: (Int) -> Unit
) {
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.padding(SummitTheme.dimensions.spacingMedium),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.Top
    ) {
        BookCover(book = book)
        
        Spacer(modifier = Modifier.width(SummitTheme.dimensions.spacingMedium))
        
        // weight(1f) gives this column all the row width left after the cover and spacer, so the
        // title wraps inside it and stops at two lines.
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            // Title
            SummitText(
                text = book.bookName,
                style = SummitTheme.typography.h3,
                color = SummitTheme.colors.textPrimary,
                maxLines = 2
            )
            
            Spacer(modifier = Modifier.height(SummitTheme.dimensions.spacingSmall))
            
            // Subtitle (Format & Author)
            val format = book.bookType?.uppercase() ?: "TXT"
            val author = book.author ?: ""
            // For example, bookType "epub" with a null author gives "EPUB · ", and a null bookType
            // falls back to "TXT".
            val subtitle = "$format · $author"
            
            SummitText(
                text = subtitle,
                style = SummitTheme.typography.caption,
                color = SummitTheme.colors.textSecondary,
                modifier = Modifier.padding(top = 4.dp)
            )
            
            Spacer(modifier = Modifier.height(SummitTheme.dimensions.spacingMedium))
            
            // Status Tags
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                verticalAlignment = androidx.compose.ui.Alignment.Top
            ) {
                // Status codes 1, 2 and 3 map to the three labels in this order, so any other
                // status leaves every tag unselected.
                listOf(
                    Pair("未读", 1),
                    Pair("在读", 2),
                    Pair("读完", 3)
                ).forEach { (label, value) ->
                    val isSelected = book.status == value
                    // A selected tag gets a faint primary tint, primary text and a primary border.
                    // The others use the highlight surface, secondary text and no border.
                    val backgroundColor = if (isSelected) 
                        SummitTheme.colors.primary.copy(alpha = 0.15f)
                    else 
                        SummitTheme.colors.surfaceHighlight
                        
                    val textColor = if (isSelected) 
                        SummitTheme.colors.primary 
                    else 
                        SummitTheme.colors.textSecondary
                        
                    val borderColor = if (isSelected) 
                        SummitTheme.colors.primary 
                    else null
                    
                    SummitTag(
                        text = label,
                        onClick = { onStatusChange(value) },
                        backgroundColor = backgroundColor,
                        textColor = textColor,
                        borderColor = borderColor
                    )
                }
            }
        }
    }
}
