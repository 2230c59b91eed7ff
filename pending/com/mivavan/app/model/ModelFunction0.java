/*
 * Wraps a stored callback as a NoArgAction, and caseIndex, fixed at construction, decides how it
 * is run. Cases 0, 1, 2 and 4 run the callback only when it is non-null and return the EmptyResult
 * instance. Case 3 passes the callback to runCallback and returns that call's result. Case 5 and
 * every other index call the callback directly.
 */
package com.mivavan.app.model;

import com.mivavan.app.lib.permission.PermissionActivity;
import com.mivavan.app.ui.baidu.BaiduDiskActivity$downloadOneFile$1;

import common.EmptyResult;

import functions.NoArgAction;

public final class ModelFunction0 implements NoArgAction {
    public final int caseIndex;
    public final NoArgAction callback;

    public ModelFunction0(NoArgAction callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        EmptyResult unit = EmptyResult.INSTANCE;
        NoArgAction action = callback;
        switch (caseIndex) {
            case 0:
                if (action != null) {
                    action.invoke();
                }
                return unit;
            case 1:
                if (action != null) {
                    action.invoke();
                }
                return unit;
            case 2:
                if (action != null) {
                    action.invoke();
                }
                return unit;
            case 3:
                return BaiduDiskActivity$downloadOneFile$1.runCallback(action);
            case 4:
                if (action != null) {
                    action.invoke();
                }
                return unit;
            case 5:
                // From here down there is no null check, so case 5 and any index above it need a
                // non-null callback or throw NullPointerException.
                action.invoke();
                return unit;
            default:
                int requestCode = PermissionActivity.requestCode;
                action.invoke();
                return unit;
        }
    }
}
