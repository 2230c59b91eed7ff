/*
 * Handles clicks in the bookmark dialogs, where the constructor's mode fixes how target is read
 * and what a click does. In mode 1 a click opens a bookmark. Otherwise rename and change link open
 * a second input dialog whose confirm button is handled by BookmarkEditClickListener, and delete
 * runs on a new thread that removes the row and then lowers the bookmark group's stored count.
 */
package app.browser.listeners

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.WebSite
import landau.sweb.SummitWebActivity

/**
 * Clicks in the bookmark dialogs. Mode 1: [target] is the bookmark list and the chosen one opens
 * in the current tab. Mode 2: [target] is one bookmark and the items are rename, change link and
 * delete.
 */
class BookmarkOptionsListener(
    private val mode: Int,
    private val activity: SummitWebActivity,
    private val target: Any,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            1 -> {
                // which is the clicked position, and it maps to the right WebSite only because the
                // dialog's items were built in the list's order.
                val site = (target as List<*>)[which] as WebSite
                activity.loadUrl(site.siteUrl.orEmpty(), activity.getCurrentTab().webView)
            }
            else -> {
                val site = target as WebSite
                when (which) {
                    0 -> edit(site, "重命名", site.siteName, 0)
                    1 -> edit(site, "修改链接", site.siteUrl, 1)
                    else -> Thread {
                        appDb.webSiteDao.deleteWebSiteByIdSync(site.id)
                        appDb.webSiteGroupDao.decrementWebSiteCountSync("browser-bookmarks-group")
                    }.start()
                }
            }
        }
    }

    /** An input dialog for the bookmark's name (mode 0) or link (mode 1). */
    private fun edit(site: WebSite, title: String, value: String?, mode: Int) {
        val editText = EditText(activity).apply { setText(value) }
        AlertDialog.Builder(activity).setTitle(title).setView(editText)
            .setPositiveButton("确定", BookmarkEditClickListener(site, editText, mode))
            .setNegativeButton("取消", null)
            .show()
    }
}
