package com.mivavan.app.ui.book.tts

import com.google.gson.reflect.TypeToken
import com.mivavan.app.lib.dialogs.SelectItem

/**
 * Subclassing captures SelectItem<String> (the saved TTS engine) as a runtime type argument. It has no dialog behaviour.
 */
internal class ListenSettingsDialog : TypeToken<SelectItem<String>>()
