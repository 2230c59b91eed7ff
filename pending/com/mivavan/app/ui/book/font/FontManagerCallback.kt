/*
 * Function object that carries out font manager actions, with kind choosing the action. Kinds 0 to
 * 2 take a String and return Unit. Any other kind takes a FontFile and returns a Boolean telling
 * whether it is the activity's current font.
 */
package com.mivavan.app.ui.book.font

import com.mivavan.app.utils.showToast

class FontManagerCallback(val activity: FontManagerActivity, val kind: Int)
    : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when(kind) {
            0->{
                value as String
                activity.exitSelectMode()
                Unit
            }
            1->{
                value as String
                // 全选
                val adapter = activity.getAdapter()
                val allItems = adapter.items.toList()
                    .filter { !it.isSystemFont } // 排除系统字体
                // Counts as all selected only when the selected count equals the user font count
                // and that count is nonzero; with 3 user fonts, 3 selected clears the selection
                // and 2 selected selects all 3.
                val isAllSelected = adapter.selectedItems.size == allItems.size && allItems.isNotEmpty()
                if (isAllSelected) {
                    // 取消全选
                    adapter.selectedItems.clear()
                } else {
                    adapter.selectedItems.clear()
                    adapter.selectedItems.addAll(allItems)
                }
                adapter.notifyDataSetChanged()
                activity.refreshBottomBar()
                Unit
            }
            2->{
                value as String
                showToast(activity, value, 0)
                Unit
            }
            else->{
                val font = value as FontFile
                if (font.isSystemFont) {
                    val currentFont = activity.currentFontFileName
                    // A system font counts as current when no font file name is set, either null
                    // or blank.
                    currentFont == null || currentFont.isBlank()
                } else {
                    val currentFont = activity.currentFontFileName
                    // The comparison ignores case, so a stored "foo.ttf" matches "Foo.TTF".
                    currentFont != null && currentFont.equals(font.fileName, ignoreCase = true)
                }
            }
        }
    }
}
