/*
 * Builds the reading "more settings" form and configures single rows, branching on actionId. Id 0
 * fills a FormBuilder with four section labels and setting rows, passing new instances of this
 * class with ids 1, 2 and 3 as row callbacks. Those instances later receive the row itself: a
 * SwitchElement for 1 and 2, and a ListPickerItem for any other id. Each configured row gets a
 * ReadSettingChangeHandler whose id selects the affected key, so the ids used here and there must
 * stay paired.
 */
package com.mivavan.app.ui.book.read.config

import android.view.Gravity
import appcontext.AppContextProvider
import com.mivavan.app.help.config.ReadBookConfig
import formbuilder.FormBuilder
import formitem.LabelItem
import app.ui.item.ListPickerItem
import app.ui.item.SwitchElement
import app.model.KeyLabelPair

class ReadSettingsActionHandler(
    private val fragment: MoreReadSettingFragment,
    private val actionId: Int
) :
    (Any?) -> Unit {
    override fun invoke(it: Any? ) {
        val b = fragment
        when (actionId) {
            0 -> {
                val v = it as FormBuilder
                v.add(LabelItem(-1).apply {
                    setTitle(null)
                    setGravity(Gravity.START)
                    setTitle("显示")
                })
                // Each row is added through c.s0 or c.x with a ReadSettingKey ordinal, so
                // reordering that enum changes the numbers passed.
                com.bumptech.glide.c.s0(v, ReadSettingKey.TEXT_HORIZONTAL_ALIGN.ordinal, ReadSettingLambda(1))
                com.bumptech.glide.c.x(v, ReadSettingKey.READ_PROGRESS_DISPLAY_MODE.ordinal, ReadSettingLambda(2))
                v.add(LabelItem(-1).apply {
                    setTitle(null)
                    setGravity(Gravity.START)
                    setTitle("手势/动作")
                })
                com.bumptech.glide.c.s0(v, ReadSettingKey.LONG_PRESS_SELECT_TEXT.ordinal, ReadSettingsActionHandler(b,1))
                com.bumptech.glide.c.s0(v, ReadSettingKey.TAP_TO_OPEN_IMAGE.ordinal, ReadSettingsActionHandler(b,2))
                com.bumptech.glide.c.x(v, ReadSettingKey.BOTTOM_SLIDER_ACTION.ordinal, ReadSettingLambda(3))
                com.bumptech.glide.c.s0(v, ReadSettingKey.VOLUME_KEY_TURNING_PAGE.ordinal, ReadSettingLambda(4))
                v.add(LabelItem(-1).apply {
                    setTitle(null)
                    setGravity(Gravity.START)
                    setTitle("系统")
                })
                com.bumptech.glide.c.x(v, ReadSettingKey.SCREEN_ORIENTATION.ordinal, ReadSettingsActionHandler(b,3))
                com.bumptech.glide.c.x(v, ReadSettingKey.AUTO_SCREEN_OFF.ordinal, ReadSettingLambda(0))
                v.add(LabelItem(-1).apply {
                    setTitle(null)
                    setGravity(Gravity.START)
                    // This label is the last item added, so nothing follows it in this method.
                    setTitle("其他")
                })
            }

            1 -> {
                it as SwitchElement
                it.setTitle("长按选择文字")
                // The stored flag is turned into "Yes" or "No" to match checkedValue and
                // uncheckedValue, which ReadSettingChangeHandler compares against "Yes".
                it.value = ( if (com.bumptech.glide.c.O(
                        AppContextProvider.getAppContext(), "selectText", true )
                ) "Yes"
            else "No"
                )
                it.checkedValue = "Yes"
                it.uncheckedValue = "No"
                it.highlightColor = ReadBookConfig.highlightColor
                // Only the top is rounded, as this is the first of the two switches; the
                // tap-to-open row added after it has neither corner rounded.
                it.roundedTop = true
                it.roundedBottom = false
                it.showDivider = true
                it.listeners.add(ReadSettingChangeHandler(b, 0))
            }

            2 -> {
                it as SwitchElement
                it.setTitle("点击打开图片")
                it.value = (
                    if (com.bumptech.glide.c.O(
                            AppContextProvider.getAppContext(), "previewImageByClick", true )
                    ) "Yes"
                else "No"
                )
                it.checkedValue = "Yes"
                it.uncheckedValue = "No"
                it.highlightColor = ReadBookConfig.highlightColor
                it.roundedTop = false
                it.roundedBottom = false
                it.showDivider = true
                // Id 2 falls into ReadSettingChangeHandler's else branch, which handles
                // "previewImageByClick".
                it.listeners.add(ReadSettingChangeHandler(b,2))
            }

            else -> {
                // Reached for id 3 from the "系统" section and for any other id besides 0, 1 and 2.
                it as ListPickerItem
                it.setTitle("屏幕方向")

                it.title="屏幕方向"
                it.roundedTop = true

                // Each option's key equals its list position, from 0L at index 0 through 3L at
                // index 3. This lets the next line use the number read for "screenOrientation"
                // directly as an index.
                it.options = (
                    listOf(
                        KeyLabelPair(0L, "默认，跟随系统"),
                        KeyLabelPair(1L, "锁定竖向"),
                        KeyLabelPair(2L, "锁定横向"),
                        KeyLabelPair(3L, "跟随屏幕方向")
                    )
                )
                // An index outside 0..3 throws IndexOutOfBoundsException; for example, 1 selects
                // "锁定竖向".
                it.value = (it.options!![com.bumptech.glide.c.P(
                    AppContextProvider.getAppContext(), "screenOrientation", 0 )])

                // Id 1 makes a change pass the chosen key back under "screenOrientation".
                it.listeners.add(ReadSettingChangeHandler(b,1))
            }
        }
    }
}
