/*
 * Forwards text confirmed in an edit dialog to the view model as one book field's new value.
 */
package com.mivavan.app.ui.metadata

import com.mivavan.app.data.entities.Book

class FieldEditListener(
    private val activity: BookMetadataActivity,
    private val book: Book,
    private val field: MetadataField,
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.viewModel.updateField(book.uuid, field, value)
    }
}
