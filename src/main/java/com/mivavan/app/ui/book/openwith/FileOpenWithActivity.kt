/*
 * Receives a file that another app opens or shares and acts on it by its extension.
 * onActivityCreated takes the uri from EXTRA_STREAM for SEND or from the intent data otherwise,
 * then continues on an IO coroutine. processFile checks the extension of the display name in a
 * fixed order: font, apk, book file, and anything else as an archive. File copying and importing
 * run on the IO thread, while showing messages, starting activities or services, and finishing run
 * on the main thread. A book goes through ImportBookViewModel.importFile, the same path the import
 * screen uses.
 */
package com.mivavan.app.ui.book.openwith

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.base.MessageRunnable
import com.mivavan.app.databinding.ActivityTranslucenceBinding
import com.mivavan.app.service.zipservice.ExtractArchiveService
import com.mivavan.app.ui.book.import_.ImportBookViewModel
import com.mivavan.app.utils.FileUtils
import dialog.DialogUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import urifile.UriFileResolver

/**
 * Takes a file that another app opens or shares (VIEW/SEND) and shows a loading ring meanwhile: a
 * book or document goes onto the shelf and opens, a font goes into the fonts folder with a notice,
 * an apk goes to the system installer, an archive is unpacked in the upload folder.
 */
class FileOpenWithActivity : BaseActivity<ActivityTranslucenceBinding>() {

    /**
     * SYNCHRONIZED makes sure only one binding is ever inflated, whichever thread reads it first.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityTranslucenceBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A SEND intent carries the file in EXTRA_STREAM and a VIEW intent carries it in its data.
        // IntentCompat gives the typed read on every API level.
        val uri = if (intent.action == Intent.ACTION_SEND) {
            IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
        } else intent.data
        // With no uri there is nothing to do, so the screen closes without doing anything.
        if (uri == null) {
            finish()
            return
        }
        // The IO dispatcher is used because reading the uri and writing files block.
        lifecycleScope.launch(Dispatchers.IO) { openFromUri(uri) }
    }

    fun dismissProgress() = setLoadingVisible(this, false)

    companion object {
        @JvmStatic
        fun setLoadingVisible(activity: FileOpenWithActivity, visible: Boolean) {
            activity.binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        suspend fun processFile(activity: FileOpenWithActivity, file: UriFileResolver.UriFile) {
            val name = file.displayName
            // The extension is lowercased, so "Font.TTF" takes the font branch. The branches are
            // tested in order, so a font or apk is never treated as a book file.
            val ext = FileUtils.getExtension(name).lowercase()
            when {
                ext == "ttf" || ext == "otf" -> {
                    file.openStream().use { FileUtils.writeStream(File(FileUtils.getDirPath("fonts"), name), it) }
                    // This code runs on the IO thread, so the notice is posted to the UI thread.
                    activity.runOnUiThread(MessageRunnable(activity, name, 0))
                }
                // The read grant lets the installer open the other app's uri. The activity closes
                // once the installer has been started.
                ext == "apk" -> withContext(Dispatchers.Main) {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setDataAndType(file.uri, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    )
                    activity.finish()
                }
                FileUtils.isBookFile(ext) -> {
                    // The same import as the import screen's: the file is copied into the book's folder.
                    val temp = File(activity.cacheDir, name)
                    file.openStream().use { FileUtils.writeStream(temp, it) }
                    // A ViewModel is built here only to call importFile, whose database and file
                    // work runs on this IO thread.
                    val book = ImportBookViewModel(activity.application).importFile(temp.path)
                    temp.delete()
                    withContext(Dispatchers.Main) {
                        DialogUtils.openBook(activity, book.bookName, book.bookUrl, true)
                        activity.finish()
                    }
                }
                else -> {
                    // An archive: unpacked beside itself in the upload folder.
                    val archive = File(FileUtils.getDirPath("upload"), name)
                    file.openStream().use { FileUtils.writeStream(archive, it) }
                    withContext(Dispatchers.Main) {
                        // The service is given the archive's path under the "file_path" extra.
                        activity.startService(Intent(activity, ExtractArchiveService::class.java).putExtra("file_path", archive.path))
                        activity.finish()
                    }
                }
            }
        }
    }
}
