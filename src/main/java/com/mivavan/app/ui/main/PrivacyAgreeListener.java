/*
 * Handles agreement to the privacy policy. It records privacyPolicyOk as true in local preferences
 * and dismisses the dialog. It then starts DemoDataInitializer with the stored callback on an IO
 * coroutine in the activity's lifecycle scope.
 */
package com.mivavan.app.ui.main;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.mivavan.app.help.config.LocalPreferences;

public final class PrivacyAgreeListener implements QMUIDialogAction.ActionListener {
    public final MainActivity activity;
    public final Continuation<Boolean> callback;

    public PrivacyAgreeListener(MainActivity mainActivity, Continuation<Boolean> callback) {
        this.activity = mainActivity;
        this.callback = callback;
    }

    @Override // com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener
    public final void onClick(QMUIDialog dialog, int index) {
        SharedPreferences.Editor editor = LocalPreferences.instance.prefs.edit();
        editor.putBoolean("privacyPolicyOk", true);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in this process already sees true.
        editor.apply();
        dialog.dismiss();
        MainActivity mainActivity = this.activity;
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
            new DemoDataInitializer(this.callback, mainActivity).run();
            return kotlin.Unit.INSTANCE;
        });
    }
}
