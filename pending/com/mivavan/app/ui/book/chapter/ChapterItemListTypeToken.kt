package com.mivavan.app.ui.book.chapter

class ChapterItemListTypeToken : d4.a_2<List<RegRule>>()
