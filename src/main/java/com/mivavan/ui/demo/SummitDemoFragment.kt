/*
 * Returns a ComposeView from onCreateView, which renders DemoFragmentContent as the fragment's
 * view.
 */
package com.mivavan.ui.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import summit.demo.DemoFragmentContent

/**
 * Hosts the Compose demo content inside a fragment.
 */
class SummitDemoFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it goes
            // away with each destroyed fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DemoFragmentContent() }
        }
    }
}
