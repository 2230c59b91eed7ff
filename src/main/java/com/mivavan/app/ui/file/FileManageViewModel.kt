/*
 * Holds the browsing state shared by the file manager and the file picker. openDir updates
 * pathList, the chain of folders opened below rootDoc, and publishes the sorted listing of the
 * opened folder through filesLiveData. rootDoc must be assigned before openDir is called.
 */
package com.mivavan.app.ui.file

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

/**
 * The folder browsed by the file manager and the file picker: [pathList] holds the folders opened
 * below [rootDoc] (the path bar), [filesLiveData] the entries of the folder shown.
 */
class FileManageViewModel : ViewModel() {

    lateinit var rootDoc: File

    val pathList = ArrayList<File>()

    val filesLiveData = MutableLiveData<List<File>>()

    /** Picker: 0 picks a folder, anything else a file. */
    var mode = 0

    /** The folders opened, the one shown first. */
    val dirList: List<File> get() = pathList.asReversed()

    val rootDir: File? get() = if (::rootDoc.isInitialized) rootDoc else null

    /** Shows [dir]: the path bar ends at it, the list holds its folders, then its files, by name. */
    fun openDir(dir: File) {
        val index = pathList.indexOf(dir)
        if (index >= 0) {
            // Opening a folder already in the bar cuts off everything after it: with [a, b, c],
            // opening a leaves [a].
            pathList.subList(index + 1, pathList.size).clear()
        } else if (dir != rootDoc) {
            // rootDoc itself is never added, because the fixed root entry stands for it.
            pathList.add(dir)
        }
        // A null listing becomes an empty list. Folders sort first because false orders before
        // true, and names within each group sort case-insensitively.
        filesLiveData.value = dir.listFiles().orEmpty()
            .sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
    }
}
