/*
 * Runnable that performs one browser menu action, picked by the action number given at
 * construction, on the activity and its current tab. Bookmark work is split across threads: action
 * 9 and the default start threads, and action 1 loads the bookmark group and passes the result
 * back through runOnUiThread. Action 6 lists all menu items and runs the chosen entry's action.
 */
package app.browser.listeners;

import android.app.AlertDialog;
import android.widget.Toast;

import com.mivavan.app.data.AppDatabaseKt;
import com.mivavan.app.data.entities.WebSite;
import com.mivavan.app.ui.book.chapter.ChapterIconArrayAdapter;

import java.util.List;
import java.util.UUID;

import landau.sweb.SummitWebActivity;

public final class MenuActionTask implements Runnable {
    public final int action;
    public final SummitWebActivity activity;

    public MenuActionTask(SummitWebActivity summitWebActivity, int action) {
        this.action = action;
        this.activity = summitWebActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<WebSite> webSitesByGroupSync;
        Thread newThread;
        WebSite webSite;
        int action = this.action;
        SummitWebActivity summitWebActivity = this.activity;
        switch (action) {
            case 0:
                Toast.makeText(summitWebActivity, "已添加书签", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                // This query is synchronous; action 9 runs it on a new thread rather than the
                // caller's.
                webSitesByGroupSync = AppDatabaseKt.getAppDb().getWebSiteDao().getWebSitesByGroupSync("browser-bookmarks-group");
                summitWebActivity.runOnUiThread(new BookmarkTask(22, summitWebActivity, webSitesByGroupSync));
                return;
            case 2:
                // Back steps through history while there is any; on the first page it closes the
                // activity.
                if (summitWebActivity.getCurrentTab().webView.canGoBack()) {
                    summitWebActivity.getCurrentTab().webView.goBack();
                    return;
                } else {
                    summitWebActivity.finish();
                    return;
                }
            case 3:
                if (summitWebActivity.getCurrentTab().webView.canGoForward()) {
                    summitWebActivity.getCurrentTab().webView.goForward();
                    return;
                }
                return;
            case 4:
                summitWebActivity.loadUrl("https://cn.bing.com", summitWebActivity.getCurrentTab().webView);
                return;
            case 5:
                summitWebActivity.finish();
                return;
            case 6:
                ChapterIconArrayAdapter chapterIconArrayAdapter = new ChapterIconArrayAdapter(summitWebActivity, android.R.layout.simple_list_item_1, summitWebActivity.menuItems);
                // The dialog index selects from menuActions, so menuItems and menuActions must
                // list their entries in the same order.
                new AlertDialog.Builder(summitWebActivity).setTitle("完整菜单").setAdapter(chapterIconArrayAdapter, (dialog, which) -> summitWebActivity.menuActions.get(which).action.run()).show();
                return;
            case 7:
                // Flips JavaScript for the current tab only, then reloads so the page runs under
                // the new setting.
                boolean enableJavaScript = !summitWebActivity.getCurrentTab().webView.getSettings().getJavaScriptEnabled();
                summitWebActivity.getCurrentTab().webView.getSettings().setJavaScriptEnabled(enableJavaScript);
                summitWebActivity.getCurrentTab().webView.reload();
                return;
            case 8:
                summitWebActivity.getCurrentTab().webView.reload();
                return;
            case 9:
                newThread = new Thread(new MenuActionTask(summitWebActivity, 1));
                newThread.start();
                return;
            default:
                String title = summitWebActivity.getCurrentTab().webView.getTitle();
                String url = summitWebActivity.getCurrentTab().webView.getUrl();
                // Null, empty and about:blank URLs are refused with a toast. A valid page becomes
                // a new bookmark in browser-bookmarks-group with a random UUID and is saved by a
                // BookmarkTask on a new thread.
                if (url != null && !url.isEmpty() && !"about:blank".equals(url)) {
                    webSite = new WebSite(0L, 0, 1, 0, 0, 0, title, UUID.randomUUID().toString(), "browser-bookmarks-group", url, null, null, null, 0, 0, null);
                    newThread = new Thread(new BookmarkTask(24, summitWebActivity, webSite));
                    newThread.start();
                    return;
                }
                Toast.makeText(summitWebActivity, "无法添加空白页书签", Toast.LENGTH_SHORT).show();
        }
    }
}
