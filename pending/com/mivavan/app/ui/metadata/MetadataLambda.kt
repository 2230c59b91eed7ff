/*
 * Wraps two behaviours in one two-argument function object, chosen by kind. Kind 0 draws a
 * SummitRating for the stored Book's star value and sends rating changes to the stored callback.
 * Any other kind checks two Node2 arguments against the two stored Items. The stored values are
 * cast on each call, so a wrong type fails only when invoke runs.
 */
package com.mivavan.app.ui.metadata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.mivavan.app.data.entities.Book
import com.mivavan.ui.components.SummitRating
import yb.Item
import yb.Node2

class MetadataLambda(
    private val kind: Int,
    private val firstValue: Any,
    private val secondValue: Any
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val book = firstValue as Book
                @Suppress("UNCHECKED_CAST")
                val onStarChange = secondValue as (Int) -> Unit
                val content: @Composable () -> Unit = {
                    SummitRating(
                        rating = book.star,
                        onRatingChange = onStarChange
                    )
                }
                // composable content, run with the caller's composer and change flags
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(first as Composer, (second as Number).toInt())
            }

            else -> {
                val item = firstValue as Item
                val item2 = secondValue as Item
                (first as Node2) == item && (second as Node2) == item2
            }
        }
    }
}
