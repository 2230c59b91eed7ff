/*
 * A wheel picker whose items are the fixed strings "01" to "12". The init block loads them through
 * the parent's setData and selects today's month, and the overridden setData then blocks any later
 * replacement. selectedMonth is 1-based and maps to wheel position month - 1, while currentMonth
 * parses the item under the wheel back to an Int, so "07" gives 7.
 */
package com.seldato.kformmaster.widget.datepicker

import android.content.Context
import android.util.AttributeSet

import com.aigestudio.wheelpicker.WheelPicker

import java.util.Calendar

class KFWheelMonthPicker(context: Context, attrs: AttributeSet?) :
    WheelPicker(context, attrs) {

    constructor(context: Context) : this(context, null)

    var selectedMonth: Int = 0
        set(month) {
            field = month
            setSelectedItemPosition(month - 1)
        }

    val currentMonth: Int
        get() = data[currentItemPosition].toString().toInt()

    init {
        val data = mutableListOf<String>()
        for (month in 1..12) {
            // Zero-padded to two digits, so position 0 holds "01" and position 11 holds "12".
            data.add(month.toString().padStart(2, '0'))
        }
        super.setData(data)

        // Default select current month
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, so January (0) becomes selectedMonth 1 at position 0.
        selectedMonth = currentMonth + 1
        setSelectedItemPosition(currentMonth)
    }

    override fun setData(data: MutableList<*>?) {
        throw UnsupportedOperationException("You can not invoke setData in WheelMonthPicker")
    }

}
