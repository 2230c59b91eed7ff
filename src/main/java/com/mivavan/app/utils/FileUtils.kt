/*
 * Handles the app's file work: folder paths under storageRoot, text and stream writes, extension
 * and MIME checks, deletion and sharing. Many functions are other names that delegate to one
 * implementation. Changing getDirPath, writeText, getExtension, isSupportedFormat, listFilePaths
 * or deleteFile therefore changes every alias too. The context comes from AppContextProvider on
 * each use, so bookExtensions is the only state the object keeps.
 */
package com.mivavan.app.utils

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import appcontext.AppContextProvider
import com.bumptech.glide.c
import java.io.File
import java.io.InputStream
import java.nio.charset.Charset

/**
 * Files of the app. Its folders ("books", "fonts", "config", "upload", "covers", ...) lie in the
 * storage root: the app's external files folder, or its internal files folder when there is none.
 */
object FileUtils {
    /** Extensions of the files the reader opens as books. */
    val bookExtensions = setOf(
        "txt", "epub", "pdf", "umd", "mobi", "azw", "azw3", "doc", "docx", "xls", "xlsx", "ppt", "pptx",
        "md", "html", "htm", "rtf", "chm", "cbz",
    )

    private val context: Context get() = AppContextProvider.getContext()

    /**
     * As a getter, the root is looked up again on every access; getExternalFilesDir returns null
     * when shared storage is unavailable.
     */
    val storageRoot: File get() = context.getExternalFilesDir(null) ?: context.filesDir

    /** The folder [subPath] of the storage root, created when missing; null if it cannot be made. */
    @JvmStatic
    fun getDirPath(subPath: String): String? {
        val dir = File(storageRoot, subPath)
        // An existing folder is returned as it is. mkdirs fails, and null comes back, when for
        // example a plain file already has that name. getDirPath("fonts") gives <root>/fonts.
        return if (dir.isDirectory || dir.mkdirs()) dir.absolutePath else null
    }

    /**
     * This and the next three functions are other names for getDirPath.
     */
    @JvmStatic
    fun getSubDir(subPath: String): String? = getDirPath(subPath)

    @JvmStatic
    fun getFolderPath(subPath: String): String? = getDirPath(subPath)

    @JvmStatic
    fun subDirPath(subPath: String): String? = getDirPath(subPath)

    @JvmStatic
    fun getConfigPath(subPath: String): String? = getDirPath(subPath)

    @JvmStatic
    fun getStorageDir(subPath: String): File? = getDirPath(subPath)?.let { File(it) }

    /**
     * Unlike getStorageDir, this never gives null: the File comes back whether or not mkdirs
     * succeeded.
     */
    @JvmStatic
    fun getDir(subPath: String): File = File(storageRoot, subPath).apply { mkdirs() }

    /** The path of a storage folder by type ("books", "caches", ...) without creating it. */
    @JvmStatic
    fun resolveCacheDir(type: String): String? = File(storageRoot, type).absolutePath

    /**
     * Appends the parts one at a time, so joinPath("/a", "b", "c") gives /a/b/c; a relative root
     * is made absolute against the working folder.
     */
    @JvmStatic
    fun joinPath(root: String, vararg parts: String): String =
        parts.fold(File(root)) { dir, part -> File(dir, part) }.absolutePath

    @JvmStatic
    fun getPath(root: File, vararg parts: String): String = joinPath(root.absolutePath, *parts)

    /**
     * A missing file reads as an empty string, and an unknown charset name makes Charset.forName
     * throw.
     */
    @JvmStatic
    fun readText(path: String, charset: String): String =
        File(path).takeIf { it.exists() }?.readText(Charset.forName(charset)) ?: ""

    @JvmStatic
    fun writeText(path: String, text: String, charset: String) {
        // Missing parent folders are created first, then any existing content is replaced.
        val file = File(path)
        file.parentFile?.mkdirs()
        file.writeText(text, Charset.forName(charset))
    }

    @JvmStatic
    fun saveBookText(path: String, text: String, charset: String) = writeText(path, text, charset)

    @JvmStatic
    fun saveBookContent(path: String, text: String, charset: String) = writeText(path, text, charset)

    /**
     * The input is read to its end and left open; only the file stream is closed by use.
     */
    @JvmStatic
    fun writeStream(dest: File, input: InputStream) {
        dest.parentFile?.mkdirs()
        dest.outputStream().use { input.copyTo(it) }
    }

    /** The extension after the last dot, or "" when there is none. */
    @JvmStatic
    fun getExtension(name: String): String = name.substringAfterLast('.', "")

    @JvmStatic
    fun getFileExtension(name: String): String = getExtension(name)

    @JvmStatic
    fun getMimeType(path: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path).lowercase()) ?: "*/*"

    /**
     * The check ignores case and expects the extension without its dot, so ".txt" does not match.
     */
    @JvmStatic
    fun isSupportedFormat(extension: String): Boolean = extension.lowercase() in bookExtensions

    @JvmStatic
    fun isSupported(extension: String): Boolean = isSupportedFormat(extension)

    @JvmStatic
    fun isBookFile(extension: String): Boolean = isSupportedFormat(extension)

    /** Paths of the files directly in a folder. */
    @JvmStatic
    fun listFilePaths(path: String): List<String> =
        File(path).listFiles()?.filter { it.isFile }?.map { it.absolutePath } ?: emptyList()

    /**
     * Like listFilePaths, this is not recursive, and a folder that listFiles cannot read yields an
     * empty list.
     */
    @JvmStatic
    fun listFilesIn(path: String): List<String> = listFilePaths(path)

    /** Deletes a file, or a folder (its content too when [recursive]); true when it is gone. */
    @JvmStatic
    fun deleteFile(file: File, recursive: Boolean): Boolean =
        if (recursive) file.deleteRecursively() else file.delete() || !file.exists()

    /**
     * Through deleteFile without recursion, a file that is already missing still counts as deleted
     * because of the !exists check.
     */
    @JvmStatic
    fun delete(file: File, recursive: Boolean): Boolean = deleteFile(file, recursive)

    @JvmStatic
    fun deleteDir(path: String): Boolean = File(path).deleteRecursively()

    /** Deletes what a folder holds, keeping the folder; cookie stores stay when [preserveCookies]. */
    @JvmStatic
    fun clearDirectory(directory: File, preserveCookies: Boolean) {
        // A folder that cannot be listed is left alone. The name match is loose, so "Cookies" and
        // "cookies-journal" are both kept.
        directory.listFiles()?.forEach {
            if (!(preserveCookies && it.name.contains("cookie", ignoreCase = true))) it.deleteRecursively()
        }
    }

    /**
     * Offers a file through the share chooser. The third argument is a MIME type when it has a
     * slash, else the chooser's title (the type then follows from the extension).
     */
    @JvmStatic
    fun shareFile(context: Context, file: File, typeOrTitle: String) {
        // Example: "text/plain" becomes the type with the file name as the title, while "Share"
        // becomes the title and a .pdf file gets its type from getMimeType.
        val isType = typeOrTitle.contains('/')
        // getUriForFile turns the path into a content URI, which the read grant opens to the
        // receiving app.
        val uri = FileProvider.getUriForFile(context, c.FILE_PROVIDER, file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(if (isType) typeOrTitle else getMimeType(file.name))
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, if (isType) file.name else typeOrTitle)
        // NEW_TASK lets a context that is not an activity start the chooser.
        context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
