package com.mivavan.app.ui.book.tts

import androidx.lifecycle.MutableLiveData
import com.mivavan.app.data.entities.Book

/** What the listen screen hands on when it closes: the book, whether it still plays, and that it closed. */
object RenewPrompt {
    val book = MutableLiveData<Book?>()
    val isPlay = MutableLiveData<Boolean>()
    val closePrompt = MutableLiveData<Boolean>()
}
