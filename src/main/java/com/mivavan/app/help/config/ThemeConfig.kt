/*
 * Keeps the list of colour themes, rewrites its file on every edit, and turns one theme at a time
 * into the colour keys screens read. setTheme stores a theme's colours and derived colours and
 * records it as current and as its mode's theme. It then posts RECREATE. applyDayNight,
 * toggleDayNight and refreshUI decide between day and night, and themeFor picks the theme to
 * apply.
 */
package com.mivavan.app.help.config

import android.content.Context
import android.graphics.Color
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import appcontext.AppContextProvider
import com.bumptech.glide.c
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.io.Serializable

/**
 * The app's colour themes (skins). The list lives in themeConfig.json; the applied theme's colours
 * are written to the default preferences ("bgColor", "textColor", ...) where every screen reads
 * them. Each theme is a day or a night theme; the day/night mode picks which one is applied.
 */
object ThemeConfig {
    const val CONFIG_FILE_NAME = "themeConfig.json"
    const val DEFAULT_THEME = "默认"
    /**
     * Name of the last applied theme; DAY_THEME and NIGHT_THEME keep the last one per mode for
     * themeFor.
     */
    private const val CURRENT_THEME = "currentTheme"
    private const val DAY_THEME = "dayTheme"
    private const val NIGHT_THEME = "nightTheme"

    /**
     * The default id is the creation time in milliseconds, which upConfig uses to tell themes
     * apart; defaults on every parameter let Gson fill missing fields.
     */
    @Keep
    data class Config(
        var id: Long = System.currentTimeMillis(),
        var themeName: String = DEFAULT_THEME,
        var isNightTheme: Boolean = false,
        var bgColor: String = "#F5F5F5",
        var textColor: String = "#333333",
        var tintColor: String = "#607D8B",
        var bgColorInMenu: String = "#FFFFFF",
        var textColorInMenu: String = "#333333",
    ) : Serializable

    private val context: Context get() = AppContextProvider.getContext()

    /**
     * Kept directly in the files directory, not in a config folder.
     */
    private val configFile: File get() = File(context.filesDir, CONFIG_FILE_NAME)

    val configList: ArrayList<Config> by lazy { load() }

    fun defaultConfigs(): List<Config> = listOf(
        Config(id = 1, themeName = DEFAULT_THEME),
        Config(
            id = 2, themeName = "深色", isNightTheme = true,
            bgColor = "#121212", textColor = "#DDDDDD", tintColor = "#90A4AE",
            bgColorInMenu = "#1E1E1E", textColorInMenu = "#DDDDDD",
        ),
    )

    private fun load(): ArrayList<Config> {
        val stored = runCatching {
            Gson().fromJson<List<Config>>(configFile.readText(), object : TypeToken<List<Config>>() {}.type)
        }.getOrNull()
        // A missing, unreadable or empty file gives the two defaults.
        return ArrayList(if (stored.isNullOrEmpty()) defaultConfigs() else stored)
    }

    fun save() {
        configFile.writeText(Gson().toJson(configList))
    }

    /** Replaces the stored theme with the same id, or adds it; re-applies it when it is the current one. */
    fun upConfig(config: Config, context: Context) {
        val index = configList.indexOfFirst { it.id == config.id }
        // Matched by id, so a renamed theme replaces its old entry.
        if (index >= 0) configList[index] = config else configList.add(config)
        save()
        // Re-applied only when its name equals the current name, so renaming the current theme
        // does not re-apply it.
        if (config.themeName == currentThemeName(context)) setTheme(context, config)
    }

    fun delConfig(index: Int) {
        // An out-of-range index is ignored; deleting the applied theme leaves its colours stored.
        if (index in configList.indices) {
            configList.removeAt(index)
            save()
        }
    }

    fun resetToDefault() {
        configList.clear()
        configList.addAll(defaultConfigs())
        save()
        // Re-applies for the stored mode so the applied colours come from the new list.
        applyDayNight(context, TtsConfig.themeMode)
    }

    fun currentThemeName(context: Context): String =
        c.I(context).getString(CURRENT_THEME, null) ?: DEFAULT_THEME

