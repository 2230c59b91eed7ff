package androidx.compose.animation.core

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.bumptech.glide.d_2
import com.mivavan.app.data.entities.Book
import com.mivavan.app.ui.book.chapter.ChapterRegRuleFragment
import com.mivavan.app.ui.book.chapter.RegRule
import com.mivavan.app.ui.metadata.BookCover
import com.mivavan.app.utils.showToast
import kotlin.text.r_2

// Runs one of several merged two-argument lambda bodies, selected by [kind].
class e(
    val target: Any?,
    val index: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The meaning of index differs by kind. It is an int argument for the composable bodies, the
     * position in rules for kind 5, and the changed-flags source for the last branch.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? =
        when (kind) {
            0    -> InfiniteTransition.a(target as InfiniteTransition, index, o1 as Composer, o2 as Int)
            1    -> BoxKt.a(target as Modifier, index, o1 as Composer, o2 as Int)
            2    -> LazySaveableStateHolderKt.b(target as Function3<*, *, *, *>, index, o1 as Composer, o2 as Int)
            3    -> CoreTextFieldKt.d(target as TextFieldSelectionManager, index, o1 as Composer, o2 as Int)
            4    -> TextLinkScope.l(target as TextLinkScope, index, o1 as Composer, o2 as Int)
            // If either field is blank, a toast is shown and nothing is saved. Otherwise the entry
            // at index is replaced, so index must already be inside rules. The list is saved
            // before it is rebound to the recycler view.
            5    -> { val fragment = target as ChapterRegRuleFragment; val rules = fragment.rules; val name = o1 as String; val regRule = o2 as String; if (r_2.y0(name) || r_2.y0(regRule)) showToast(fragment.requireContext(), "名称和规则不能为空", 0) else { rules[index] = RegRule(name, regRule); fragment.saveRules(); d_2.S(fragment.binding.recyclerView, rules) }; Unit }
            else -> { BookCover(target as Book, o1 as Composer, updateChangedFlags(index or 1)); Unit }
        }
}
