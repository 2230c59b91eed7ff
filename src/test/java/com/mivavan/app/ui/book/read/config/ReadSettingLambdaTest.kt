/*
 * Checks ReadSettingLambda(22) on a ListPickerItem row. The row starts at 显示全部分类, and picking the
 * option at position 2, labelled 显示6个分类, stores 2 in AppConfig.showCatNumbersInBookShelf rather
 * than 6.
 */
package com.mivavan.app.ui.book.read.config

import app.ui.item.ListPickerItem
import com.mivavan.app.help.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadSettingLambdaTest {

    /** The category-count row stores the option's position, not the count it names. */
    @Test
    fun categoryCountRowStoresThePickedPosition() {
        val row = ListPickerItem(0)
        ReadSettingLambda(22).invoke(row)
        assertEquals("显示全部分类", row.getLabel())

        row.value = row.options!![2]
        assertEquals("显示6个分类", row.getLabel())
        assertEquals(2, AppConfig.showCatNumbersInBookShelf)
    }
}
