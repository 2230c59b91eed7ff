/*
 * Builds the font manager's list by scanning the fonts directory for .ttf and .otf files
 * (case-insensitive), filtering them by search key, sorting by sortType and putting a config entry
 * first. With no font files, only a download entry is returned. On any exception the error text
 * goes out through postValue, which LiveData accepts from any thread, and only the config entry is
 * returned.
 */
package com.mivavan.app.ui.book.font

import com.mivavan.app.utils.FileUtils
import java.io.File
import java.text.Collator
import java.util.Locale

internal suspend fun loadFonts(
        viewModel: FontManagerViewModel,
        searchKey: String,
        sortType: Int
): List<FontFile> {
    try {
        val absolutePath = FileUtils.getDirPath("fonts")
        // A null path throws here, and the catch turns that into the config-only result.
        val dir = File(absolutePath ?: throw IllegalStateException("无法获取字体目录路径"))

        val systemFonts =
                if (dir.exists()) {
                    dir.listFiles { _, name ->
                                name.endsWith(".ttf", true) || name.endsWith(".otf", true)
                            }
                            ?.map { FontFile(it) } ?: emptyList()
                } else emptyList()

        // No fonts installed: offer only the font pack download entry
        if (systemFonts.isEmpty()) {
            return listOf(FontFile(File(""), "下载字体包", "", "", 0, 0, false, true))
        }

        var list = systemFonts
        val base =
                if (searchKey.isBlank()) list
                else
                        list.filter {
                            // Matches either the display name or the file name, so a search can
                            // find a file whose display name differs.
                            it.name.contains(searchKey, ignoreCase = true) ||
                                    it.fileName.contains(searchKey, ignoreCase = true)
                        }
        val sortedBase =
                when (sortType) {
                    // Sort types 0, 1 and any other value use FontNameComparator with modes 0, 2
                    // and 1. Types 2 and 3 sort by file size, descending and ascending.
                    0 -> base.sortedWith(FontNameComparator(Collator.getInstance(Locale.CHINESE), 0))
                    1 -> base.sortedWith(FontNameComparator(Collator.getInstance(Locale.CHINESE), 2))
                    2 -> base.sortedByDescending { it.fileSize }
                    3 -> base.sortedBy { it.fileSize }
                    else -> base.sortedWith(FontNameComparator(Collator.getInstance(Locale.CHINESE), 1))
                }
        val configBtn =
                FontFile(
                        File(""),
                        "配置文件",
                        "",
                        "",
                        0,
                        0,
                        true
                )

        return listOf(configBtn) + sortedBase
    } catch (e: Exception) {
        viewModel.fontsLiveData.postValue("加载字体文件出错: ${e.localizedMessage}")
        return listOf(
                FontFile(
                        File(""),
                        "配置文件",
                        "",
                        "",
                        0,
                        0,
                        true
                )
        )
    }
}
