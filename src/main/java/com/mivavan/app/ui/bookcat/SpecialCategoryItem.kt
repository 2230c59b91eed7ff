/*
 * Pairs a display name with a CatFilterType; as a data class, equality compares both fields.
 */
package com.mivavan.app.ui.bookcat

data class SpecialCategoryItem(
    val name: String,
    val type: CatFilterType
)
