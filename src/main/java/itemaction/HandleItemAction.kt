/*
 * Keeps its two constructor arguments and, on invoke, casts them according to kind. Kind 8 expects
 * the style dialog first and the image element second, while every other kind expects the colour
 * element first and the dialog second. Both paths write the new background to ReadBookConfig,
 * refresh the dialog's form and end in ReadStyleEditDialog.saveAndNotifyPreview.
 */
package itemaction

import android.graphics.BitmapFactory
import android.net.Uri
import app.model.KeyLabelPair
import app.ui.item.BaseItemView
import app.ui.item.ImageItem
import app.ui.item.RadiusImageItem
import app.ui.item.SeekBarHolderItem
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.config.ReadStyleEditDialog
import com.mivavan.app.ui.book.read.config.StyleFormItem
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.showToast
import java.io.File
import java.io.FileOutputStream

/**
 * The style editor's background callbacks (kinds 8 and 9 of the shrinker-merged DispatchAction):
 * 8 takes a picked background image (uri, or null and an error message), 9 a new background colour.
 */
class HandleItemAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Unit {

    override fun invoke(arg1: Any?, arg2: Any?) {
        // Any kind other than 8 takes the colour path, not just 9. Arguments of the wrong types
        // fail with ClassCastException at the first cast.
        when (kind) {
            8 -> {
                val dialog = first as ReadStyleEditDialog
                val imageElement: BaseItemView = second as ImageItem
                // A null uri with a message is the failure case; a null uri with a null or blank
                // message does nothing at all.
                val uri = arg1 as Uri?
                val message = arg2 as String?
                if (uri != null) {
                    // Steps that finish before a failure are not undone; for example, a copied
                    // file stays on disk when a later form update throws.
                    val result = runCatching {
                        // 将所选图片复制到背景图片目录
                        val dirPath = FileUtils.getDirPath("config/readbgimages")
                            ?: dialog.requireContext().filesDir.absolutePath
                        // The six random characters keep each chosen image under a new name, so an
                        // earlier background file is never overwritten.
                        val file = File(dirPath, "custombg_" + (1..6).map { ('a'..'z').random() }.joinToString("") + ".jpg")
                        // openInputStream can return null, and that case is turned into an
                        // exception so that it reaches the toast below.
                        val input = dialog.requireContext().contentResolver.openInputStream(uri)
                            ?: throw IllegalStateException("\u65e0\u6cd5\u8bfb\u53d6\u56fe\u7247\u5185\u5bb9")
                        input.use { stream ->
                            FileOutputStream(file).use { output ->
                                stream.copyTo(output)
                            }
                        }
                        val options = BitmapFactory.Options()
                        // Only the bounds are decoded, so no bitmap is allocated and the result is
                        // ignored; this just reads the copied file's header.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(file.absolutePath, options)
                        // The cache is cleared before the new background name is set, so the next
                        // draw picks up the new file and not a cached image.
                        ReadBookConfig.curConfig.clearCache()
                        // Only the file name is stored, not the full path.
                        ReadBookConfig.backgroundColorOrImage = file.name
                        dialog.isColorBackground = false
                        // The image element shows the app's own copy through a file uri, not the
                        // picked source uri.
                        imageElement.value = (Uri.fromFile(file).toString())
                        // The element is looked up by its tag, the ordinal plus 1000. If no
                        // element has that tag, casting the null result throws inside runCatching
                        // and the failure ends in the toast.
                        val bgTypeElement = dialog.formBuilder.getElement(
                            StyleFormItem.BACKGROUND_COLOR_OR_IMAGE.ordinal + 1000
                        ) as SeekBarHolderItem
                        // 选中 id 为 2 的选项
                        bgTypeElement.value = (
                            bgTypeElement.options?.firstOrNull { (it as KeyLabelPair).key?.toInt() == 2 }
                        )
                        dialog.updateBackgroundVisibility(dialog.isColorBackground)
                        dialog.updateBackgroundColor()
                        // Saving and the preview notification come last, so they happen only when
                        // every earlier step succeeded.
                        ReadStyleEditDialog.saveAndNotifyPreview()
                    }
                    // Any failure in the block, whether copy, decode or form update, ends here as
                    // one toast; later steps in the block are skipped.
                    result.exceptionOrNull()?.let { error ->
                        dialog.requireContext().showToast(
                            "\u4fdd\u5b58\u80cc\u666f\u56fe\u7247\u5931\u8d25\uff1a" + error.localizedMessage
                        )
                    }
                } else if (!message.isNullOrBlank()) {
                    dialog.requireContext().showToast(message)
                }
            }
            else -> {
                val colorElement: BaseItemView = first as RadiusImageItem
                val dialog = second as ReadStyleEditDialog
                val color = arg1 as String?
                ReadBookConfig.backgroundColorOrImage = color!!
                // The row title is rebuilt from its fixed label plus the colour code, so it names
                // the colour just picked.
                colorElement.setTitle(ReadStyleEditDialog.appendColorCode("\u80cc\u666f\u989c\u8272", color))
                dialog.updateBackgroundColor()
                ReadStyleEditDialog.saveAndNotifyPreview()
            }
        }
    }
}
