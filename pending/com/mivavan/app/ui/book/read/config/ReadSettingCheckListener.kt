/*
 * Dispatches one checked-change callback to one of several behaviours, chosen by the type code
 * given at construction. Each branch casts the stored target to the type that branch expects. Type
 * 0 drives automatic brightness from the read setting dialog. Type 1 writes a switch element's
 * checked or unchecked value. Type 2 keeps a chip's checkable group in step and then forwards the
 * event.
 */
package com.mivavan.app.ui.book.read.config

import android.widget.CompoundButton
import chipcheck.ChipCheckedListener
import com.google.android.material.chip.Chip
import com.mivavan.app.R
import com.mivavan.app.ui.book.read.ReadMenuFrameLayout
import com.mivavan.app.ui.widget.SelectActionBar
import form.SwitchElement
import formfield.FieldViewHolder

class ReadSettingCheckListener(
    private val target: Any,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Builds a listener for the switch-element branch from a switch element.
     */
    constructor(element: SwitchElement, holder: FieldViewHolder) : this(element, 1)

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // If the target and type don't match, the cast throws ClassCastException when the first
        // event arrives, so callers must pair them correctly.
        when (type) {
            0 -> {
                val dialog = target as ReadSettingDialog
                val context = dialog.requireContext()
                com.bumptech.glide.c.d0(context, "brightnessAuto", isChecked)
                // While automatic brightness is on, the manual slider is disabled. The slider's
                // current progress is then passed to the read menu, and this step is skipped when
                // the activity or the menu view is absent.
                dialog.binding.seekBrightness.isEnabled = !isChecked
                dialog.readBookActivity?.findViewById<ReadMenuFrameLayout>(R.id.read_menu)
                    ?.setScreenBrightness(dialog.binding.seekBrightness.progress)
            }
            1 -> {
                val element = target as SwitchElement
                // beginValueChange runs before updateValue in both states, so the value is written
                // only after that call.
                element.beginValueChange()
                if (isChecked) {
                    element.updateValue(element.checkedValue)
                } else {
                    element.updateValue(element.uncheckedValue)
                }
            }
            2 -> {
                val chip = target as Chip
                val internalListener = chip.f
                if (internalListener != null) {
                    val group = (internalListener as ChipCheckedListener).checkableGroup as com.google.android.material.internal.b_2
                    // Which group call is made depends on the new state, and group.d runs only
                    // when that call returns true.
                    if (if (isChecked) group.a(chip) else group.e(chip, group.e)) {
                        group.d()
                    }
                }
                // The chip's own listener, if it has one, is called last, after the group step.
                chip.e?.onCheckedChanged(button, isChecked)
            }
            else -> {
                target as SelectActionBar
            }
        }
    }
}