    /**
     * Applies a theme: its colours go to the preferences, together with the colours derived from
     * them, and it becomes the theme of its mode (day or night).
     */
    fun setTheme(context: Context, config: Config) {
        // A malformed colour throws here or later in the chain, before apply, so none of the theme
        // is committed.
        val bg = Color.parseColor(config.bgColor)
        val text = Color.parseColor(config.textColor)
        // Derived colours are stored too: text #333333 has low luminance, so infoColor goes
        // halfway to light grey, (0x33 + 0xCC) / 2 ≈ 0x7F per channel.
        c.I(context).edit()
            .putString(CURRENT_THEME, config.themeName)
            .putString(if (config.isNightTheme) NIGHT_THEME else DAY_THEME, config.themeName)
            .putInt("bgColor", bg)
            .putInt("textColor", text)
            .putInt("tintColor", Color.parseColor(config.tintColor))
            .putInt("bgColorInMenu", Color.parseColor(config.bgColorInMenu))
            .putInt("textColorInMenu", Color.parseColor(config.textColorInMenu))
            .putInt("infoColor", infoColorOf(text))
            .putInt("bgColorSecondary", ColorUtils.blendARGB(bg, text, 0.06f))
            .putInt("separatorColor", ColorUtils.blendARGB(bg, text, 0.12f))
            .apply()
        // Posted after the writes, with the theme name, so receivers rebuild with the new colours.
        LiveEventBus.get<String>("RECREATE").post(config.themeName)
    }

    /** Secondary text: the text colour halfway to dark grey when it is light, else to light grey. */
    fun infoColorOf(textColor: Int): Int =
        ColorUtils.blendARGB(textColor, if (ColorUtils.calculateLuminance(textColor) > 0.5) Color.DKGRAY else Color.LTGRAY, 0.5f)

    /** The theme for day or night: the last one applied in that mode, else the first of that mode. */
    fun themeFor(context: Context, night: Boolean): Config? {
        // With night true and the stored night theme gone, the first night theme is used; with
        // none at all the result is null.
        val name = c.I(context).getString(if (night) NIGHT_THEME else DAY_THEME, null)
        return configList.firstOrNull { it.themeName == name && it.isNightTheme == night }
            ?: configList.firstOrNull { it.isNightTheme == night }
    }

    /** Keeps the platform's night mode in step with the stored theme mode. */
    fun applyNightMode() {
        // Theme mode 1 forces light, 2 dark; any other value follows the system.
        AppCompatDelegate.setDefaultNightMode(
            when (TtsConfig.themeMode) {
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    /** Stores the mode (0 follow system, 1 light, 2 dark) and applies the theme it calls for. */
    fun applyDayNight(context: Context, mode: Int) {
        // Stored first, then the platform night mode is set and a matching theme applied.
        c.e0(context, TtsConfig.THEME_MODE, mode)
        applyNightMode()
        autoSelectTheme(context)
    }

    /** Switches to the other of day and night, as an explicit mode. */
    fun toggleDayNight(context: Context) {
        // Always an explicit mode, so toggling leaves follow-system: from night it stores 1.
        applyDayNight(context, if (TtsConfig.isNightTheme) 1 else 2)
    }

    /** Applies the theme the current day/night state calls for. */
    fun autoSelectTheme(context: Context) {
        // Does nothing when no theme of that mode exists.
        themeFor(context, TtsConfig.isNightTheme)?.let { setTheme(context, it) }
    }

    /** After a system UI-mode change: only a mode that follows the system has to change theme. */
    fun refreshUI(context: Context) {
        // Explicit modes ignore system changes.
        if (TtsConfig.themeMode == 0) autoSelectTheme(context)
    }

    fun saveDayTheme(context: Context, name: String): Config = saveTheme(context, name, false)

    fun saveNightTheme(context: Context, name: String): Config = saveTheme(context, name, true)

    /** A new theme of that mode, starting from the colours now applied, added at the end of the list. */
    private fun saveTheme(context: Context, name: String, night: Boolean): Config {
        // Colours come from the stored keys as #AARRGGBB, a missing key taking the Config default;
        // the theme is appended, not applied.
        val prefs = c.I(context)
        fun hex(key: String, default: String) =
            if (prefs.contains(key)) String.format("#%08X", prefs.getInt(key, 0)) else default
        val base = Config()
        val config = Config(
            themeName = name,
            isNightTheme = night,
            bgColor = hex("bgColor", base.bgColor),
            textColor = hex("textColor", base.textColor),
            tintColor = hex("tintColor", base.tintColor),
            bgColorInMenu = hex("bgColorInMenu", base.bgColorInMenu),
            textColorInMenu = hex("textColorInMenu", base.textColorInMenu),
        )
        configList.add(config)
        save()
        return config
    }
}
