package androidx.compose.animation.core

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.mivavan.app.data.entities.Book
import com.mivavan.app.ui.metadata.BookCover

// Runs one of several merged two-argument lambda bodies, selected by [kind].
class e(
    val target: Any?,
    val index: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The meaning of index differs by kind. It is an int argument for the composable bodies
     * and the changed-flags source for the last branch.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? =
        when (kind) {
            0    -> InfiniteTransition.a(target as InfiniteTransition, index, o1 as Composer, o2 as Int)
            1    -> BoxKt.a(target as Modifier, index, o1 as Composer, o2 as Int)
            2    -> LazySaveableStateHolderKt.b(target as Function3<*, *, *, *>, index, o1 as Composer, o2 as Int)
            3    -> CoreTextFieldKt.d(target as TextFieldSelectionManager, index, o1 as Composer, o2 as Int)
            4    -> TextLinkScope.l(target as TextLinkScope, index, o1 as Composer, o2 as Int)
            else -> { BookCover(target as Book, o1 as Composer, updateChangedFlags(index or 1)); Unit }
        }
}
