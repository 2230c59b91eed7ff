/*
 * Handles every setting row by kind. It casts the new value to the type the row produces (a String
 * for Yes/no rows, a KeyLabelPair for choice rows, an Int for sliders) and applies it. Yes/no and
 * choice kinds pass a key and value to c.d0 or c.e0 and usually post a LiveEventBus event so that
 * listeners refresh. Style kinds write a ReadBookConfig field and then call
 * ReadStyleEditDialog.saveAndNotifyPreview. A value of the wrong type throws ClassCastException at
 * the first cast, before anything is written.
 */
package com.mivavan.app.ui.book.read.config

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.help.config.ReadBookConfig
import app.model.KeyLabelPair
import app.ui.item.BaseItemView
import appcontext.AppContextProvider

/**
 * The app's value listener of setting rows: kind picks the setting the chosen value is stored to.
 * The row's listeners call it with the new value and the row.
 * (Kinds 0 to 6 of the given TwoArgAction were Compose's own saver lambdas and are left out.)
 */
class SettingValueListener(
    val kind: Int,
) : (Any?, BaseItemView) -> Unit {

    /**
     * The dialog argument is not stored; only kind affects behaviour.
     */
    constructor(
        dialog: ReadStyleEditDialog,
        kind: Int,
    ) : this(kind)

    /**
     * p1 is the row's new value and p2 the row itself; only p1 affects the outcome.
     */
    override fun invoke(p1: Any?, p2: BaseItemView) {
        // Each branch evaluates to Unit, which is the function's result.
        when (kind) {
            7 -> {
                // Setting values arrive as the string "Yes" for on; any other value, including
                // null, saves false.
                val config = p1 as String?
                val it = p2 as BaseItemView
                com.bumptech.glide.c.d0(AppContextProvider.getAppContext(), "volumeKeyPage", config == "Yes")
                Unit
            }
            8 -> {
                val config = p1 as String?
                val it = p2 as BaseItemView
                // Posting upConfig after the change lets listeners redraw with the new justify
                // setting.
                ReadBookConfig.textJustify = config == "Yes"
                // Posted with the payload true; ReadBookConfig already holds the new justify flag
                // when listeners receive it.
                LiveEventBus.get<Any>("upConfig").post(true)
                Unit
            }
            9 -> {
                val config = p1 as KeyLabelPair?
                val it = p2 as BaseItemView
                // A null pair or key throws NullPointerException through !!, and a non-numeric key
                // throws NumberFormatException, before anything is saved or posted.
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "autoLockScreenTimeout", config?.key?.toInt()!!)
                // The event has the same name as the key, and it is posted only after the key and
                // value have been passed on.
                LiveEventBus.get<Any>("autoLockScreenTimeout").post(true)
                Unit
            }
            10 -> {
                val config = p1 as KeyLabelPair?
                val it = p2 as BaseItemView
                // Same pattern as kind 9: a key of "2" passes 2. The event here is upBottomSlider,
                // with an empty string as its payload.
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "bottomSliderBehavior", config?.key?.toInt()!!)
                LiveEventBus.get<Any>("upBottomSlider").post("")
                Unit
            }
            11 -> {
                val config = p1 as KeyLabelPair?
                val it = p2 as BaseItemView
                // Unlike the !! branches, a missing pair or key falls back to mode 0.
                ReadBookConfig.readProgressDisplayMode = config?.key?.toInt() ?: 0
                // Posted after readProgressDisplayMode is set, so listeners read the new mode.
                LiveEventBus.get<Any>("upConfig").post(true)
                Unit
            }
            12 -> {
                // Spacing and size branches write to the current config when it uses custom
                // adjustment, otherwise to the shared config, so a style without custom adjustment
                // changes every style sharing it.
                val value = p1 as Int
                // Kinds 12 to 23 each map to one field; for example, kind 16 with the value 20
                // sets contentFontSize to 20 on curConfig when useCustomAdjust is true, and on
                // shareConfig otherwise.
                val it = p2 as BaseItemView
                (if (ReadBookConfig.curConfig.useCustomAdjust) ReadBookConfig.curConfig else ReadBookConfig.shareConfig)
                    .contentHorSpace = value
                // Sent after the field is written so the dialog observes the new value.
                ReadStyleEditDialog.saveAndNotifyPreview()
                Unit
            }
            13 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.curConfig.useCustomAdjust) ReadBookConfig.curConfig else ReadBookConfig.shareConfig)
                    .paragraphSpace = value
                ReadStyleEditDialog.saveAndNotifyPreview()
                Unit
            }
            14 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                if (ReadBookConfig.curConfig.useCustomAdjust) {
                    // Same choice of target as the other style branches, written as an if/else
                    // instead of an if expression.
                    ReadBookConfig.curConfig.titleFontSize = value
                } else {
                    // Reached when the current style uses the shared sizes, so every such style
                    // changes too.
                    ReadBookConfig.shareConfig.titleFontSize = value
                }
                ReadStyleEditDialog.saveAndNotifyPreview()
                Unit
            }
            15 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.curConfig.useCustomAdjust) ReadBookConfig.curConfig else ReadBookConfig.shareConfig)
                    .infoBottomSpaceToScreen = value
                ReadStyleEditDialog.saveAndNotifyPreview()
                Unit
            }
            16 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                if (ReadBookConfig.curConfig.useCustomAdjust) {
                    // Content font size, with the same choice between curConfig and shareConfig as
                    // kind 14.
                    ReadBookConfig.curConfig.contentFontSize = value
                } else {
                    ReadBookConfig.shareConfig.contentFontSize = value
                }
                ReadStyleEditDialog.saveAndNotifyPreview()
                Unit
            }
            17 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.curConfig.useCustomAdjust) ReadBookConfig.curConfig else ReadBookConfig.shareConfig)
                    .contentBottomSpaceToInfo = value
                ReadStyleEditDialog.saveAndNotifyPreview()
                Unit
            }
            18 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.curConfig.useCustomAdjust) ReadBookConfig.curConfig else ReadBookConfig.shareConfig)
                    .wordSpace = value
                ReadStyleEditDialog.saveAndNotifyPreview()
                Unit
            }
            19 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.curConfig.useCustomAdjust) ReadBookConfig.curConfig else ReadBookConfig.shareConfig)
                    .titleBottomSpaceToContent = value
                ReadStyleEditDialog.saveAndNotifyPreview()
                Unit
            }
            20 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.curConfig.useCustomAdjust) ReadBookConfig.curConfig else ReadBookConfig.shareConfig)
                    .contentTopSpaceToInfo = value
                ReadStyleEditDialog.saveAndNotifyPreview()
                Unit
            }
            21 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.curConfig.useCustomAdjust) ReadBookConfig.curConfig else ReadBookConfig.shareConfig)
                    .infoTopSpaceToScreen = value
                ReadStyleEditDialog.saveAndNotifyPreview()
                Unit
            }
            22 -> {
                val value = p1 as Int?
                val it = p2 as BaseItemView
                // The cache is cleared before the tile mode changes so the background is rebuilt
                // with the new mode; a null value throws after the cache is already cleared.
                ReadBookConfig.curConfig.clearCache()
                ReadBookConfig.backgroundTileMode = value!!
                ReadStyleEditDialog.saveAndNotifyPreview()
                Unit
            }
            23 -> {
                val value = p1 as Int
                val it = p2 as BaseItemView
                (if (ReadBookConfig.curConfig.useCustomAdjust) ReadBookConfig.curConfig else ReadBookConfig.shareConfig)
                    .lineSpace = value
                ReadStyleEditDialog.saveAndNotifyPreview()
                Unit
            }
            24 -> {
                val config = p1 as KeyLabelPair?
                val it = p2 as BaseItemView
                // The same bookshelfLayoutChanged event is posted for column count, category
                // numbers and grid spacing, so one listener covers all layout settings.
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "bookshelfCols", config?.key?.toInt()!!)
                // Posted once the column count has been passed on.
                LiveEventBus.get<Any>("bookshelfLayoutChanged").post("")
                Unit
            }
            25 -> {
                val config = p1 as KeyLabelPair?
                val it = p2 as BaseItemView
                // A missing pair saves 0 and no event is posted, so listeners see the change only
                // when they next read the preference.
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "continueReadingAction", config?.key?.toInt() ?: 0)
                Unit
            }
            26 -> {
                val config = p1 as KeyLabelPair?
                val it = p2 as BaseItemView
                // Same handling as bookshelfCols: a key of "1" passes 1, and
                // bookshelfLayoutChanged follows.
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "showCatNumbersInBookShelf", config?.key?.toInt()!!)
                LiveEventBus.get<Any>("bookshelfLayoutChanged").post("")
                Unit
            }
            27 -> {
                val config = p1 as Int
                val it = p2 as BaseItemView
                // Grid spacing arrives as a non-null Int and is saved as given with no range
                // check.
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "gridRowSpacing", config)
                LiveEventBus.get<Any>("bookshelfLayoutChanged").post("")
                Unit
            }
            28 -> {
                val config = p1 as Int
                val it = p2 as BaseItemView
                // Column spacing, handled like the row spacing of kind 27.
                com.bumptech.glide.c.e0(AppContextProvider.getAppContext(), "gridColSpacing", config)
                LiveEventBus.get<Any>("bookshelfLayoutChanged").post("")
                Unit
            }
            else -> {
                // Any kind above 28 falls through to this branch, storing whether the value equals
                // "Yes".
                val config = p1 as String?
                val it = p2 as BaseItemView
                // Kinds below 7, including negative ones, also land in this else branch.
                com.bumptech.glide.c.d0(AppContextProvider.getAppContext(), "importKeepOriginFolder", config == "Yes")
                Unit
            }
        }
    }
}
