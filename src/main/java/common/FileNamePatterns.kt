package common

/** Patterns for file names. */
object FileNamePatterns {
    /** Characters a file name may not hold. */
    val illegalChars = Regex("[\\\\/:*?\"<>|\\r\\n\\t]")
}
