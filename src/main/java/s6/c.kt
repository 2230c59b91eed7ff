/*
 * Holds one compiled case-insensitive regex: BOOK.ZIP and a.7z match, but a bare zip does not.
 */
package s6

/**
 * The name pattern that `NameMatcher.isValidName` matches: archive names (zip, rar, 7z, any case),
 * the only files the import takes beyond book extensions (it unpacks them).
 */
object c {
    @JvmField
    val g = Regex("(?i).+\\.(zip|rar|7z)")
}
