package com.mivavan.app.ui.book.tts

import model.DataItem
import typeref.TypeReference

/**
 * Subclassing captures DataItem as a runtime type argument. It has no dialog behaviour.
 */
internal class ListenSettingsDialog : TypeReference<DataItem>()
