/*
 * Gson type token that keeps List<RegRule> at runtime for deserializing JSON lists.
 */
package com.mivavan.app.ui.book.chapter

class ChapterItemListTypeToken : com.google.gson.reflect.TypeToken<List<RegRule>>()
