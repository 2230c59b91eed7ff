/*
 * Dispatches a three-argument call on kind, using the captured target as a fourth, fixed input.
 * Kinds 0 to 3 pass a LocaleList target, a string and two nullable Ints to AnnotatedStringKt
 * helpers. Every other kind treats target as a BookMetadataActivity and the arguments as a title,
 * the current text and the metadata field. It then builds an edit dialog for that field of the
 * activity's current book.
 */
package androidx.compose.ui.text

import android.os.Bundle
import androidx.compose.ui.text.intl.LocaleList
import com.google.android.material.internal.m0_2
import com.mivavan.app.data.entities.Book
import com.mivavan.app.ui.book.bookmark.QuickEditDialog
import com.mivavan.app.ui.file.MathFunction
import com.mivavan.app.ui.metadata.BookMetadataActivity
import com.mivavan.app.ui.metadata.FieldEditListener
import com.mivavan.app.ui.metadata.MetadataField
import com.mivavan.app.ui.widget.dialog.LightEditDialog

class ThreeArgAction(
    val target: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Returns the helper's result for kinds 0 to 3 and Unit for all other kinds. All four
     * arguments are cast up front, so a wrong type fails before any dialog is built.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                AnnotatedStringKt.e(target as LocaleList, p1 as String, p2 as Int?, p3 as Int?)
            }
            1 -> {
                AnnotatedStringKt.a(target as LocaleList, p1 as String, p2 as Int?, p3 as Int?)
            }
            2 -> {
                AnnotatedStringKt.d(target as LocaleList, p1 as String, p2 as Int?, p3 as Int?)
            }
            3 -> {
                AnnotatedStringKt.b(target as LocaleList, p1 as String, p2 as Int?, p3 as Int?)
            }
            else -> {
                val activity = target as BookMetadataActivity
                val title = p1 as String
                val content = p2 as String
                val field = p3 as MetadataField

                (activity.viewModel.source.book.value as Book?)?.let { book ->
                    when (field) {
                        MetadataField.DESCRIPTION, MetadataField.COMMENT -> {
                            // Description and comment fields get a QuickEditDialog configured
                            // through Bundle arguments, with its listener built using 0.
                            val listener = FieldEditListener(activity, book, field, 0)
                            val dialog = QuickEditDialog()
                            val bundle = Bundle()
                            bundle.putString("title", title)
                            bundle.putString("description", null)
                            bundle.putString("content", content)
                            bundle.putString("mode", "QuickEdit")
                            bundle.putBoolean("showReplaceButton", false)
                            bundle.putString("originalHint", "")
                            bundle.putString("inputHint", "请输入内容")
                            bundle.putBoolean("canceledOnTouchOutside", false)
                            // Both the arguments and the callback are set before the dialog is
                            // handed to m0_2.m. The bundle carries a null description, an empty
                            // original hint, and false for showReplaceButton and
                            // canceledOnTouchOutside.
                            dialog.arguments = bundle
                            dialog.callback = listener
                            m0_2.m(activity, dialog)
                        }
                        else -> {
                            // Every other field goes through createLightEditDialog instead. It
                            // receives the same title, no second text, the current content, the
                            // same input hint, a listener built using 1 and the value 50. The
                            // result is passed to m0_2.m.
                            m0_2.m(
                                activity,
                                MathFunction.createLightEditDialog(
                                    LightEditDialog.Companion,
                                    title,
                                    null,
                                    content,
                                    "请输入内容",
                                    FieldEditListener(activity, book, field, 1),
                                    50
                                )
                            )
                        }
                    }
                }
                Unit
            }
        }
    }
}
