/*
 * Applies a chosen font to the reading configuration on the IO dispatcher, then reports the
 * outcome on the main dispatcher. A system font clears the title, content, info and text font
 * fields. Any other font must be an existing regular file whose name ends in .ttf, .otf or .ttc,
 * ignoring case; its name goes to the first three fields and its path goes to textFont. After
 * saving, the main-thread step posts true on the upConfig event, writes a status string to the
 * view model's fontsLiveData and calls onSuccess. Any exception, including the one thrown for an
 * invalid file, ends with a failure message in fontsLiveData instead, and onSuccess is not called.
 */
package com.mivavan.app.ui.book.font

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.help.config.ReadBookConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyFontCoroutine(
    fontFile: FontFile,
    model: FontManagerViewModel,
    onSuccess: () -> Unit
) {
    try {
        withContext(Dispatchers.IO) {
            val useCustomFont = ReadBookConfig.curConfig.useCustomFont
            // The flag is read once, so both when branches below write to this same cfg: curConfig
            // when it has useCustomFont set, otherwise shareConfig.
            val cfg = if (useCustomFont) ReadBookConfig.curConfig else ReadBookConfig.shareConfig
            if (fontFile.isSystemFont) {
                when {
                    useCustomFont -> {
                        cfg.titleFont = ""
                        cfg.contentFont = ""
                        cfg.infoFont = ""
                        cfg.textFont = ""
                    }
                    else -> {
                        cfg.titleFont = ""
                        cfg.contentFont = ""
                        cfg.infoFont = ""
                        cfg.textFont = ""
                    }
                }
                ReadBookConfig.save()
            } else {
                val (fontName, fontFileObj) = fontFile.run { fileName to file }
                // Example: "Song.TTF" passes because the endsWith checks ignore case. A directory
                // named "a.ttf", or a file that does not exist, fails this test and reaches the
                // throw below.
                if (fontFileObj.exists() && fontFileObj.isFile &&
                    (fontName.endsWith(".ttf", true) || fontName.endsWith(".otf", true) || fontName.endsWith(".ttc", true))
                ) {
                    val fontPath = fontFile.filePath
                    val fontNameString = fontFile.fileName
                    when {
                        useCustomFont -> {
                            cfg.titleFont = fontNameString
                            cfg.contentFont = fontNameString
                            cfg.infoFont = fontNameString
                            cfg.textFont = fontPath
                        }
                        else -> {
                            cfg.titleFont = fontNameString
                            cfg.contentFont = fontNameString
                            cfg.infoFont = fontNameString
                            cfg.textFont = fontPath
                        }
                    }
                    ReadBookConfig.save()
                } else {
                    throw IllegalArgumentException("无效的字体文件：${fontFile.fileName}")
                }
            }
        }
        // This step is reached only when the IO block finished without throwing, so the event, the
        // status text and onSuccess all follow a completed save.
        withContext(Dispatchers.Main) {
            LiveEventBus.get<Boolean>("upConfig").post(true)
            model.fontsLiveData.value = "已设置: ${fontFile.name}"
            onSuccess.invoke()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            model.fontsLiveData.value = "设置失败: ${e.localizedMessage}"
        }
    }
}
