/*
 * Lists the saved themes in a two-column grid with a bottom bar for creating a theme, choosing day
 * or night mode and resetting to defaults. It also acts as the colour-picker listener that writes
 * picked colours into the theme being edited. Card rendering, bottom-bar actions and back handling
 * are handed to ThemeListHandler objects, each told apart by an action number. selectedConfig must
 * be set before a picker is shown, because onColorSelected writes only into it and then passes it
 * to ThemeConfig.upConfig. refreshThemes reloads the grid from ThemeConfig.configList after a
 * change.
 */
package com.mivavan.app.ui.theme

import app.ui.click.ClickDispatcher
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.drake.brv.DefaultDecoration
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.ThemelistActivityBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.help.config.ThemeConfig
import com.mivavan.app.utils.ColorPalette
import com.mivavan.app.utils.setEdgeEffectColor
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import theme.ThemeColors
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import app.ui.overlay.BottomMenuItem

class ThemeListActivity:
    BaseActivity<ThemelistActivityBinding>(0),
    ColorPickerDialogListener {
    companion object {
        const val defaultIndex = 0
    }
    /**
     * This is the theme that picked colours are written to. createNewTheme sets it before the edit
     * dialog opens, and while it is null every colour result is ignored.
     */
    var selectedConfig: ThemeConfig.Config? = null
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ThemelistActivityBinding.inflate(layoutInflater)
    }

    /**
     * This holds a copy, so the adapter does not share the list object kept in ThemeConfig.
     */
    var themeList = arrayListOf<ThemeConfig.Config>()

    fun refreshThemes() {
        // ArrayList(...) copies the list of entries, but the Config objects themselves are shared
        // with ThemeConfig; the new list is then handed to the adapter.
        themeList = ArrayList(ThemeConfig.configList)
        binding.themeRecycler.models = themeList

    }

    override fun onDialogDismissed(dialogId: Int) {}

    override fun onColorSelected(dialogId: Int, color: Int) {
        val cfg = selectedConfig ?: return
        // The dialog ids come from ThemeEditDialog's rows. For example, picking pure red on the
        // background row arrives as id 3 and stores ColorPalette.toHexString(0xFFFF0000) in
        // bgColor. An id outside 1 to 5 changes no field, but the config is still passed to
        // upConfig.
        when (dialogId) {
            1 -> {
                cfg.bgColorInMenu = ColorPalette.toHexString(color)
            }
            2 -> {
                cfg.textColorInMenu = ColorPalette.toHexString(color)
            }
            3 -> {
                cfg.bgColor = ColorPalette.toHexString(color)
            }
            4 -> {
                cfg.tintColor = ColorPalette.toHexString(color)
            }
            5 -> {
                cfg.textColor = ColorPalette.toHexString(color)
            }
        }
        selectedConfig?.let { ThemeConfig.upConfig(it, this) }
    }

    override fun observeLiveBus() {

        // The observer is tied to this activity's lifecycle, so it stops receiving once the
        // activity is destroyed; the message text itself is ignored.
        LiveEventBus.get("RECREATE", String::class.java).observe(this, { msg ->
            recreate()
        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // 设置 ActionBar 返回键
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.bottomBar.setBackgroundColor(ThemeColors.bottomBackgroundColor(this))

        binding.bottomBar.onlyShowTopDivider(0, 0, 1,
            com.bumptech.glide.c.P(this, "separatorColor", ContextCompat.getColor(this, R.color.white)))

        binding.topBar.removeAllLeftViews()
        binding.topBar.removeAllRightViews()

        // 添加返回按钮
        binding.topBar.addLeftBackImageButton().apply {
            // The back arrow is tinted with the menu text colour from ReadBookConfig.
            setColorFilter(ReadBookConfig.textColorInMenu)
            setOnClickListener(ClickDispatcher(this@ThemeListActivity, 21))
        }
        binding.topBar.setTitle("皮肤管理")
        setupNavigationBarColor()

        val themeRecycler = binding.themeRecycler
        themeRecycler.setEdgeEffectColor(ThemeColors.accentColor(this))

        // The grid has two columns. The 16dp padding below and the 16-unit horizontal and vertical
        // dividers space the cards on every side.
        themeRecycler.layoutManager = HoverGridLayoutManager(this, 2)

        themeRecycler.setPadding(
            QMUIDisplayHelper.dpToPx(16),
            QMUIDisplayHelper.dpToPx(16),
            QMUIDisplayHelper.dpToPx(16),
            QMUIDisplayHelper.dpToPx(16)
        )

        themeRecycler.addItemDecoration(
            DefaultDecoration(themeRecycler.context).apply {
                orientation = DividerOrientation.HORIZONTAL
                setDivider(16)
            }
        )

        themeRecycler.addItemDecoration(
            DefaultDecoration(themeRecycler.context).apply {
                orientation = DividerOrientation.VERTICAL
                setDivider(16)
            }
        )

        // Cards can scroll under the padding instead of being clipped at it.
        themeRecycler.clipToPadding = false

        themeRecycler.setup {
            addType<ThemeConfig.Config>(R.layout.themelist_item)

            // actionType 3 falls into the handler's else branch, so each bind runs handleDefault
            // with the view holder.
            onBind(ThemeListHandler(this@ThemeListActivity, 3))
            onClick(R.id.ll_root, R.id.qb_accentColorButton, block = ThemeListLambda(this@ThemeListActivity, 1))
        }.models = themeList


        // This replaces the empty starting list with a fresh copy of the saved themes.
        refreshThemes()

        // Clearing the bar first means it holds only the three items added below.
        binding.bottomBar.removeAllViews()



        binding.bottomBar.visibility = View.VISIBLE

        // With actionType 2 the handler casts its argument to String and compares it with exactly
        // these titles. Renaming a title here needs the same change in handleOverlayAction.
        val btns = listOf("新建皮肤", "深色/浅色", "恢复默认")

        for (s in btns) {
            val v = BottomMenuItem(this).apply {
                setTitle(s)
                textColor = com.bumptech.glide.c.P(this@ThemeListActivity, "textColor",
                    ContextCompat.getColor(this@ThemeListActivity, R.color.white))
                onItemClick = ThemeListHandler(this@ThemeListActivity, 2)
            }.createView(binding.bottomBar)

            binding.bottomBar.addView(v)
        }


        // 添加OnBackPressedCallback处理返回按钮
        onBackPressedDispatcher.addCallback(this, onBackPressed = ThemeListHandler(this@ThemeListActivity, 1))
    }

}
