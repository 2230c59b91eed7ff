/*
 * Shows a toast reporting how many bookmarks were imported or exported, chosen by the mode given
 * at construction.
 */
package app.browser.listeners;

import android.widget.Toast;

import landau.sweb.SummitWebActivity;

public final class BookmarkToastTask implements Runnable {
    public final int mode;
    public final SummitWebActivity activity;
    public final int count;

    public BookmarkToastTask(SummitWebActivity summitWebActivity, int count, int mode) {
        this.mode = mode;
        this.activity = summitWebActivity;
        this.count = count;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        int count = this.count;
        SummitWebActivity summitWebActivity = this.activity;
        // Mode 0 shows a short import message with the count formatted in; any other mode shows a
        // longer-lived export message naming bookmarks.html on the SD card.
        switch (mode) {
            case 0:
                Toast.makeText(summitWebActivity, String.format("已导入 %d 个书签", count), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(summitWebActivity, "已导出 " + count + " 个书签到 SD 卡的 bookmarks.html", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
