package com.mivavan.app.ui.theme

import android.os.Looper
import com.drake.brv.utils.bindingAdapter
import com.mivavan.app.help.config.ThemeConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeListActivityTest {

    @Test
    fun listsTheSavedThemes() {
        val activity = Robolectric.buildActivity(ThemeListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.binding.themeRecycler.bindingAdapter.models.orEmpty().map { (it as ThemeConfig.Config).themeName }
        assertEquals(ThemeConfig.configList.map { it.themeName }, shown)
    }
}
