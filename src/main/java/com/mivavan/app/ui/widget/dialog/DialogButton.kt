package com.mivavan.app.ui.widget.dialog

/**
 * One action row of a LightBottomSheetDialog: its text, an optional text colour (the sheet's
 * action colour when null) and what a click does.
 */
data class DialogButton(
    val text: String,
    val textColor: Int? = null,
    val onClick: (() -> Any?)? = null
)
