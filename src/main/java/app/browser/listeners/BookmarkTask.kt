/*
 * Runs one bookmark job per instance, picked by the integer a, with b always cast to the browser
 * activity and c cast to that job's data. Branches 21, 23 and 24 do file or database work and
 * finish by posting a UI task through runOnUiThread, so they can run on a worker thread. Branches
 * 20 and 22 build dialogs or toasts directly and so must run on the main thread. An export failure
 * chains into branch 20 by posting a new BookmarkTask.
 */
package app.browser.listeners

import android.app.AlertDialog
import android.text.Html
import android.widget.Toast
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.WebSite
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.UUID
import landau.sweb.SummitWebActivity

/** A bookmark imported from a bookmarks file. */
data class BookmarkEntry(val title: String?, val url: String?)

/**
 * The browser's bookmark work (the "browser-bookmarks-group" web sites), chosen by [mode]:
 * 20 shows an export error, 21 exports to the file [c], 22 lists the bookmarks [c], 23 stores the
 * imported entries [c], 24 adds the bookmark [c]. [b] is the browser.
 */
class BookmarkTask(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // An a value outside 20..24 matches no branch, and the task does nothing.
        when (a) {
            20 -> {
                val activity = b as SummitWebActivity
                val error = c as IOException
                AlertDialog.Builder(activity).setTitle("\u5bfc\u51fa\u4e66\u7b7e\u51fa\u9519")
                    .setMessage(error.toString()).setPositiveButton("\u786e\u5b9a", null).show()
            }
            21 -> {
                val activity = b as SummitWebActivity
                val file = c as File
                try {
                    val sites: List<WebSite> = appDb.webSiteDao
                        .getWebSitesByGroupSync("browser-bookmarks-group")
                    val stream = FileOutputStream(file)
                    val streamWriter = OutputStreamWriter(stream)
                    val writer = BufferedWriter(streamWriter)
                    // Netscape bookmark file header. The URL and name are HTML-escaped, and a null
                    // name is written as empty text.
                    writer.write("<!DOCTYPE NETSCAPE-Bookmark-file-1>\n<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\">\n<TITLE>Bookmarks</TITLE>\n<H1>Bookmarks Menu</H1>\n\n<DL><p>\n")
                    for (site in sites) {
                        writer.write("    <DT><A HREF=\"" + Html.escapeHtml(site.siteUrl.toString()) + "\">")
                        writer.write(Html.escapeHtml(site.siteName ?: ""))
                        writer.write("</A>\n")
                    }
                    writer.write("</DL>\n")
                    // Closing the outer BufferedWriter flushes the buffered text and also closes
                    // the wrapped writer and the file stream.
                    writer.close()
                    val size = sites.size
                    // This branch does file and database work, so the result is posted to the UI
                    // thread.
                    activity.runOnUiThread(BookmarkToastTask(activity, size, 1))
                } catch (e: IOException) {
                    // An export failure posts branch 20, which shows the error text in a dialog on
                    // the UI thread.
                    activity.runOnUiThread(BookmarkTask(20, activity, e))
                }
            }
            22 -> {
                val activity = b as SummitWebActivity
                val sites = c as List<*>
                // An empty list shows a toast instead of an empty dialog, so the item and
                // long-click listeners never receive an empty list.
                if (sites.isEmpty()) {
                    Toast.makeText(activity, "\u6682\u65e0\u4e66\u7b7e", Toast.LENGTH_SHORT).show()
                } else {
                    // names is indexed like sites, so a clicked or long-pressed position maps to
                    // the same WebSite.
                    val names = arrayOfNulls<String>(sites.size)
                    // A WebSite with a null siteName leaves a null entry at its own index in
                    // names, so the positions stay aligned with sites.
                    var index = 0
                    while (index < sites.size) {
                        names[index] = (sites[index] as WebSite).siteName
                        index++
                    }
                    // Building with create() rather than show() gives access to the dialog's list
                    // view, so the long-click listener is attached before the dialog appears.
                    val dialog = AlertDialog.Builder(activity).setTitle("\u4e66\u7b7e")
                        .setItems(names, BookmarkOptionsListener(1, activity, sites)).create()
                    dialog.listView.onItemLongClickListener = BookmarkLongClickListener(activity, sites, dialog)
                    dialog.show()
                }
            }
            23 -> {
                val activity = b as SummitWebActivity
                // Only the ArrayList class is checked at runtime and the element type is
                // unchecked, which is why run suppresses UNCHECKED_CAST.
                val entries = c as ArrayList<BookmarkEntry>
                for (entry in entries) {
                    val title = entry.title
                    // Each imported entry gets a new UUID, so repeated imports create distinct
                    // rows.
                    val siteId = UUID.randomUUID().toString()
                    val url = entry.url
                    // The positional arguments place the entry's title, the new id, the group name
                    // and the url, and the remaining values are the same fixed ones for every
                    // imported row.
                    val site = WebSite(
                        0L, 0, 1, 0, 0, 0, title, siteId, "browser-bookmarks-group", url, null, null,
                        null, 0, 0, null
                    )
                    appDb.webSiteDao.insertWebSiteSync(site)
                }
                // The group count is recounted from the database, so it includes bookmarks that
                // already existed. The count reported to the UI is only the number of entries
                // imported now.
                val count = appDb.webSiteDao
                    .getWebSitesByGroupSync("browser-bookmarks-group").size
                appDb.webSiteGroupDao
                    .updateWebSiteCountSync("browser-bookmarks-group", count)
                // For example, importing 3 entries into a group that already holds 10 stores 13 as
                // the group count but reports 3.
                val added = entries.size
                activity.runOnUiThread(BookmarkToastTask(activity, added, 0))
            }
            24 -> {
                val activity = b as SummitWebActivity
                val site = c as WebSite
                // Unlike the import branch, this one stores the site exactly as passed, so its id
                // and group come from the caller.
                appDb.webSiteDao.insertWebSiteSync(site)
                // A single insert raises the stored count by one instead of recounting.
                appDb.webSiteGroupDao.incrementWebSiteCountSync("browser-bookmarks-group")
                // MenuActionTask with 0 is posted to the UI thread only after both database writes
                // have finished.
                activity.runOnUiThread(MenuActionTask(activity, 0))
            }
        }
    }
}
