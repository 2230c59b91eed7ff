/*
 * Holds a rule as a name paired with its rule text.
 */
package com.mivavan.app.ui.book.chapter

data class RegRule(val name: String, val rule: String)
