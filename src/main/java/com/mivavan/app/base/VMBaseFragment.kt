/*
 * Base fragment typed by a ViewModel, passing 0 to BaseFragment.
 */
package com.mivavan.app.base

import androidx.lifecycle.ViewModel

abstract class VMBaseFragment<VM : ViewModel> protected constructor() : BaseFragment(0) {
}
