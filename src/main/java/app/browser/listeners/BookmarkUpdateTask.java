/*
 * Writes one edited bookmark field to the database through the WebSite DAO's synchronous update
 * calls. BookmarkEditClickListener runs it on its own thread.
 */
package app.browser.listeners;

import android.widget.EditText;

import com.mivavan.app.data.AppDatabaseKt;
import com.mivavan.app.data.entities.WebSite;

public final class BookmarkUpdateTask implements Runnable {
    public final int mode;
    public final WebSite site;
    public final EditText text;

    public BookmarkUpdateTask(WebSite webSite, EditText editText, int mode) {
        this.mode = mode;
        this.site = webSite;
        this.text = editText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        EditText editText = this.text;
        WebSite webSite = this.site;
        // The EditText is read when the task runs, not when it is built. Mode 0 stores the text as
        // the URL and any other mode stores it as the name, keyed by the site's id.
        switch (mode) {
            case 0:
                AppDatabaseKt.getAppDb().getWebSiteDao().updateWebSiteUrlSync(webSite.getId(), editText.getText().toString());
                return;
            default:
                AppDatabaseKt.getAppDb().getWebSiteDao().updateWebSiteNameSync(webSite.getId(), editText.getText().toString());
                return;
        }
    }
}
