package com.mivavan.app.ui.metadata

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.f_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.mivavan.app.data.entities.Book
import com.mivavan.app.ui.file.FilePickerFunction

@Composable
fun BoxScope.BookCoverContent(hasCover: Boolean, book: Book, context: Context) {
    val factory = remember { FilePickerFunction(7) }
    AndroidView(
        factory = factory,
        modifier = Modifier.size(75.dp, 100.dp),
        update = remember(hasCover, book, context) {
            f_2(1, book, hasCover, context)
        }
    )
}
