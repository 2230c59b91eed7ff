/*
 * Turns a two-argument call into one of many fixed actions chosen by kind. Kinds 0 to 6 forward a
 * SaverScope and a text style or field value to saver functions and return what they give back.
 * The remaining kinds take a new setting value plus the item view it came from. They store the
 * value either as a preference through com.bumptech.glide.c or into a ReadBookConfig object.
 * Afterwards they notify listeners by posting on a LiveEventBus channel or by calling
 * ReadStyleEditDialog.notifyConfigChanged(). Those branches return Unit.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.config.ReadStyleEditDialog
import app.model.KeyLabelPair
import app.ui.item.BaseItemView
import appctx.AppContextProvider

class TwoArgAction(
    val kind: Int,
) : (Any?, Any?) -> Any? {

    constructor(
        dialog: ReadStyleEditDialog,
        kind: Int,
    ) : this(kind)

    /**
     * p1 carries the new value and p2 the view. Both casts run before anything is stored, so a
     * wrong type throws and leaves the setting untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                SaversKt.n(p1 as SaverScope, p2 as ParagraphStyle)
            }
            1 -> {
                SaversKt.G(p1 as SaverScope, p2 as SpanStyle)
            }
            2 -> {
                SaversKt.L(p1 as SaverScope, p2 as TextLinkStyles)
            }
            3 -> {
                Savers_androidKt.d(p1 as SaverScope, p2 as PlatformParagraphStyle)
            }
            4 -> {
                Savers_androidKt.b(p1 as SaverScope, p2 as LineBreak)
            }
            5 -> {
                Savers_androidKt.f(p1 as SaverScope, p2 as TextMotion)
            }
            6 -> {
                TextFieldValue.a(p1 as SaverScope, p2 as TextFieldValue)
            }
            7 -> {
                val config = p1 as String?
                val it = p2 as BaseItemView
                // The string becomes a boolean by comparing it with "Yes". "Yes" gives true, while
                // null, "No" or any other text gives false.
                com.bumptech.glide.c.d0(AppContextProvider.getAppContext(), "volumeKeyPage", config == "Yes")
                Unit
            }
            8 -> {
                val config = p1 as String?
                val it = p2 as BaseItemView
                // The justify flag is written to ReadBookConfig before "upConfig" is posted with
                // true, so the post always follows the write.
                ReadBookConfig.setTextJustify(config == "Yes")
                LiveEventBus.get("upConfig").post(true)
                Unit
            }
            9 -> {
                val config = p1 as KeyLabelPair?
                val it = p2 as BaseItemView
                // The pair's key is parsed with toInt. A null pair or key throws
                // NullPointerException at !!, and a key such as "abc" throws
                // NumberFormatException. Both happen before anything is stored or posted. A key of
                // "30" stores 30 and then posts true on "autoLockScreenTimeout".
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "autoLockScreenTimeout", config?.key?.toInt()!!)
                LiveEventBus.get("autoLockScreenTimeout").post(true)
                Unit
            }
            10 -> {
                val config = p1 as KeyLabelPair?
                val it = p2 as BaseItemView
                // Uses the same parse-or-throw rule as kind 9, but posts an empty string on
                // "upBottomSlider" instead of on a channel named after the key.
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "bottomSliderBehavior", config?.key?.toInt()!!)
                LiveEventBus.get("upBottomSlider").post("")
                Unit
            }
            11 -> {
                val config = p1 as KeyLabelPair?
                val it = p2 as BaseItemView
                // Unlike kinds 9 and 10, a null pair or key falls back to mode 0 instead of
                // throwing.
                ReadBookConfig.setReadProgressDisplayMode(config?.key?.toInt() ?: 0)
                LiveEventBus.get("upConfig").post(true)
                Unit
            }
            12 -> {
                // Kinds 12 to 23, except 22, share one rule. The value goes to the current config
                // when its useCustomAdjust is true, and to the shared config otherwise. For
                // example, with useCustomAdjust false, 24 becomes the shared contentHorSpace while
                // the current config keeps its old value. notifyConfigChanged() runs only after
                // the write.
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.getCurConfig().useCustomAdjust) ReadBookConfig.getCurConfig() else ReadBookConfig.getShareConfig())
                    .contentHorSpace = value
                ReadStyleEditDialog.notifyConfigChanged()
                Unit
            }
            13 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.getCurConfig().useCustomAdjust) ReadBookConfig.getCurConfig() else ReadBookConfig.getShareConfig())
                    .paragraphSpace = value
                ReadStyleEditDialog.notifyConfigChanged()
                Unit
            }
            14 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                if (ReadBookConfig.getCurConfig().useCustomAdjust) {
                    // This is the same choice written as an if with two assignments. Either way
                    // exactly one config receives the title size.
                    ReadBookConfig.getCurConfig().titleFontSize = value
                } else {
                    ReadBookConfig.getShareConfig().titleFontSize = value
                }
                ReadStyleEditDialog.notifyConfigChanged()
                Unit
            }
            15 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.getCurConfig().useCustomAdjust) ReadBookConfig.getCurConfig() else ReadBookConfig.getShareConfig())
                    .infoBottomSpaceToScreen = value
                ReadStyleEditDialog.notifyConfigChanged()
                Unit
            }
            16 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                if (ReadBookConfig.getCurConfig().useCustomAdjust) {
                    ReadBookConfig.getCurConfig().contentFontSize = value
                } else {
                    ReadBookConfig.getShareConfig().contentFontSize = value
                }
                ReadStyleEditDialog.notifyConfigChanged()
                Unit
            }
            17 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.getCurConfig().useCustomAdjust) ReadBookConfig.getCurConfig() else ReadBookConfig.getShareConfig())
                    .contentBottomSpaceToInfo = value
                ReadStyleEditDialog.notifyConfigChanged()
                Unit
            }
            18 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.getCurConfig().useCustomAdjust) ReadBookConfig.getCurConfig() else ReadBookConfig.getShareConfig())
                    .wordSpace = value
                ReadStyleEditDialog.notifyConfigChanged()
                Unit
            }
            19 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.getCurConfig().useCustomAdjust) ReadBookConfig.getCurConfig() else ReadBookConfig.getShareConfig())
                    .titleBottomSpaceToContent = value
                ReadStyleEditDialog.notifyConfigChanged()
                Unit
            }
            20 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.getCurConfig().useCustomAdjust) ReadBookConfig.getCurConfig() else ReadBookConfig.getShareConfig())
                    .contentTopSpaceToInfo = value
                ReadStyleEditDialog.notifyConfigChanged()
                Unit
            }
            21 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.getCurConfig().useCustomAdjust) ReadBookConfig.getCurConfig() else ReadBookConfig.getShareConfig())
                    .infoTopSpaceToScreen = value
                ReadStyleEditDialog.notifyConfigChanged()
                Unit
            }
            22 -> {
                val value = p1 as Int?
                val it = p2 as BaseItemView
                // clearCache runs on the current config first, and only then is the tile mode set.
                // A null value therefore throws at !! after the cache has already been cleared.
                ReadBookConfig.getCurConfig().clearCache()
                ReadBookConfig.setBackgroundTileMode(value!!)
                ReadStyleEditDialog.notifyConfigChanged()
                Unit
            }
            23 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.getCurConfig().useCustomAdjust) ReadBookConfig.getCurConfig() else ReadBookConfig.getShareConfig())
                    .lineSpace = value
                ReadStyleEditDialog.notifyConfigChanged()
                Unit
            }
            24 -> {
                val config = p1 as KeyLabelPair?
                val it = p2 as BaseItemView
                // Uses the same parse-or-throw rule as kind 9. Each bookshelf layout kind here
                // posts an empty string on "bookshelfLayoutChanged" after storing.
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "bookshelfCols", config?.key?.toInt()!!)
                LiveEventBus.get("bookshelfLayoutChanged").post("")
                Unit
            }
            25 -> {
                val config = p1 as KeyLabelPair?
                val it = p2 as BaseItemView
                // A null pair or key stores 0 here, and no event is posted for this setting.
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "continueReadingAction", config?.key?.toInt() ?: 0)
                Unit
            }
            26 -> {
                val config = p1 as KeyLabelPair?
                val it = p2 as BaseItemView
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "showCatNumbersInBookShelf", config?.key?.toInt()!!)
                LiveEventBus.get("bookshelfLayoutChanged").post("")
                Unit
            }
            27 -> {
                val config = p1 as Int
                val it = p2 as BaseItemView
                // Grid spacing arrives as a plain Int rather than a pair, so there is no parsing
                // step. A null p1 still fails the cast.
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "gridRowSpacing", config)
                LiveEventBus.get("bookshelfLayoutChanged").post("")
                Unit
            }
            28 -> {
                val config = p1 as Int
                val it = p2 as BaseItemView
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "gridColSpacing", config)
                LiveEventBus.get("bookshelfLayoutChanged").post("")
                Unit
            }
            else -> {
                // Every kind not matched above, including negative ones and any above 28, stores
                // the "Yes" comparison under "importKeepOriginFolder".
                val config = p1 as String?
                val it = p2 as BaseItemView
                com.bumptech.glide.c.d0(AppContextProvider.getAppContext(), "importKeepOriginFolder", config == "Yes")
                Unit
            }
        }
    }
}
