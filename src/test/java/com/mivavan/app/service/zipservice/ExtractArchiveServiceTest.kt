/*
 * Runs the archive services under Robolectric on real files in the app's cache directory. The
 * first test builds an AES-encrypted zip with zip4j and starts ExtractArchiveService on it. It
 * expects a password-required broadcast naming the zip format, then sends a second start carrying
 * only the password and expects completion with the file extracted. The second test starts
 * ArchiveZipService on one file, polls until the service stops itself, and checks that the zip is
 * written beside that file while a file in filesDir is left alone.
 */
package com.mivavan.app.service.zipservice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import appcontext.AppContextProvider
import java.io.File
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExtractArchiveServiceTest {

    @Test
    fun encryptedZipAsksForThePasswordThenExtracts() {
        val context = AppContextProvider.getContext()
        val dir = File(context.cacheDir, "zips").apply { deleteRecursively(); mkdirs() }
        val text = File(dir, "chapter.txt").apply { writeText("第一章") }
        val archive = File(dir, "book.zip")
        ZipFile(archive, "secret".toCharArray()).addFile(text, ZipParameters().apply {
            isEncryptFiles = true
            encryptionMethod = EncryptionMethod.AES
        })
        // With the source deleted, reading book/chapter.txt later can only succeed if extraction
        // produced it.
        text.delete()

        val received = ArrayList<Intent>()
        val filter = IntentFilter().apply { addAction("ACTION_PASSWORD_REQUIRED"); addAction("ACTION_EXTRACTION_COMPLETE") }
        // LocalBroadcastManager delivers on the main looper, which is why awaitBroadcasts idles it
        // between sleeps.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received += intent }
        }, filter)

        val controller = Robolectric.buildService(ExtractArchiveService::class.java).create()
        controller.withIntent(Intent().putExtra("file_path", archive.path).putExtra("use_app_name_dir", true)).startCommand(0, 1)
        awaitBroadcasts(received, 1)
        assertEquals("ACTION_PASSWORD_REQUIRED", received[0].action)
        assertEquals("zip", received[0].getStringExtra("archive_format"))

        // the retry only carries the password; the service kept the archive
        controller.withIntent(Intent().putExtra("password", "secret")).startCommand(0, 2)
        awaitBroadcasts(received, 2)
        assertEquals("ACTION_EXTRACTION_COMPLETE", received[1].action)
        // use_app_name_dir puts the output in a folder named after the archive without its
        // extension: book.zip gives book/.
        assertEquals("第一章", File(dir, "book/chapter.txt").readText())
    }

    @Test
    fun zippingLeavesTheAppFilesInPlace() {
        val context = AppContextProvider.getContext()
        val book = File(context.filesDir, "book.txt").apply { writeText("第一章") }
        val dir = File(context.cacheDir, "tozip").apply { deleteRecursively(); mkdirs() }
        val notes = File(dir, "notes.txt").apply { writeText("笔记") }

        val service = Robolectric.buildService(ArchiveZipService::class.java).create()
            .withIntent(Intent().putExtra("archive_name", "notes").putStringArrayListExtra("file_paths", arrayListOf(notes.path)))
            .startCommand(0, 1).get()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds until the service has stopped itself, which marks the end of
        // zipping, instead of sleeping a fixed time.
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(File(dir, "notes.zip").exists())
        assertTrue(book.exists())
    }

    /**
     * Sleeps and idles the main looper until count intents have arrived or ten seconds pass. It
     * never fails by itself, so a timeout shows up in the asserts that follow.
     */
    private fun awaitBroadcasts(received: List<Intent>, count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (received.size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
