/*
 * Maps an integer status to the shared ListenUiState flags: 1 shows the speed dialog, 0 and 3 hide
 * it, and 0 also hides the control panel.
 */
package com.mivavan.app.ui.book.tts;

import androidx.lifecycle.Observer;

public final class PlaybackStateObserver implements Observer {
    @Override
    public void onChanged(Object obj) {
        // Unboxing a null value throws NullPointerException. Other values, such as 2, change
        // nothing.
        int status = (Integer) obj;
        switch (status) {
            case 0:
                ListenUiState.showSpeedDialog.setValue(Boolean.FALSE);
                break;
            case 1:
                ListenUiState.showSpeedDialog.setValue(Boolean.TRUE);
                break;
            case 3:
                ListenUiState.showSpeedDialog.setValue(Boolean.FALSE);
                break;
        }

        if (status == 0) {
            ListenUiState.showControlPanel.setValue(Boolean.FALSE);
        }
    }
}
