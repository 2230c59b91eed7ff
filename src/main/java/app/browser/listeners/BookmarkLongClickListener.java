/*
 * Long-press handler for a bookmark list that closes the list dialog and opens a second dialog of
 * actions for the pressed bookmark. A BookmarkOptionsListener receives the chosen action.
 */
package app.browser.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.mivavan.app.data.entities.WebSite;

import java.util.List;

import landau.sweb.SummitWebActivity;

public final class BookmarkLongClickListener implements AdapterView.OnItemLongClickListener {
    public final SummitWebActivity activity;
    public final List sites;
    public final AlertDialog dialog;

    public BookmarkLongClickListener(SummitWebActivity summitWebActivity, List list, AlertDialog alertDialog) {
        this.activity = summitWebActivity;
        this.sites = list;
        this.dialog = alertDialog;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        // The position indexes straight into the list given at construction, so that list must
        // keep the same order as the adapter's rows.
        WebSite webSite = (WebSite) this.sites.get(position);
        this.dialog.dismiss();
        SummitWebActivity summitWebActivity = this.activity;
        // The items read rename, edit link and delete, in that order, and that order gives the
        // index the options listener receives.
        new AlertDialog.Builder(summitWebActivity).setTitle(webSite.getSiteName()).setItems(new String[]{"重命名", "修改链接", "删除"}, new BookmarkOptionsListener(2, summitWebActivity, webSite)).show();
        return true;
    }
}
