/*
 * Fragment base that inflates the given layout and, once the view exists, calls onFragmentCreated
 * and then observeLiveBus, in that order, so observers can rely on views the subclass has set up.
 */
package com.mivavan.app.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment

/** Base of the app's fragments: set up in [onFragmentCreated] once the view exists. */
abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {

    /**
     * Final, so subclasses cannot skip super or reorder the two hooks.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
        observeLiveBus()
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    open fun observeLiveBus() {}

    /** Handles a click on the fragment's menu; true when handled. */
    open fun onCompatOptionsItemSelected(item: MenuItem): Boolean = false
}
