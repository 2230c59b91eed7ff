package com.mivavan.app.base

import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModel
import common.ThemeMode

/**
 * 带有ViewModel的基类
 */
abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel>(
    initLayoutType: Int = 31,
) : BaseActivity<VB>(ThemeMode.Auto, ThemeMode.Auto, (initLayoutType and 0x10) != 0){

}
