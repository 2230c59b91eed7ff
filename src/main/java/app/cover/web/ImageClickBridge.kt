/*
 * Lets page JavaScript report a tapped image; the call arrives on WebView's bridge thread, where
 * CoverLoadTask runs directly.
 */
package app.cover.web

import android.webkit.JavascriptInterface
import com.mivavan.app.ui.cover.CoverImageActivity

/** The page script's "imageClickHandler": a tapped image's URL is loaded as the cover. */
class ImageClickBridge(private val activity: CoverImageActivity) {
    @JavascriptInterface
    fun onImageClick(url: String) {
        CoverLoadTask(url, activity, 1).run()
    }
}
