/*
 * Receives decompressed chunks from 7-Zip-JBinding and writes them to the outputStream of target,
 * which is cast by mode. With discard set, chunks count as written but are dropped.
 */
package com.mivavan.app.service.zipservice

import java.io.IOException
import net.sf.sevenzipjbinding.ISequentialOutStream
import net.sf.sevenzipjbinding.SevenZipException

class OutStreamAdapter : ISequentialOutStream {

    /**
     * ArchiveExtractCallback passes true for folders and for paths outside its output directory.
     */
    val discard: Boolean
    /**
     * Cast in write according to mode, so a target that does not match its mode fails with
     * ClassCastException.
     */
    val target: Any
    val mode: Int

    // mode 0: ArchiveExtractCallback, 1: ZipOutputHolder, other: TarOutputHolder
    constructor(discard: Boolean, target: Any, mode: Int) {
        this.mode = mode
        this.discard = discard
        this.target = target
    }

    /**
     * Returns data.size, also when discarding; a failed zip or tar holder write is thrown, so the
     * native side reports the entry as failed instead of losing its data.
     */
    override fun write(data: ByteArray): Int {
        when (mode) {
            0 -> {
                val t = target as ArchiveExtractCallback
                if (!discard) {
                    try {
                        // A null outputStream, as for rejected entries, makes this write do
                        // nothing.
                        t.outputStream?.write(data)
                    } catch (e: SevenZipException) {
                        e.printStackTrace()
                    }
                }
                return data.size
            }
            1 -> {
                val t = target as ZipOutputHolder
                if (!discard) {
                    try {
                        t.outputStream?.write(data)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        throw SevenZipException("Writing extracted data failed", e)
                    }
                }
                return data.size
            }
            else -> {
                val t = target as TarOutputHolder
                if (!discard) {
                    try {
                        t.outputStream?.write(data)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        throw SevenZipException("Writing extracted data failed", e)
                    }
                }
                return data.size
            }
        }
    }
}
