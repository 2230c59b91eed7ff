/*
 * Shows a book's cover as a 75×100 dp centre-cropped ImageView inside Compose. The view is created
 * once, and the update lambda is rebuilt only when hasCover, book or context changes.
 */
package com.mivavan.app.ui.metadata

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.mivavan.app.data.entities.Book
import com.bumptech.glide.Glide

@Composable
fun BoxScope.BookCoverContent(hasCover: Boolean, book: Book, context: Context) {
    // Remembering the factory keeps the same lambda across recompositions, and CENTER_CROP fills
    // the frame by trimming overflow.
    val factory = remember { { ctx: Context -> ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP } } }
    AndroidView(
        factory = factory,
        modifier = Modifier.size(75.dp, 100.dp),
        update = remember(hasCover, book, context) {
            // The book's own cover when it has one, else the drawn default cover with its name.
            { view: ImageView ->
                if (hasCover) Glide.with(context).load(book.getCoverDrawable(context)).into(view)
                else view.setImageDrawable(book.getCoverInCoverSet(context))
            }
        }
    )
}
