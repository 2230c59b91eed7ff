/*
 * Maps one untyped argument to a result by picking a branch from the kind fixed at construction,
 * so a single class serves as many different one-argument functions. Kinds 0 to 15 cast the
 * argument and forward it to saver, font and text-field helpers, returning their result. Kinds 17
 * to 28 test or reshape filter states, strings, match results, media files and files. Kinds with
 * no branch of their own, including 20 and 21, fall through to the last branch.
 */
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.savedstate.serialization.SavedStateConfig_androidKt
import com.mivavan.app.model.ChapterRepository
import com.mivavan.app.utils.MediaFile
import filepattern.FileNamePatterns
import filefilter.FileFilterState
import filefilter.FilterItem
import java.io.File
import kotlin.text.y

/**
 * kind is a val read on every call, so an instance always runs the same branch.
 */
class OneArgAction(
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 before using it. A value of another type throws ClassCastException, and
     * a null fails any cast to a non-null type.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                SaversKt.x(p1)
            }
            1 -> {
                SaversKt.t(p1)
            }
            2 -> {
                SaversKt.s(p1)
            }
            3 -> {
                SaversKt.R(p1)
            }
            4 -> {
                SaversKt.z(p1)
            }
            5 -> {
                SaversKt.H(p1)
            }
            6 -> {
                SaversKt.f(p1)
            }
            7 -> {
                SaversKt.q(p1)
            }
            8 -> {
                Savers_androidKt.e(p1)
            }
            9 -> {
                Savers_androidKt.c(p1)
            }
            10 -> {
                Savers_androidKt.a(p1)
            }
            11 -> {
                FontFamilyResolverImpl.c(p1 as TypefaceResult.Immutable)
            }
            12 -> {
                FontFamilyResolverImpl.b(p1 as TypefaceResult.Immutable)
            }
            13 -> {
                FontListFontFamilyTypefaceAdapter.a(p1 as TypefaceRequest)
            }
            14 -> {
                TextFieldValue.b(p1)
            }
            15 -> {
                SavedStateConfig_androidKt.a(p1 as List<*>?)
            }
            16 -> {
                // The value never has the expected type here.
                p1!!
                throw ClassCastException()
            }
            17 -> {
                // Yields true exactly when the state's checked flag is false.
                !(p1 as FileFilterState).checked
            }
            18 -> {
                p1 as FilterItem
                false
            }
            // True only when something other than whitespace remains after trimming: "   " gives
            // false and " a " gives true.
            19 -> {
                (p1 as String).trim().isNotEmpty()
            }
            22 -> {
                (p1 as String).trim()
            }
            23 -> {
                val it = p1 as String
                val trimmed = it.trim()
                if (trimmed.isNotEmpty()) "\u3000\u3000" + trimmed else it
            }
            24 -> {
                (p1 as MatchResult).range
            }
            25 -> {
                val it = p1 as String
                if (y.l0(it) != null) {
                    // Only the repository is touched; the parsed value is not used.
                    ChapterRepository
                }
                Unit
            }
            26 -> {
                val it = p1 as MatchResult
                // Yields only the start index of the match. A match of "b" in "abc" gives 1.
                it.range.first
            }
            27 -> {
                val it = (p1 as MediaFile)
                // Names starting with a dot are rejected first. A directory then passes whatever
                // its name is. A file passes only if its whole display name matches one of the
                // three patterns, since matches does not accept a partial hit.
                !it.displayName.startsWith(".") && (it.isDirectory || FileNamePatterns.bookFileRegex.matches(it.displayName) || FileNamePatterns.archiveFileRegex.matches(it.displayName) || FileNamePatterns.documentFileRegex.matches(it.displayName))
            }
            28 -> {
                val it = (p1 as File)
                // Keeps a file only if isHidden is false, its name has no leading dot and canRead
                // reports it readable.
                !it.isHidden && !it.name.startsWith(".") && it.canRead()
            }
            else -> {
                // Every kind without a branch lands here. p1 must be an Int or null, or the cast
                // throws, and the result is always Unit.
                p1 as Int?
                Unit
            }
        }
    }
}
