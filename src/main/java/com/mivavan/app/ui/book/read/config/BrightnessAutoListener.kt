/*
 * Handles the "follow the system" check box of the reading settings dialog, passing its state to
 * c.d0 and updating the brightness slider and the reader's brightness.
 */
package com.mivavan.app.ui.book.read.config

import android.widget.CompoundButton
import appcontext.AppContextProvider
import com.mivavan.app.R
import com.mivavan.app.ui.book.read.ReadMenuFrameLayout

/**
 * The settings dialog's "follow the system" box: saved as brightnessAuto; while it is on the
 * slider is disabled and the window follows the system brightness.
 */
class BrightnessAutoListener(
    private val dialog: ReadSettingDialog,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // This runs before any view lookup, so the key is passed even when the dialog has no view.
        com.bumptech.glide.c.d0(AppContextProvider.getAppContext(), "brightnessAuto", isChecked)
        // Without the dialog's view or its slider, the handler stops here.
        val seekBar = dialog.view?.findViewById<android.widget.SeekBar>(R.id.sb_brightness) ?: return
        seekBar.isEnabled = !isChecked
        // The slider's current progress is passed both when checking and when unchecking; nothing
        // happens when the activity or read_menu is missing.
        dialog.getReadBookActivity()?.findViewById<ReadMenuFrameLayout>(R.id.read_menu)
            ?.setScreenBrightness(seekBar.progress.toFloat())
    }
}
