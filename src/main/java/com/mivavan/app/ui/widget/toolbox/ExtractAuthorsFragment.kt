/*
 * Fragment whose layout resource goes to BaseFragment and whose binding is bound to that layout's
 * view; onFragmentCreated does nothing, so the view stays as inflated.
 */
package com.mivavan.app.ui.widget.toolbox

import by.kirich1409.viewbindingdelegate.viewBinding

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.databinding.ExtractauthorsFragmentMainBinding

@StabilityInferred(parameters = 0)
class ExtractAuthorsFragment : BaseFragment(R.layout.extractauthors_fragment_main) {
    /**
     * Bound by the delegate to the fragment's root view, so it may only be read while that view is
     * alive.
     */
    private val binding by viewBinding(ExtractauthorsFragmentMainBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
    }
}
