/*
 * Pairs a trashed item's directory with its recycle metadata.
 */
package com.mivavan.app.ui.book.recycle

import com.mivavan.app.help.book.RecycleMeta
import java.io.File

data class TrashedItem(
    val dir: File,
    val meta: RecycleMeta
)
