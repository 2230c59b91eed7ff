package com.mivavan.app.base;

/**
 * Runnable whose type picks the action: 0 runs the folder upload on the activity, any other value
 * defers it.
 */
public final class RetryUploadRunnable implements Runnable {
    public final int type;
    public final BaseActivity activity;

    public RetryUploadRunnable(BaseActivity baseActivity, int i) {
        type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        int i = type;
        BaseActivity baseActivity = this.activity;
        // Type 0 uploads the folder right away; any other type schedules that upload a second later
        switch (i) {
            case 0:
                baseActivity.handleUploadFolder();
                return;
            default:
                // The delayed runnable is built with type 0, so the retry runs the upload once and
                // never reschedules itself.
                baseActivity.getBinding().getRoot().postDelayed(new RetryUploadRunnable(baseActivity, 0), 1000L);
                return;
        }
    }
}
