package com.mivavan.app.ui.book.tts

import androidx.compose.runtime.mutableStateOf
import com.mivavan.app.data.entities.Book

    /** Shared state of the listen screen's Compose panels. */
object ListenUiState {

    /** 悬浮控件可见性：听书页关闭时显示，停止朗读时收起 */
    @JvmField
    val showControlPanel = mutableStateOf(false)
    /** 是否正在朗读（悬浮控件的播放图标与封面旋转） */
    @JvmField
    val showSpeedDialog = mutableStateOf(false)
    /** 定时器设置对话框可见性 */
    @JvmField
    val showTimerDialog = mutableStateOf(false)

    /** 正在听的书（悬浮控件显示其封面；听书页关闭时设置） */
    @JvmField
    val pendingVoice = mutableStateOf<Book?>(null)

    /** 悬浮控件是否收起到左侧 */
    @JvmField
    val isHiddenToLeft = mutableStateOf(false)
}
