/*
 * Three choices of how many text fields the edit dialog lays out.
 */
package com.mivavan.app.ui.widget.dialog

/**
 * The input fields a LightEditDialog shows: one, two or none.
 */
enum class LightEditLineMode {
    OneLineEdit,
    TwoLineEdit,
    NoneLineEdit
}
