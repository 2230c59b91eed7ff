/*
 * Lets the user pick one of options from a QMUI bottom list sheet and shows the chosen value,
 * passed through formatter, as the TextView label. showSheet builds the sheet with the current
 * value checked and makes item clicks set value. The builder goes into an ObjectRef, which is
 * handed with this item to a ClickHandler on both the container and the edit text. reset and
 * updateOptions each rebuild the sheet.
 */
package app.ui.item

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import functions.SwitchFunction
import com.mivavan.app.ui.ali.ClickHandler
import kotlin.jvm.internal.Ref

/**
 * 列表选择器
 */
class ListPickerItem(widgetId: Int): BaseTextItem(widgetId) {

    var options : List<Any?>? = null
    /** Runs on a tap of the row, before the option sheet opens. */
    var clickAction: (() -> Unit)? = null
    // shows an option by its toString
    private var formatter : SwitchFunction ? = SwitchFunction(1)

    /**
     * Because value is cleared first, the rebuilt sheet checks no option unless options contains
     * null.
     */
    override fun reset(){
        value = null
        showSheet()
    }

    override fun updateView(){
        val v = widget
        if (v!=null && v is TextView){
            v.text = getLabel()
        }
    }

    fun getLabel(): String? {
        return formatter!!.invoke(value) as String
    }

    fun showSheet(){
        val format = formatter
        val titles = arrayOfNulls<CharSequence>(options?.size?:0)
        val selected = value
        // -1 when options is null or does not contain the value.
        var selectedIndex = options?.indexOf(selected)?: -1
        options?.forEachIndexed { index, any ->
            titles[index] = format!!.invoke(any) as CharSequence?
        }
        val v = widget
        val editText = v as? AppCompatEditText
        // 点击监听中使用，未创建时为 null
        val sheetBuilder = Ref.ObjectRef<QMUIBottomSheet.BottomListSheetBuilder?>()
        // The sheet is only built when the widget is an AppCompatEditText with a context.
        // Otherwise the ref stays null, but the listeners are still set.
        if (editText?.context!=null){
            val builder = QMUIBottomSheet.BottomListSheetBuilder(editText.context,true)
            sheetBuilder.element = builder
            // A non-null empty list gives one blank item, with no cancel button and no click
            // listener.
            if (options!=null && options?.size==0){
                builder.setTitle(title)
                builder.addItem("")
            }else{
                builder.setTitle(title)
                options?.forEach {
                    builder.addItem(format!!.invoke(it) as String)
                }
                builder.setAddCancelBtn(true)
                builder.setCheckedIndex(selectedIndex)
                builder.setOnSheetItemClickListener { dialog, _, position, _ ->
                    dialog?.dismiss()
                    val list = options
                    // A position outside the list leaves value unchanged.
                    if (list!=null && position >= 0 && list.size > position){
                        value = list[position]
                    }
                }
            }

        }
        // setOnClickListener replaces earlier listeners, so each rebuild gives both views a
        // handler holding its new ref.
        val clickListener = ClickHandler(23, this, sheetBuilder)
        container?.setOnClickListener(clickListener)
        editText?.setOnClickListener(clickListener)
    }

    fun updateOptions(list: List<Any?>?) {
        options = list
        showSheet()
    }

}
