/*
 * Shows one book's metadata in a Compose screen and lets the user edit or delete it. onCreate
 * reads the book id and source from the intent, starts loading the book and watching its
 * categories in the view model, then colours the system bars by source. Edits and deletion go
 * through dialogs whose results reach the view model.
 */
package com.mivavan.app.ui.metadata

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.mivavan.app.utils.SystemBarUtils
import com.mivavan.app.R
import com.mivavan.app.data.entities.Book
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.utils.showDialogFragment
import com.mivavan.app.ui.widget.dialog.LightEditDialog
import kotlinx.coroutines.launch

class BookMetadataActivity : AppCompatActivity() {
    val viewModel: BookMetadataViewModel by viewModels()
    @JvmField var source: MetadataSource = MetadataSource.BOOKSHELF

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a book id there is nothing to show, so the activity closes and the rest of setup
        // is skipped.
        val bookUuid = intent.getStringExtra("extra_book_id") ?: run {
            finish()
            return
        }
        // An extra that names no MetadataSource constant makes valueOf throw; a missing extra
        // falls back to BOOKSHELF.
        source = intent.getStringExtra("extra_source")?.let { MetadataSource.valueOf(it) }
            ?: MetadataSource.BOOKSHELF
        // Scoped to the view model, so these jobs survive activity recreation.
        viewModel.viewModelScope.launch {
            LoadBookCoroutine(viewModel, bookUuid).run()
        }
        viewModel.viewModelScope.launch {
            ObserveBookCategories(viewModel)()
        }
        setContent {
            MetadataContentLambda(this, 1).invoke(currentComposer, 0)
        }
        // Bookshelf colours come from c.P with a resource colour passed in; any other source takes
        // ReadBookConfig's colours.
        val bgColor = when (source) {
            MetadataSource.BOOKSHELF ->
                com.bumptech.glide.c.P(this, "bgColor", ContextCompat.getColor(this, R.color.white))
            else -> ReadBookConfig.bgColorInMenu
        }
        val tintColor = when (source) {
            MetadataSource.BOOKSHELF ->
                com.bumptech.glide.c.P(this, "bgColorSecondary", ContextCompat.getColor(this, R.color.md_light_primary_text))
            else -> ReadBookConfig.bgColorSecondary
        }
        SystemBarUtils.setNavigationBarColor(this, tintColor)
        SystemBarUtils.setStatusBarColor(this, bgColor, false)
    }

    /** Opens the editor of one field; the confirmed text is saved through the view model. */
    fun editField(title: String, content: String, field: MetadataField) {
        // Edits are ignored until the book has loaded.
        val book = viewModel.book.value ?: return
        showDialogFragment(
            LightEditDialog.createInputDialog(title, content, "请输入内容", null, FieldEditListener(this, book, field))
        )
    }

    /** Asks before moving the book to the recycle bin; [onDone] runs once it is gone. */
    fun deleteBook(book: Book, onDone: () -> Unit) {
        showDialogFragment(LightEditDialog.createConfirmDialog("删除书籍", "确定删除《${book.bookName}》？") {
            viewModel.viewModelScope.launch { DeleteBookCoroutine(viewModel, book.uuid, onDone).run() }
        })
    }
}
