/*
 * A second Gson type token for List<RegRule>, the same generic type as ChapterItemListTypeToken.
 */
package com.mivavan.app.ui.book.chapter

class ChapterListTypeToken : com.google.gson.reflect.TypeToken<List<RegRule>>()
