/*
 * Shows a centred form with six colour rows for one theme, and each row's button opens a colour
 * picker whose result id names the theme field to change. The config arrives through fragment
 * arguments so it survives recreation. The form is built in onFragmentCreated once the view
 * exists. Window dimming and placement are reapplied in onStart, and ReadBookConfig is saved on
 * every dismiss.
 */
package com.mivavan.app.ui.theme

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.CommonFormSettingFragmentBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.help.config.ThemeConfig
import theme.ThemeColors
import dialogs.CloseUtils
import style.ButtonStyle
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.DialogUtils

/**
 * The empty primary constructor lets the framework re-create the dialog after a configuration
 * change or process death; callers use the secondary constructor.
 */
class ThemeEditDialog() : BaseDialogFragment(R.layout.common_form_setting_fragment, true) {


    constructor(config: ThemeConfig.Config?): this(){
        // The config goes into the arguments rather than straight into the field, because
        // arguments are kept when the fragment is re-created and are read back in
        // onFragmentCreated.
        val _args = Bundle()
        _args.putSerializable("config", config)
        arguments = _args
    }
    /**
     * 视图绑定
     */
    val binding by viewBinding { dialog: ThemeEditDialog ->
        CommonFormSettingFragmentBinding.bind(dialog.requireView())
    }


    /**
     * This is filled from the arguments in onFragmentCreated. It stays null when the dialog was
     * opened without a config, and then the picker tag falls back to id 0.
     */
    var config: ThemeConfig.Config? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after super.onDismiss, so the save happens however the dialog closes,
        // including by back press or by touching outside it.
        ReadBookConfig.save()
    }
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        // The safe cast gives null for a missing key or a value of another type instead of
        // throwing.
        config = args?.getSerializable("config") as? ThemeConfig.Config

        val formView = binding.formRecyclerView
        formView.setBackgroundColor(ThemeColors.backgroundColor(requireContext()))
        // Only the left and right padding are set to 16dp; the top and bottom padding from the
        // layout are kept.
        formView.setPadding(
            QMUIDisplayHelper.dpToPx(16),
            formView.paddingTop,
            QMUIDisplayHelper.dpToPx(16),
            formView.paddingBottom
        )

        // Rows can scroll through the padding area instead of being clipped at its edge.
        formView.clipToPadding = false

        val formBuilder = com.bumptech.glide.c.z(formView) { with(it) {
            setOnButtonClickListener(object : OnButtonClickListener<ButtonItem>{
                override fun onClick(item: ButtonItem, view: View, position: Int) {
                    // All six keys share this tag; the dialog id tells ThemeListActivity which
                    // colour the row edits (the secondary tint has no field, so it keeps id 0).
                    val name = "by___" + (config?.id ?: 0)
                    val colorPicker = DialogUtils.getColorPicker(name)
                    val fragmentManager = requireActivity().supportFragmentManager
                    // Row keys map to result ids as 1→3, 2→5, 3→1, 4→2, 5→4 and 6→0.
                    // ThemeListActivity.onColorSelected turns 3 into bgColor, 5 into textColor, 1
                    // into bgColorInMenu, 2 into textColorInMenu and 4 into tintColor, which
                    // matches each row's title.
                    if (item.key == 1){
                        colorPicker.tag = name
                        colorPicker.show(fragmentManager, name, this@ThemeEditDialog, 3)
                    }else if (item.key == 2){
                        colorPicker.tag = name
                        colorPicker.show(fragmentManager, name, this@ThemeEditDialog, 5)
                    }else if (item.key == 3){
                        colorPicker.tag = name
                        colorPicker.show(fragmentManager, name, this@ThemeEditDialog, 1)
                    }else if (item.key == 4){
                        colorPicker.tag = name
                        colorPicker.show(fragmentManager, name, this@ThemeEditDialog, 2)
                    }else if (item.key == 5){
                        colorPicker.tag = name
                        colorPicker.show(fragmentManager, name, this@ThemeEditDialog, 4)
                    }else if (item.key == 6){
                        colorPicker.tag = name
                        colorPicker.show(fragmentManager, name, this@ThemeEditDialog, 0)
                    }
                }
            })

            // These keys must stay in step with the branches in the click listener above. The row
            // titles read background colour, font colour, menu background colour, menu font
            // colour, primary tone and secondary tone.
            add(buttonItem(1, "").apply {
                title = "背景色"
                buttonText = "选择"
            })

            add(buttonItem(2, "").apply {
                title = "字体颜色"
                buttonText = "选择"
            })

            add(buttonItem(3, "").apply {
                title = "菜单背景色"
                buttonText = "选择"
            })

            add(buttonItem(4, "").apply {
                title = "菜单字体颜色"
                buttonText = "选择"
            })

            add(buttonItem(5, "").apply {
                title = "主色调"
                buttonText = "选择"
            })

            add(buttonItem(6, "").apply {
                title = "辅色调"
                buttonText = "选择"
            })
        } }
        formBuilder.setFormStyle(ButtonStyle(formBuilder).style)

    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the dialog becomes visible, so these settings are reapplied every
        // time. With no dialog or no window, nothing is changed.
        this.dialog?.let {
            val window = it.window ?: return@let
            // A transparent window background and zero decor padding let the layout's own
            // background and edges define the visible card.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            val params = window.attributes
            params.apply {
                dimAmount = 0.3f
                gravity = Gravity.CENTER
            }
            // The changed attributes object must be assigned back, or the window will not apply
            // the new dim amount and gravity.
            window.attributes = params
            CloseUtils.setLayoutRatio(this, 0.5f)
        }
    }
}
