package com.mivavan.app.lib.dialogs

/** One choice of a selection list: the text shown and the value it stands for. */
data class SelectItem<T>(val label: String, val value: T)
