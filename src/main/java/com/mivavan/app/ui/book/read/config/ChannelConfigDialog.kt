/*
 * Grid dialog for switching and ordering channel tags, either for reading ("read") or for the
 * bookshelf ("bookshelf"). The type is passed through fragment arguments and read back in
 * onFragmentCreated. It selects both the color source and the keys that loadChannels looks up.
 * onFragmentCreated sets up the grid adapter over the shared channels list with color holders and
 * the dialog itself, then fills the list. onStart sizes the window from the channel count.
 */
package com.mivavan.app.ui.book.read.config

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.DefaultDecoration
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.data.entities.Channel
import com.mivavan.app.databinding.CommonChannelConfigDialogBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import kotlin.jvm.internal.Ref
import by.kirich1409.viewbindingdelegate.viewBinding
import theme.ThemeColors

class ChannelConfigDialog() : BaseDialogFragment(R.layout.common_channel_config_dialog, true) {

    /**
     * Keeping the type in arguments, not only in the field, lets it survive fragment recreation,
     * which uses the no-argument constructor.
     */
    constructor(type: String) : this() {
        arguments = android.os.Bundle().apply {
            putString("type", type)
        }
    }

    var type: String = "read" // "read" 或 "bookshelf"
    /**
     * One shared list: the adapter displays it, loadChannels appends to it, onStart counts it, and
     * ChannelItemTouchCallback saves it.
     */
    val channels = ArrayList<Channel>()
    private var enabledNames = ArrayList<String>()
    var sortEnabled = false

    private val binding: CommonChannelConfigDialogBinding by viewBinding(CommonChannelConfigDialogBinding::bind)

    /**
     * Enabled names come first in their stored order, followed by every other name from the full
     * list as disabled. For example, all [A, B, C] with enabled [C, A] gives C and A enabled, then
     * B disabled. The list is appended to and never cleared. A null lookup throws at the !!, and
     * an unknown type adds nothing.
     */
    private fun loadChannels() {
        if (type=="read") {
            // 加载阅读频道
            val allNames = Channel.getChannelConfigByType(requireContext(), "allReadChannelNames", false)!!
            val enabledNamesFromPrefs = Channel.getChannelConfigByType(requireContext(), "enableReadChannelNames", false)!!

            enabledNames = ArrayList(enabledNamesFromPrefs)

            for (name in enabledNames) {
                channels.add(Channel(name, "", true, 15))
            }

            for (name in allNames) {
                if (!enabledNames.contains(name)) {
                    channels.add(Channel(name, "", false, 15))
                }
            }
        } else if (type=="bookshelf") {
            // 加载书架频道
            val allNames = Channel.getChannelConfigByType(requireContext(), "allBookshelfChannelNames", false)!!
            val enabledNamesFromPrefs = Channel.getChannelConfigByType(requireContext(), "enableBookshelfChannelNames", false)!!

            enabledNames = ArrayList(enabledNamesFromPrefs)

            for (name in enabledNames) {
                channels.add(Channel(name, "", true, 15))
            }

            for (name in allNames) {
                if (!enabledNames.contains(name)) {
                    channels.add(Channel(name, "", false, 15))
                }
            }
        }
        binding.recyclerView.models = channels
    }

