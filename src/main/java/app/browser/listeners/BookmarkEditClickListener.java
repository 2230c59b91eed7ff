/*
 * Dialog button handler that saves an edited bookmark field by starting a background thread that
 * runs a BookmarkUpdateTask. The task is built from the same site and text field, and the mode
 * given here picks which field it writes.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.mivavan.app.data.entities.WebSite;

public final class BookmarkEditClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final WebSite site;
    public final EditText text;

    public BookmarkEditClickListener(WebSite webSite, EditText editText, int mode) {
        this.mode = mode;
        this.site = webSite;
        this.text = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        EditText editText = this.text;
        WebSite webSite = this.site;
        // Mode 0 maps to task mode 1, which renames the bookmark; any other mode maps to task mode
        // 0, which rewrites its URL.
        switch (mode) {
            case 0:
                new Thread(new BookmarkUpdateTask(webSite, editText, 1)).start();
                return;
            default:
                new Thread(new BookmarkUpdateTask(webSite, editText, 0)).start();
                return;
        }
    }
}
