/*
 * Calls loadFonts directly with a view model, a filter string and a sort key, and checks the
 * entries it builds from the fonts folder. With no font files only the download entry comes back;
 * otherwise a system-font entry comes first, then the .ttf and .otf files with extension case
 * ignored, and notes.txt is left out.
 */
package com.mivavan.app.ui.book.font

import org.robolectric.RuntimeEnvironment
import com.mivavan.app.utils.FileUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoadFontsTest {
    private val viewModel = FontManagerViewModel(RuntimeEnvironment.getApplication())
    private val fontsDir = File(FileUtils.getDirPath("fonts")!!)

    @Test
    fun emptyFontFolderOffersOnlyTheDownloadEntry() = runBlocking {
        val list = loadFonts(viewModel, "", 0)
        assertEquals(1, list.size)
        assertTrue(list[0].isDownloadItem)
    }

    @Test
    fun listsFontFilesAfterTheConfigEntrySortedAndFiltered() = runBlocking {
        File(fontsDir, "Song.ttf").writeBytes(ByteArray(30))
        File(fontsDir, "Hei.OTF").writeBytes(ByteArray(10))
        File(fontsDir, "notes.txt").writeText("not a font")

        val byName = loadFonts(viewModel, "", 0)
        assertTrue(byName[0].isSystemFont)
        assertEquals(listOf("Hei.OTF", "Song.ttf"), byName.drop(1).map { it.fileName })

        // Sort key 2 puts the 30-byte Song.ttf before the 10-byte Hei.OTF, and the filter song
        // matches Song.ttf despite its capital letter.
        assertEquals(listOf("Song.ttf", "Hei.OTF"), loadFonts(viewModel, "", 2).drop(1).map { it.fileName })
        assertEquals(listOf("Song.ttf"), loadFonts(viewModel, "song", 0).drop(1).map { it.fileName })
    }
}
