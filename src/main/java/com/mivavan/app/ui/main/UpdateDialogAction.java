/*
 * Carries out one of two actions for an update dialog built from VersionInfo. Type 0 opens the
 * download page in SummitWebActivity. Any other value records this version as ignored, shows a
 * toast and closes the dialog.
 */
package com.mivavan.app.ui.main;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import java.util.List;

import com.mivavan.app.help.VersionInfo;
import com.mivavan.app.help.config.TtsConfig;
import com.mivavan.app.utils.ToastKtKt;
import appcontext.AppContextProvider;
import functions.NoArgAction;
import landau.sweb.SummitWebActivity;
import logging.AppLogger;

public final class UpdateDialogAction implements NoArgAction {
    public final int type;
    public final MainActivity activity;
    public final VersionInfo versionInfo;
    public final AlertDialog dialog;

    /**
     * Type 0 selects the download action, and every other value selects the ignore action.
     */
    public UpdateDialogAction(VersionInfo versionInfo, MainActivity mainActivity, AlertDialog alertDialog, int type) {
        this.type = type;
        this.activity = mainActivity;
        this.versionInfo = versionInfo;
        this.dialog = alertDialog;
    }

    @Override // functions.NoArgAction
    public final Object invoke() {
        int type = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AppCompatDialog appCompatDialog = this.dialog;
        MainActivity mainActivity = this.activity;
        VersionInfo versionInfo = this.versionInfo;
        switch (type) {
            case 0:
                List list = MainActivity.DEFAULT_CATEGORIES;
                String str = versionInfo.getDownloadUrl();
                // An empty download URL falls back to a built-in page address, so the web activity
                // always gets a non-empty url extra.
                if (str.length() == 0) {
                    str = "https://books.example/android";
                }
                Intent intent = new Intent(mainActivity, (Class<?>) SummitWebActivity.class);
                intent.addFlags(268435456);
                // SummitWebActivity receives the page through the url and title extras.
                intent.putExtra("url", str);
                intent.putExtra("title", "版本更新");
                mainActivity.startActivity(intent);
                // For a forced update the dialog stays open after the page is launched, so this
                // button cannot close it; otherwise the dialog is dismissed.
                if (!versionInfo.getForceUpdate()) {
                    appCompatDialog.dismiss();
                }
                return unit;
            default:
                List list2 = MainActivity.DEFAULT_CATEGORIES;
                String str2 = versionInfo.getVersion();
                TtsConfig ttsConfig = TtsConfig.INSTANCE;
                // The version string is passed with the app context under the key
                // ignoredVersionCode, and it is then logged and shown in a toast before the dialog
                // closes.
                com.bumptech.glide.c.g0(AppContextProvider.getAppContext(), "ignoredVersionCode", str2);
                AppLogger.log("AppUpdateChecker: 已忽略版本 ".concat(str2), null, 6);
                ToastKtKt.showToast(mainActivity, "已忽略版本 ".concat(str2), 0);
                appCompatDialog.dismiss();
                return unit;
        }
    }
}
