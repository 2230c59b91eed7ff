/*
 * Runs one of several small jobs, chosen by kind, when posted as a Runnable. Kind 0 does nothing.
 * Kind 1 makes sure a website group with the uuid "browser-bookmarks-group" exists. Kinds 2 and 3
 * each make one static call. Any other kind takes the pending request from
 * PermissionRequestManager and does one of three things: ends it, hands on to the next request, or
 * opens PermissionActivity with a request type and the permissions still pending. The permission
 * path reads and writes static state that it shares with PermissionRequestManager and DialogUtils.
 */
package com.mivavan.app.ui.book.searchContent;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.permission.PermissionRequest;
import permission.PermissionRequestManager;

import com.mivavan.app.data.AppDatabaseKt;
import com.mivavan.app.data.entities.WebSiteGroup;
import com.mivavan.app.lib.permission.PermissionActivity;

import appcontext.AppContextProvider;

import kotlin.collections.s;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.util.LocaleUtil;

import dialog.DialogUtils;

public final class PermissionRequestTask implements Runnable {
    /**
     * Chooses the branch of run(). It is fixed at construction, so one instance always does the
     * same job.
     */
    public final int kind;

    public PermissionRequestTask(int kind) {
        this.kind = kind;
    }

    private final void doNothing() {
        // Empty
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                break;
            case 1:
                // The group is created only when the lookup by uuid returns null, so a run after
                // the group has been inserted finds the row and inserts nothing.
                if (AppDatabaseKt.getAppDb().getWebSiteGroupDao().getWebSiteGroupByUuidSync("browser-bookmarks-group") == null) {
                    // Only the title and the uuid are given values other than zero or null. The
                    // uuid must match the one looked up above, or each run would insert another
                    // group.
                    WebSiteGroup webSiteGroup = new WebSiteGroup(0L, 0, 1, "收藏", "browser-bookmarks-group", null, 0, null, 0);
                    AppDatabaseKt.getAppDb().getWebSiteGroupDao().insertWebSiteGroupSync(webSiteGroup);
                }
                break;
            case 2:
                HSSFCellStyle.a();
                break;
            case 3:
                LocaleUtil.a();
                break;
            default:
                // The request is read once into a local, so the rest of the branch works on one
                // request even if the static field changes. Nothing happens when no request is
                // pending.
                PermissionRequest permissionRequest = PermissionRequestManager.pendingRequest;
                if (permissionRequest != null) {
                    // This is stored before any branch below, so DialogUtils holds this request
                    // whether it is ended, handed on or shown.
                    DialogUtils.currentRequest = permissionRequest;
                    Intent intent = null;
                    String[] pendingPermissions = permissionRequest.getPendingPermissions();
                    String string = permissionRequest.rationale;
                    // A null list of pending permissions ends the request at once through its
                    // callback, and no activity is started.
                    if (pendingPermissions == null) {
                        permissionRequest.invokeCallback();
                    } else if (string == null) {
                        // Without a rationale no screen is shown. The next request is asked for
                        // only when DialogUtils has a callback set; otherwise nothing more
                        // happens.
                        if (DialogUtils.callback != null) {
                            PermissionRequestManager.requestNext();
                        }
                    } else {
                        int i2 = Build.VERSION.SDK_INT;
                        Context context = AppContextProvider.getAppContext();
                        // The checks run in this order: the manage-storage name first, then the
                        // notification name, then any list of more than one. The first match picks
                        // request type 3, 4 or 1.
                        if (s.g0(pendingPermissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            // Below API level 30 the manage-storage branch builds no intent, so
                            // nothing is started.
                            if (i2 >= 30) {
                                intent = new Intent(context, (Class<?>) PermissionActivity.class);
                                intent.addFlags(268435456);
                                intent.putExtra("KEY_RATIONALE", (CharSequence) string);
                                intent.putExtra("KEY_INPUT_REQUEST_TYPE", 3);
                                intent.putExtra("KEY_INPUT_PERMISSIONS_CODE", permissionRequest.requestCode);
                                intent.putExtra("KEY_INPUT_PERMISSIONS", permissionRequest.getPendingPermissions());
                            }
                        } else if (s.g0(pendingPermissions, "android.permission.POST_NOTIFICATIONS")) {
                            intent = new Intent(context, (Class<?>) PermissionActivity.class);
                            intent.addFlags(268435456);
                            intent.putExtra("KEY_RATIONALE", (CharSequence) string);
                            intent.putExtra("KEY_INPUT_REQUEST_TYPE", 4);
                            intent.putExtra("KEY_INPUT_PERMISSIONS_CODE", permissionRequest.requestCode);
                            intent.putExtra("KEY_INPUT_PERMISSIONS", permissionRequest.getPendingPermissions());
                        } else if (pendingPermissions.length > 1) {
                            intent = new Intent(context, (Class<?>) PermissionActivity.class);
                            intent.addFlags(268435456);
                            intent.putExtra("KEY_RATIONALE", (CharSequence) string);
                            intent.putExtra("KEY_INPUT_REQUEST_TYPE", 1);
                            intent.putExtra("KEY_INPUT_PERMISSIONS_CODE", permissionRequest.requestCode);
                            intent.putExtra("KEY_INPUT_PERMISSIONS", pendingPermissions);
                        }
                        // startActivity is reached only when one of the three branches above built
                        // an intent.
                        if (intent != null) {
                            context.startActivity(intent);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
