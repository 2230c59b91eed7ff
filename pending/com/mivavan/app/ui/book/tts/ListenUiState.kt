package com.mivavan.app.ui.book.tts

import androidx.compose.runtime.mutableStateOf

/** 播放控制面板可见性 */
internal val showControlPanel = mutableStateOf(false)
/** 语速设置对话框可见性 */
internal val showSpeedDialog = mutableStateOf(false)
/** 定时器设置对话框可见性 */
internal val showTimerDialog = mutableStateOf(false)

/** 待切换的音色 */
internal val pendingVoice = mutableStateOf<VoiceItem?>(null)
