package com.mivavan.app.ui.widget.toolbox

import app.util.SummitTheme

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.databinding.ExtractauthorsFragmentMainBinding

@StabilityInferred(parameters = 0)
class ExtractAuthorsFragment : BaseFragment(R.layout.extractauthors_fragment_main) {
    /**
     * Binds to the view already inflated from the layout id given to BaseFragment instead of
     * inflating a second copy.
     */
    private val binding by SummitTheme.createStateHolder(this) {
        ExtractauthorsFragmentMainBinding.bind(it)
    }

    override fun onFragmentCreated(view: View?, savedInstanceState: Bundle?) {
    }
}
