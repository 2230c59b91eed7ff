/*
 * Checks settings read through AppConfig: the defaults, values written under their keys, and
 * file-size formatting. Also checks ThemeConfig's day/night switching together with the TtsConfig
 * and AppConfig flags, and ReadBookConfig's reading styles, where the font size is shared unless a
 * style uses its own adjustment. Each test runs its steps in order, and each step relies on the
 * state the previous step left.
 */
package com.mivavan.app.help.config

import android.content.Context
import android.graphics.Color
import appcontext.AppContextProvider
import com.bumptech.glide.c
import com.mivavan.app.utils.CommonUtils
import theme.ThemeColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigRulesTest {
    private val context: Context = AppContextProvider.getContext()

    @Test
    fun preferencesFallBackToDefaultsAndKeepWrites() {
        // These are the defaults before any write: speech rate 5 and read records on.
        assertEquals(5, AppConfig.ttsSpeechRate)
        assertTrue(AppConfig.enableReadRecord)
        c.e0(context, "ttsSpeechRate", 15)
        c.d0(context, "enableReadRecord", false)
        assertEquals(15, AppConfig.ttsSpeechRate)
        assertFalse(AppConfig.enableReadRecord)
        assertEquals(0L, c.Q(context, "lastVersionCheckTime"))
        assertEquals("0 B", CommonUtils.formatFileSize(0))
        // 1536 / 1024 = 1.5, shown with one decimal and the KB unit, while zero stays in bytes.
        assertEquals("1.5 KB", CommonUtils.formatFileSize(1536))
    }

    @Test
    fun dayNightModeAppliesTheThemeOfThatMode() {
        // Mode 2 sets the night flag and applies the dark theme along with its background colour.
        ThemeConfig.applyDayNight(context, 2)
        assertTrue(TtsConfig.isNightTheme)
        assertEquals("深色", ThemeConfig.currentThemeName(context))
        assertEquals(Color.parseColor("#121212"), ThemeColors.backgroundColor(context))

        ThemeConfig.toggleDayNight(context)
        // Toggling from night gives mode 1, clears the night flag and restores the default theme.
        assertEquals(1, TtsConfig.themeMode)
        assertFalse(AppConfig.isNightMode)
        assertEquals(ThemeConfig.DEFAULT_THEME, ThemeConfig.currentThemeName(context))

        // A new night theme is the one night mode applies from then on.
        val mine = ThemeConfig.saveNightTheme(context, "深色ABCD")
        ThemeConfig.setTheme(context, mine)
        ThemeConfig.applyDayNight(context, 1)
        ThemeConfig.toggleDayNight(context)
        assertEquals("深色ABCD", ThemeConfig.currentThemeName(context))
    }

    @Test
    fun stylesShareSizesAndFontsUnlessTheyHaveTheirOwn() {
        assertEquals(3, ReadBookConfig.curConfigList.size)
        ReadBookConfig.styleIndex = 7
        // An index past the three styles is clamped to the last one, 2.
        assertEquals(2, ReadBookConfig.styleIndex)

        ReadBookConfig.contentFontSize = 30
        // Without useCustomAdjust, a size set through ReadBookConfig is written to shareConfig.
        assertEquals(30, ReadBookConfig.shareConfig.contentFontSize)
        ReadBookConfig.curConfig.useCustomAdjust = true
        ReadBookConfig.contentFontSize = 18
        // With useCustomAdjust on, the write goes only to the current style and shareConfig keeps
        // 30.
        assertEquals(30, ReadBookConfig.shareConfig.contentFontSize)
        assertEquals(18, ReadBookConfig.curConfig.contentFontSize)
        ReadBookConfig.styleIndex = 0
        // Style 0 has no custom adjustment, so it reads the shared 30.
        assertEquals(30, ReadBookConfig.contentFontSize)

        // Menus take the page's colours; a colour set on the style is stored as text.
        assertEquals(Color.WHITE, ReadBookConfig.bgColorInMenu)
        ReadBookConfig.highlightColor = Color.RED
        // The colour int is stored as #AARRGGBB text, so Color.RED becomes #FFFF0000.
        assertEquals("#FFFF0000", ReadBookConfig.curConfig.highlightColor)
    }
}
