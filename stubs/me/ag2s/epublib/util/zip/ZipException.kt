// Stand-in for epublib's ZipException (me.ag2s.epublib.util.zip), not served by Maven Central.
package me.ag2s.epublib.util.zip

/** A zip archive is malformed or uses an unsupported feature. */
open class ZipException(message: String?) : java.util.zip.ZipException(message)
