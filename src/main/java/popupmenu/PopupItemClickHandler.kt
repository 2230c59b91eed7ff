package popupmenu

import android.view.View
import android.widget.AdapterView
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.help.config.ThemeConfig
import com.mivavan.app.ui.bookshelf.BookshelfSettingFragment
import com.mivavan.app.ui.bookshelf.SystemSettingFragment
import com.mivavan.app.ui.file.MathFunction
import com.mivavan.app.ui.main.MainActivity
import com.mivavan.app.utils.showDialogFragment
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import kotlin.jvm.internal.Ref

/**
 * A click on a row of a popup menu; [kind] names the menu. Kind 10 is the shelf's "+" menu
 * (system settings, shelf settings, batch management, day/night). The popup closes first.
 */
class PopupItemClickHandler(
    private val kind: Int,
    private val target: Any,
    private val popupRef: Ref.ObjectRef<QMUIPopup>,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        popupRef.element?.dismiss()
        if (kind != 10) return
        val activity = target as MainActivity
        when (position) {
            0 -> MathFunction.startFragmentActivity(activity, SystemSettingFragment::class.java, false, null)
            1 -> activity.showDialogFragment(BookshelfSettingFragment())
            2 -> {
                activity.selectionModel.setSelectionEnabled(true)
                activity.binding.recyclerView.bindingAdapter.notifyDataSetChanged()
            }
            3 -> ThemeConfig.toggleDayNight(activity)
        }
    }
}
