/*
 * Reacts to a changed reading setting, branching on actionId: 0 handles "selectText", 1 handles
 * "screenOrientation", and any other id handles "previewImageByClick". ReadSettingsActionHandler
 * registers ids 0, 1 and 2.
 */
package com.mivavan.app.ui.book.read.config

import appcontext.AppContextProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.ui.book.read.ReadBookActivity
import app.ui.item.BaseItemView
import app.model.KeyLabelPair

class ReadSettingChangeHandler(
    private val fragment: MoreReadSettingFragment,
    private val actionId: Int
) :
    (Any?, Any?) -> Unit {
    override fun invoke(valueAny: Any? ,itAny: Any? ) {
        val b: MoreReadSettingFragment = fragment;
        when (actionId) {
            0 -> {
                val value: String? = valueAny as String?
                val it: BaseItemView = itAny as BaseItemView

                // Only the exact string "Yes" counts as on; "No", any other text or null gives
                // false.
                com.bumptech.glide.c.d0(
                    AppContextProvider.getAppContext(), "selectText", value == "Yes"
                )
                LiveEventBus.get<Boolean>("selectText").post(com.bumptech.glide.c.O(b.requireContext(), "selectText", true))
            }

            1 -> {
                val value: KeyLabelPair? = valueAny as KeyLabelPair?
                val it: BaseItemView = itAny as BaseItemView

                // The key is a Long, such as 2L for the locked-landscape option, which becomes 2.
                // A null value or key throws here.
                val key1 = value?.key?.toInt()!!
                // The key goes to c.e0 under "screenOrientation". The orientation is then
                // re-applied only if the host activity is a ReadBookActivity.
                com.bumptech.glide.c.e0(
                    AppContextProvider.getAppContext(), "screenOrientation", key1
                )
                (b.activity as? ReadBookActivity)?.applyRequestedOrientation()
            }

            else -> {
                val value: String? = valueAny as String?
                val it: BaseItemView = itAny as BaseItemView

                com.bumptech.glide.c.d0(
                    AppContextProvider.getAppContext(), "previewImageByClick", value == "Yes"
                )
                LiveEventBus.get<Boolean>("previewImageByClick").post(com.bumptech.glide.c.O(b.requireContext(), "previewImageByClick", true))
            }
        }
    }
}
