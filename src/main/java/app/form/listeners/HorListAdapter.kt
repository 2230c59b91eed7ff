/*
 * Shows a horizontal list element's items as cells. Each cell is sized from startX and startY in
 * dp and rounded by scale. The cell at the position equal to the element's value gets the thicker
 * border. A number label appears only for non-blank text. Clicks go to a ViewHolderClickListener
 * bound to the cell's position.
 */
package app.form.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.item.HorListItem
import app.ui.item.RecyclerListItem
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.seldato.kformmaster.R
import com.seldato.kformmaster.view.HorListViewHolder as ViewHolder

class HorListAdapter(
    private val element: RecyclerListItem
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * items must be a list; a null or non-list value makes the cast throw.
     */
    override fun getItemCount() = (element.items as List<*>).size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.form_element_hor_list_item, parent, false)
        return ViewHolder(view!!, element)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val b = holder.tvNumber
        val element = holder.element
        @Suppress("UNCHECKED_CAST")
        val item = (element.items as List<HorListItem>)[position]
        val context = holder.itemView.context
        // Sizes are truncated before conversion: startX 48.7 becomes 48dp, then pixels.
        val w = QMUIDisplayHelper.dpToPx(element.startX.toInt())
        val h = QMUIDisplayHelper.dpToPx(element.startY.toInt())

        val slot: QMUIRadiusImageView = holder.itemButton
        val layoutParams = slot.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = w
        layoutParams.height = h
        slot.layoutParams = layoutParams
        slot.setCornerRadius(QMUIDisplayHelper.dpToPx(element.scale.toInt()))
        val bg = item.cellBGDrawable
        val number = item.numberText
        if(bg != null)
            slot.setImageDrawable(bg)

        // A null value maps to -1, which matches no position; with value 2 only cell 2 gets a 2dp
        // border, others 1dp.
        val i = position == ((element.getValue() as Int?) ?: -1)

        // A null border color becomes 0.
        slot.setBorderColor(item.cellBorderColor ?: 0)
        if(i)
            slot.setBorderWidth(QMUIDisplayHelper.dpToPx(2))
        else
            slot.setBorderWidth(QMUIDisplayHelper.dpToPx(1))

        if(number != null && !number.isBlank()){
            b.visibility = View.VISIBLE
            b.text = number
            // numberTextColor must be non-null whenever number text is shown, or this throws.
            b.setTextColor(item.numberTextColor!!)
            b.textSize = 12f
        }else{
            b.visibility = View.GONE
        }

        slot.setOnClickListener(ViewHolderClickListener(holder, position))
    }
}
