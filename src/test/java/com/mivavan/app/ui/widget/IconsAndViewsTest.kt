/*
 * Checks app widgets and layouts outside any activity, using a ContextThemeWrapper with the light
 * theme. One test ties the SifIcon enum to SummitIconFont and draws an icon with Iconics. Another
 * inflates view bindings and checks which view contains which, including badge visibility for a
 * given count. A third checks that AccentBgTextView picks white or black text depending on the
 * stored tint color.
 */
package com.mivavan.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.preference.PreferenceManager
import app.iconfont.SifIcon
import app.iconfont.SummitIconFont
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IconicsHolder
import com.mivavan.app.R
import com.mivavan.app.databinding.DialogLightBottomSheetBinding
import com.mivavan.app.databinding.DialogLightEditBinding
import com.mivavan.app.databinding.DialogQuickEditBinding
import com.mivavan.app.databinding.DialogTextViewBinding
import com.mivavan.app.databinding.ItemTextBinding
import com.mivavan.app.databinding.PopupActionBinding
import com.mivavan.app.ui.widget.text.AccentBgTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IconsAndViewsTest {
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Light)

    @Test
    fun iconsComeFromTheAppIconFont() {
        // Iconics needs its application context set before a drawable is built.
        IconicsHolder.applicationContext = context.applicationContext
        assertSame(SifIcon.sif_edit, SummitIconFont.getIcon("sif_edit"))
        // The font's icon count must equal the enum size, so every SifIcon is in the font.
        assertEquals(SifIcon.entries.size, SummitIconFont.iconCount)
        assertEquals(SifIcon.sif_search.character, SummitIconFont.characters["sif_search"])
        // The font must load a typeface of its own rather than fall back to the default.
        assertNotSame(Typeface.DEFAULT, SummitIconFont.rawTypeface)
        val drawable = IconicsDrawable(context, SifIcon.sif_search)
        assertSame(SifIcon.sif_search, drawable.icon)
    }

    @Test
    fun layoutsHoldTheViewsTheirBindingsBind() {
        val inflater = LayoutInflater.from(context)
        val edit = DialogLightEditBinding.inflate(inflater)
        assertSame(edit.firstEditText.parent, edit.llFirst)
        val sheet = DialogLightBottomSheetBinding.inflate(inflater)
        assertSame(sheet.titleText.parent, sheet.headerLayout)
        val text = DialogTextViewBinding.inflate(inflater)
        // A positive count shows the number; a count of zero hides the badge with GONE.
        text.twoStepBadgeView.setBadgeCount(3)
        assertEquals("3" to View.VISIBLE, text.twoStepBadgeView.text.toString() to text.twoStepBadgeView.visibility)
        text.twoStepBadgeView.setBadgeCount(0)
        assertEquals(View.GONE, text.twoStepBadgeView.visibility)
        // Only the exact class of the parent is checked, not which view it is.
        assertSame(DialogQuickEditBinding.inflate(inflater).actionText.parent.javaClass, android.widget.LinearLayout::class.java)
        val item = ItemTextBinding.inflate(inflater)
        // The layout's root is the text view itself, so both properties are the same object.
        assertSame(item.root, item.textView)
        val popup = PopupActionBinding.inflate(inflater)
        assertSame(popup.root, popup.recyclerView)
    }

    @Test
    fun accentLabelTextReadsOnTheAccent() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // commit writes synchronously, so the view created next reads the new tint.
        prefs.edit().putInt("tintColor", Color.rgb(20, 30, 90)).commit()
        // A dark tint gets white text.
        assertEquals(Color.WHITE, AccentBgTextView(context, null).currentTextColor)
        prefs.edit().putInt("tintColor", Color.rgb(250, 240, 160)).commit()
        // A pale tint gets black text.
        assertEquals(Color.BLACK, AccentBgTextView(context, null).currentTextColor)
    }
}
