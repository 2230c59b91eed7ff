/*
 * A full settings page, not a dialog, that builds a form with SettingItemAction. It recolors each
 * item the same way as the bookshelf settings dialog, except that the beta-update item keeps its
 * own title color. Creating the view starts LoadCacheSizeSuspend on the IO dispatcher. The
 * companion measures the cache by adding the app's internal and external cache directories to the
 * "upload", "caches" and "zipcaches" directories, each summed recursively.
 */
package com.mivavan.app.ui.bookshelf

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import theme.ThemeColors
import appcontext.AppContextProvider
import formbuilder.FormBuilder
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.databinding.CommonFormSettingFragmentBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.help.config.TtsConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mivavan.app.utils.FileUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class SystemSettingFragment : BaseFragment(R.layout.common_form_setting_fragment) {
    private val binding by viewBinding(CommonFormSettingFragmentBinding::bind)

    var settingList: FormBuilder? = null

    /**
     * Throws if read before onFragmentCreated has assigned settingList.
     */
    val formBuilder: FormBuilder get() = settingList!!

    /** Shows the cache size and asks before clearing it. */
    suspend fun clearCache() = CacheDialogOpener(this).open()

    /** Clears the caches, then shows the new size. */
    suspend fun updateCacheSize() = CacheClearCoroutine(this).clearCache()

    override fun onFragmentCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.formRecyclerView.setPadding(
            com.qmuiteam.qmui.util.QMUIDisplayHelper
                .dpToPx(16),
            binding.formRecyclerView.paddingTop,
            com.qmuiteam.qmui.util.QMUIDisplayHelper
                .dpToPx(16),
            binding.formRecyclerView.paddingBottom,
        )

        binding.formRecyclerView.clipToPadding = false
        // The form must exist before the recoloring below and the cache-size load that follows.
        settingList = com.bumptech.glide.c.z(binding.formRecyclerView, SettingItemAction(this, 0))

        settingList?.let { builder ->
            builder.items.forEach {
                it.bgColor =
                    if (TtsConfig.isNightTheme) {
                        com.bumptech.glide.c.P(requireContext(), "bgColorSecondary", ContextCompat.getColor(requireContext(), R.color.md_light_primary_text))
                    } else {
                        if (requireContext() is ReadBookActivity) {
                            ReadBookConfig.bgColorInMenu
                        } else {
                            com.bumptech.glide.c.P(requireContext(), "bgColor", ContextCompat.getColor(requireContext(), R.color.white))
                        }
                    }
                it.textColor = ThemeColors.separatorColor(requireContext())
                // 标题
                if (it.id != UpdateItemType.BETA_UPDATE.ordinal) {
                    it.setTitleColor(ThemeColors.textColor(requireContext()))
                }
                // 内容
                it.setContentColor(ThemeColors.infoColor(requireContext()))
            }
        }

        // The size load runs on IO because it walks directory trees on disk.
        lifecycleScope.launch(
            context = Dispatchers.IO,
            start = CoroutineStart.DEFAULT,
            block = LoadCacheSizeSuspend(this),
        )
    }

    companion object {
        /**
         * 计算应用缓存总大小（字节）
         */
        fun calcCacheSize(fragment: SystemSettingFragment): Long {
            val context = AppContextProvider.getAppContext()
            var totalSize = 0L
            totalSize += SystemSettingFragment.dirSize(context.cacheDir)
            // The external cache is skipped when externalCacheDir is null.
            context.externalCacheDir?.let { totalSize += SystemSettingFragment.dirSize(it) }
            // 加上 upload、caches、zipcaches 三个目录的大小
            for (dirName in listOf("upload", "caches", "zipcaches")) {
                // A name whose path lookup returns null adds nothing. For example, 1,000 bytes
                // internal, 500 external and 200 in "upload" total 1,700.
                FileUtils
                    .getDirPath(dirName)
                    ?.let { totalSize += SystemSettingFragment.dirSize(File(it)) }
            }
            return totalSize
        }

        /**
         * 递归计算目录大小
         */
        fun dirSize(dir: java.io.File): Long {
            // A missing or unreadable path counts as zero, so an unreadable subfolder adds nothing
            // to its parent's total.
            if (!dir.exists() || !dir.canRead()) return 0L
            // A plain file returns its own length, so this also works on single files.
            if (dir.isFile) return dir.length()
            // Recurses into subdirectories and adds file lengths. If listFiles returns null, the
            // total is zero.
            return dir.listFiles()?.sumOf { if (it.isDirectory) SystemSettingFragment.dirSize(it) else it.length() }
                ?: 0L
        }
    }
}
