package app.browser.listeners;

import android.view.View;

import landau.sweb.SummitWebActivity;

public final class FullscreenRestoreListener implements View.OnSystemUiVisibilityChangeListener {
    public final SummitWebActivity activity;

    public FullscreenRestoreListener(SummitWebActivity summitWebActivity) {
        this.activity = summitWebActivity;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        SummitWebActivity activity = this.activity;
        // Clears the system UI flags once all of them are set at the same time.
        if ((activity.getWindow().getDecorView().getSystemUiVisibility() & 4102) == 4102) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
