package com.mivavan.app.ui.book.chapter

class ChapterListTypeToken : d4.a_2<List<RegRule>>()
