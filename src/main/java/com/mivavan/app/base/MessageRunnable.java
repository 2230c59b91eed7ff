/*
 * Runs one of two follow-ups for a font import on the given activity, chosen by type. Type 0
 * passes the activity and the font name to BaseActivity.onFontImported. Any other type shows a top
 * notification, and tapping it runs an ActivityStarter of type 0.
 */
package com.mivavan.app.base;

import kotlin.Unit;
import notification.TopNotification;

public final class MessageRunnable implements Runnable {
    public final int type;
    public final BaseActivity activity;
    public final String fontName;

    public MessageRunnable(BaseActivity baseActivity, String str, int i) {
        type = i;
        this.activity = baseActivity;
        this.fontName = str;
    }

    @Override
    public final void run() {
        String str = this.fontName;
        switch (type) {
            case 0:
                BaseActivity.onFontImported(this.activity, str);
                return;
            default:
                // Tell the user that the font has been imported
                String message = "\u300a" + str
                        + "\u300b\u5df2\u6210\u529f\u5bfc\u5165\uff0c\u70b9\u51fb\u7ba1\u7406\u5b57\u4f53";
                ActivityStarter starter = new ActivityStarter(this.activity, 0);
                // The tap callback is a Kotlin function, so the lambda has to return Unit.INSTANCE
                // after running the starter.
                TopNotification.INSTANCE.show(this.activity, "\u5b57\u4f53\u5df2\u5bfc\u5165", message, () -> {
                    starter.invoke();
                    return Unit.INSTANCE;
                });
                return;
        }
    }
}