    /**
     * Changes only the flag, the tvSort glyph and the tip text; nothing is saved here.
     */
    fun toggleSortMode() {
        sortEnabled = !sortEnabled
        binding.tvSort.text = if (sortEnabled) "\uea97" else "\uea4a"
        if (sortEnabled) {
            binding.tvTip.text = "点击可开关，拖动可排序"
        } else {
            binding.tvTip.text = "点击可打开，长按可编辑"
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // A missing argument falls back to "read". A type other than the two known ones keeps the
        // layout's default colors.
        type = arguments?.getString("type") ?: "read"
        if (type=="read") {
            binding.container.setBackgroundColor(ReadBookConfig.bgColorInMenu)
            binding.tvTip.setTextColor(ReadBookConfig.textColorInMenu)
            binding.tvSort.setTextColor(ReadBookConfig.textColorInMenu)
            binding.tvDone.setTextColor(ReadBookConfig.textColorInMenu)
        } else if (type=="bookshelf") {
            binding.container.setBackgroundColor(ThemeColors.backgroundColor(requireContext()))
            binding.tvTip.setTextColor(ThemeColors.textColor(requireContext()))
            binding.tvSort.setTextColor(ThemeColors.textColor(requireContext()))
            binding.tvDone.setTextColor(ThemeColors.textColor(requireContext()))
        }

        binding.tvTip.text = "点击打开，长按编辑"
        binding.tvTip.textSize = 13f
        binding.tvTip.setTypeface(null, Typeface.BOLD)

        binding.tvSort.text = "\uea4a"
        
        binding.tvSort.setOnClickListener {
            // 栏目增减和排序
            toggleSortMode()
        }

        binding.tvDone.setOnClickListener {
            // 完成编辑
            dismiss()
        }

        // Colors shared with the list setup
        val highlightColor = Ref.IntRef()
        // These IntRef holders go to ChannelTagAdapterSetup below. For "read" the colors come from
        // ReadBookConfig; otherwise they come from c.P, with a color resource as the last
        // argument.
        highlightColor.element = if (type=="read") ReadBookConfig.highlightColor else com.bumptech.glide.c.P(requireContext(), "tintColor", ContextCompat.getColor(requireContext(), R.color.md_blue_grey_500))
        val selectedColor = Ref.IntRef()
        selectedColor.element = if (type=="read") ReadBookConfig.bgColorSecondary else com.bumptech.glide.c.P(requireContext(), "bgColorSecondary", ContextCompat.getColor(requireContext(), R.color.md_light_primary_text))
        val unselectedColor = Ref.IntRef()
        unselectedColor.element = Color.WHITE
        val countColor = Ref.IntRef()
        // Outside "read", contentColor is used only when the context itself is a ReadBookActivity.
        countColor.element = if (type=="read") {
            ReadBookConfig.textColorInMenu
        } else {
            val context = requireContext()
            if (context is ReadBookActivity) ReadBookConfig.contentColor else com.bumptech.glide.c.P(context, "textColor", ContextCompat.getColor(context, R.color.white))
        }


        // The column count is the screen width divided by dpToPx(120), with a floor of 3. If that
        // value is 360 px, a 1080 px width gives 3 columns and a 2400 px width gives 6.
        var spanCount = (resources.displayMetrics.widthPixels / com.mivavan.app.utils.DisplayUtils.dpToPx(120).toInt())
        if(spanCount < 3) {
            spanCount = 3
        }
        
        val recyclerView = binding.recyclerView
        recyclerView.grid(spanCount)
        // Two decorations add setDivider(15) dividers, one between rows and one between columns.
        val horizontalDecoration = DefaultDecoration(recyclerView.context)
        horizontalDecoration.orientation = DividerOrientation.HORIZONTAL
        horizontalDecoration.setDivider(15)
        recyclerView.addItemDecoration(horizontalDecoration)
        val verticalDecoration = DefaultDecoration(recyclerView.context)
        verticalDecoration.orientation = DividerOrientation.VERTICAL
        verticalDecoration.setDivider(15)
        recyclerView.addItemDecoration(verticalDecoration)
        // The adapter must exist before loadChannels runs, because loadChannels assigns its models
        // to this RecyclerView's adapter.
        recyclerView.setup(
            ChannelTagAdapterSetup(unselectedColor, countColor, highlightColor, selectedColor, this)
        ).models = channels


        loadChannels()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // 设置窗口装饰视图的左右内边距
            val paddingPx = com.mivavan.app.utils.DisplayUtils.dpToPx(20f).toInt()
            window.decorView.setPadding(paddingPx, 0, paddingPx, 0)

            val lp = window.attributes
            lp.dimAmount = 0.5f
            lp.gravity = Gravity.CENTER
            window.attributes = lp

            // 计算对话框高度
            val columnCount = 3
            val itemHeight = com.mivavan.app.utils.DisplayUtils.dpToPx(40f) + com.mivavan.app.utils.DisplayUtils.dpToPx(5f)
            val rows = (channels.size + columnCount - 1) / columnCount // 向上取整得到行数
            val buttonHeight = com.mivavan.app.utils.DisplayUtils.dpToPx(48f)
            val padding = com.mivavan.app.utils.DisplayUtils.dpToPx(16f) * 2

            val totalHeight = (itemHeight * rows) + (buttonHeight + padding)

            // 设置窗口宽度为屏幕宽度的95%，高度为计算得出的高度
            window.setLayout(
                (resources.displayMetrics.widthPixels * 0.95f).toInt(),
                totalHeight.toInt()
            )
        }
    }
}
