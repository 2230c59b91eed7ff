/*
 * Adapts a one-argument function into an `Observer` and ties the observer's identity to that
 * function. `onChanged`, `equals`, `hashCode` and `getFunctionDelegate` all branch on `kind` in
 * the same way. Kind 0 uses the function as given. Every other kind first casts it to one fixed
 * callback type, so a function not of that type throws `ClassCastException` the first time any of
 * these methods runs. Two observers count as equal when they wrap equal functions, whatever their
 * kinds.
 */
package com.mivavan.app.help

import androidx.lifecycle.Observer
import com.mivavan.app.ui.book.font.FontManagerCallback
import com.mivavan.app.ui.bookcat.AuthorFragmentHandler
import com.mivavan.app.ui.bookcat.TagFragmentAction
import com.mivavan.app.ui.file.FileBrowserCallback
import com.mivavan.app.ui.file.FilePickerCallback
import com.mivavan.app.ui.main.MainDialogCallback
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to [function]; [kind] selects the concrete
 * callback type the function is treated as.
 */
class CallbackObserver(
    val function: (Any?) -> Unit, val kind: Int
) : Observer<Any?>, FunctionAdapter {
    /**
     * Passes the changed value, which may be null, straight to the function; the cast checks the
     * function's type and does not change what is called.
     */
    override fun onChanged(t: Any?) {
        // Any kind outside 0 to 7, negatives included, reaches the final branch: kind 8 or -1 both
        // cast to `MainDialogCallback`.
        when (kind) {
            0 ->
                function.invoke(t)
            1 ->
                (function as FontManagerCallback).invoke(t)
            2 ->
                (function as androidx.compose.ui.text.c).invoke(t)
            3 ->
                (function as AuthorFragmentHandler).invoke(t)
            4 ->
                (function as TagFragmentAction).invoke(t)
            5 ->
                (function as FileBrowserCallback).invoke(t)
            6 ->
                (function as androidx.compose.foundation.contextmenu.c).invoke(t)
            7 ->
                (function as FilePickerCallback).invoke(t)
            else ->
                (function as MainDialogCallback).invoke(t)
        }
    }

    /**
     * Matches any object that is both an `Observer` and a `FunctionAdapter` and whose delegate
     * equals this function; the other object's kind is never read, so a kind 0 and a kind 3
     * observer wrapping the same function are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 ->
                if (other is Observer<*> && other is FunctionAdapter) {
                    // Equality rests on the function's own `equals`, not on the observer instance,
                    // so two separate wrappers of one function match.
                    function == other.getFunctionDelegate()
                } else {
                    false
                }
            1 ->
                other is Observer<*> && other is FunctionAdapter &&
                    (function as FontManagerCallback) == other.getFunctionDelegate()
            2 ->
                other is Observer<*> && other is FunctionAdapter &&
                    (function as androidx.compose.ui.text.c) == other.getFunctionDelegate()
            3 ->
                other is Observer<*> && other is FunctionAdapter &&
                    (function as AuthorFragmentHandler) == other.getFunctionDelegate()
            4 ->
                other is Observer<*> && other is FunctionAdapter &&
                    (function as TagFragmentAction) == other.getFunctionDelegate()
            5 ->
                other is Observer<*> && other is FunctionAdapter &&
                    (function as FileBrowserCallback) == other.getFunctionDelegate()
            6 ->
                other is Observer<*> && other is FunctionAdapter &&
                    (function as androidx.compose.foundation.contextmenu.c) == other.getFunctionDelegate()
            7 ->
                other is Observer<*> && other is FunctionAdapter &&
                    (function as FilePickerCallback) == other.getFunctionDelegate()
            else ->
                other is Observer<*> && other is FunctionAdapter &&
                    (function as MainDialogCallback) == other.getFunctionDelegate()
        }
    }

    /**
     * Hashes only the function, so observers that `equals` treats as equal also share a hash code,
     * as hash-based collections require.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 ->
                function.hashCode()
            1 ->
                (function as FontManagerCallback).hashCode()
            2 ->
                (function as androidx.compose.ui.text.c).hashCode()
            3 ->
                (function as AuthorFragmentHandler).hashCode()
            4 ->
                (function as TagFragmentAction).hashCode()
            5 ->
                (function as FileBrowserCallback).hashCode()
            6 ->
                (function as androidx.compose.foundation.contextmenu.c).hashCode()
            7 ->
                (function as FilePickerCallback).hashCode()
            else ->
                (function as MainDialogCallback).hashCode()
        }
    }

    /**
     * Exposes the wrapped function, the value that `equals` on another observer compares against,
     * which makes the equality symmetric between two such wrappers.
     */
    override fun getFunctionDelegate(): Function<*> =
            when (kind) {
                0 ->
                    function
                1 ->
                    (function as FontManagerCallback)
                2 ->
                    (function as androidx.compose.ui.text.c)
                3 ->
                    (function as AuthorFragmentHandler)
                4 ->
                    (function as TagFragmentAction)
                5 ->
                    (function as FileBrowserCallback)
                6 ->
                    (function as androidx.compose.foundation.contextmenu.c)
                7 ->
                    (function as FilePickerCallback)
                else ->
                    (function as MainDialogCallback)
            }
}
