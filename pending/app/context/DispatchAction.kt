/*
 * DispatchAction is one two-argument callback whose behavior is chosen by kind. The first and
 * second values are fixed when it is built, and arg1 and arg2 come from each call. Kind 0 writes
 * context elements into a shared array one after another. Kinds 7 and 10 handle item clicks in the
 * channel and voice dialogs. Kinds 1, 2 and every other value hand all four values to other
 * functions.
 */
package app.context

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.serialization.SavedStateConfiguration
import com.drake.brv.BindingAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.R
import com.mivavan.app.data.entities.Book
import com.mivavan.app.data.entities.BookCat
import com.mivavan.app.data.entities.BookMark
import com.mivavan.app.data.entities.BookNote
import com.mivavan.app.data.entities.Channel
import com.mivavan.app.databinding.ListenVoiceSelectDialogBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.config.ChannelConfigDialog
import com.mivavan.app.ui.book.tts.ListenVoiceSelectDialog
import com.mivavan.app.ui.book.tts.VoiceItem
import com.mivavan.app.ui.main.BookItemClickHandler
import com.mivavan.app.ui.main.MainActivity
import com.mivavan.app.utils.FileUtils
import com.mivavan.app.utils.RandomStrings
import com.mivavan.app.utils.toastMessage
import com.mivavan.app.utils.toastOnUi
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.n0_2
import serialization.StateSerializer
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * 多用途双参数回调，按 [kind] 分派到各界面的具体处理。
 */
class DispatchAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Each kind casts the arguments to the types it expects, so values of the wrong type throw
     * ClassCastException. Kinds 0, 7 and 10 return Unit; the forwarding kinds return whatever the
     * called function returns.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                // 依次将元素写入数组
                val elements = first as Array<ContextChain?>
                val index = second as Ref.IntRef
                val element = arg2 as ContextElement
                // The post-increment writes at the current index and then moves it on, so repeated
                // calls fill slots 0, 1, 2 in order. For example, an index of 2 fills elements[2]
                // and leaves 3. An index past the array end throws, and arg1 is ignored.
                elements[index.element++] = element
                return Unit
            }
            1 -> {
                val state = first as TextFieldSelectionState
                val scope = second as b0_2
                val builderScope = arg1 as TextContextMenuBuilderScope
                return TextFieldSelectionState_androidKt.e(state, scope, arg2 as Context, builderScope)
            }
            2 -> return ComposerKt.b(first as RememberManager, second as SlotWriter, arg1 as Int?, arg2)
            7 -> {
                val dialog = first as ChannelConfigDialog
                val adapter = second as BindingAdapter
                val holder = arg1 as BindingAdapter.BindingViewHolder
                val model = holder.e<Any?>()
                // A bound model that is not a Channel does nothing, and the call still returns
                // Unit.
                if (model is Channel) {
                    // In edit mode a tap toggles the channel's checked flag and redraws only that
                    // row. It then saves the whole channel list under dialog.type and posts true
                    // on "upConfig" so that listeners reload.
                    if (dialog.isEditMode) {
                        model.isChecked = !model.isChecked
                        adapter.notifyItemChanged(holder.adapterPosition)
                        Channel.saveChannels(dialog.requireContext(), dialog.channels, dialog.type)
                        LiveEventBus.get<Boolean>("upConfig").post(true)
                    } else {
                        // 将所选频道回传给上层界面
                        val bundle = Bundle()
                        bundle.putString("channelName", model.name)
                        bundle.putString("type", dialog.type)
                        // The receiver must listen for "channelConfigResult" on the parent
                        // fragment manager. The result is set before dismiss(), while the dialog
                        // is still attached.
                        dialog.parentFragmentManager.setFragmentResult("channelConfigResult", bundle)
                        dialog.dismiss()
                    }
                }
                return Unit
            }
            10 -> {
                val dialog = first as ListenVoiceSelectDialog
                val binding = second as ListenVoiceSelectDialogBinding
                val holder = arg1 as BindingAdapter.BindingViewHolder
                val selected = holder.e<VoiceItem>().voice
                val items = dialog.voiceItems
                // 仅标记与所选语音同名的条目
                items.forEachIndexed { index, item ->
                    items[index] = item.copy(isSelected = item.voice.name == selected.name)
                }
                com.bumptech.glide.d_2.S(binding.recyclerView, items)
                // If no listener is set, the selection updates only the list.
                dialog.onVoiceSelected?.invoke(selected)
                return Unit
            }
            else -> return SerializableSaverKt.b(
                first as StateSerializer,
                second as SavedStateConfiguration,
                arg1 as SaverScope,
                arg2
            )
        }
    }
}
