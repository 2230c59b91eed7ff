/*
 * A focusable, wrap-content PopupWindow whose content is an inflated PopupActionBinding, with a
 * RecyclerView driven by a PopupAction.Adapter built with this popup.
 */
package app.ui.overlay

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.mivavan.app.databinding.PopupActionBinding
import com.mivavan.app.ui.widget.PopupAction

class ReadBookPopupFactory(val context: Context) :
    PopupWindow(WRAP_CONTENT, WRAP_CONTENT) {
    private val binding: PopupActionBinding =
        PopupActionBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

    init {
        // The lazy value is read at once in setAdapter below, so the adapter is created during
        // init.
        val adapter = lazy { PopupAction.Adapter(this) }
        contentView = binding.root
        isTouchable = true
        isOutsideTouchable = false
        isFocusable = true
        binding.recyclerView.setAdapter(adapter.value)
    }
}
