/*
 * Shows the web view's page-load progress on the owning fragment's progress bar. The kind value
 * selects the cast: 0 means OneStatFragment and any other value means ReadStatsFragment. The bar
 * stays visible while progress is from 0 through 99 and hides once it reaches 100.
 */
package com.mivavan.app.ui.stats

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.mivavan.app.utils.gone
import com.mivavan.app.utils.visible

class StatsChromeClient(private val owner: Fragment, private val kind: Int) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (kind) {
            0 -> {
                val fragment = owner as OneStatFragment
                fragment.binding.progressBar.progress = newProgress
                // For example, progress 42 shows the bar filled to 42, while 100 falls outside the
                // range and hides it.
                if (newProgress in 0..99) {
                    fragment.binding.progressBar.visible()
                } else {
                    fragment.binding.progressBar.gone()
                }
            }
            else -> {
                // If the owner is not a ReadStatsFragment here, the cast throws
                // ClassCastException.
                val fragment = owner as ReadStatsFragment
                fragment.binding.progressBar.progress = newProgress
                if (newProgress in 0..99) {
                    fragment.binding.progressBar.visible()
                } else {
                    fragment.binding.progressBar.gone()
                }
            }
        }
    }
}
