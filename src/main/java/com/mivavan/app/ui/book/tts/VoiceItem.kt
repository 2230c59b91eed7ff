package com.mivavan.app.ui.book.tts

import android.speech.tts.Voice

/**
 * 语音列表项数据类
 */
data class VoiceItem(
    val voice: Voice,
    val displayName: String,
    val languageName: String,
    val voiceName: String,
    val isRecommended: Boolean,
    val isSelected: Boolean
)
