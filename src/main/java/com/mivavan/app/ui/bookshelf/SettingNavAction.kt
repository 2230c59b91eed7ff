/*
 * Runs the navigation step that a settings row is given, chosen by action id. It can open the
 * about screen, a versioned web page or the storage dialog. It can also start a cache clean-up or
 * a cache-size update in the fragment's lifecycleScope.
 */
package com.mivavan.app.ui.bookshelf

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import appinfo.AppInfo
import com.mivavan.app.ui.file.MathFunction
import com.mivavan.app.ui.main.CommonActivity
import com.mivavan.app.ui.system.about.AboutFragment
import com.mivavan.app.ui.system.storage.StorageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import landau.sweb.SummitWebActivity

class SettingNavAction(val fragment: SystemSettingFragment, val actionId: Int) : () -> Unit {
  override fun invoke() {
    when (actionId) {
      // The cast fails if the host activity is missing or isn't a CommonActivity.
      0 -> MathFunction.startFragmentActivity(fragment.activity as CommonActivity, AboutFragment::class.java, false, null)
      1 -> {
        val url = "https://app.example/android?v=${AppInfo.get().versionName}"
        fragment.startActivity(Intent(fragment.activity, SummitWebActivity::class.java).apply {
          putExtra("url", url)
        })
      }
      2 -> {
        StorageFragment().show(fragment.childFragmentManager, "StorageFragment")
      }
      3 -> {
        // Cache clean-up runs off the main thread
        fragment.lifecycleScope.launch(Dispatchers.IO) {
          fragment.clearCache()
        }
      }
      else -> {
        // Any id other than 0 to 3 lands here, and lifecycleScope cancels the job once the
        // fragment is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
          fragment.updateCacheSize()
        }
      }
    }
  }
}
