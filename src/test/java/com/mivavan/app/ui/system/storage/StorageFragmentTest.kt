package com.mivavan.app.ui.system.storage

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import appcontext.AppContextProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StorageFragmentTest {

    @Test
    fun listsTheAppFoldersWithTheirSizes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .apply { setTheme(R.style.AppTheme_Light) }
        // The storage list reads the folders of the app context the app keeps.
        File(AppContextProvider.appContext.cacheDir, "a.tmp").writeBytes(ByteArray(2048))
        val fragment = StorageFragment()
        fragment.show(activity.supportFragmentManager, "storage")
        var names = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            names = fragment.binding.recyclerView.bindingAdapter.models.orEmpty().map { (it as StorageItem).name }
            if (names.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertTrue(names.toString(), names.containsAll(listOf("内部缓存", "数据库", "偏好文件")))
        val cache = fragment.binding.recyclerView.bindingAdapter.models!!.first { (it as StorageItem).name == "内部缓存" } as StorageItem
        assertTrue(cache.sizeBytes >= 2048 && cache.cleanable)
    }

    @Test
    fun theClearButtonEmptiesTheCache() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .apply { setTheme(R.style.AppTheme_Light) }
        val junk = File(AppContextProvider.appContext.cacheDir, "junk.tmp").apply { writeBytes(ByteArray(512)) }
        val fragment = StorageFragment()
        fragment.show(activity.supportFragmentManager, "storage")
        shadowOf(Looper.getMainLooper()).idle()

        val bar = fragment.binding.actionLayout
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.menu_item_text).text == "清理缓存" }.performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getTextOfLatestToast() != null) break
            Thread.sleep(50)
        }
        assertEquals("已清理缓存", ShadowToast.getTextOfLatestToast())
        assertTrue(!junk.exists())
    }
}
