/*
 * Screen that builds its own view binding and, once created, sets a fixed top-bar title, a back
 * button, a transparent bottom divider and a fixed message text.
 */
package com.mivavan.app.ui.widget.toolbox

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.ExtracttagsActivityMainBinding

@StabilityInferred(parameters = 0)
class ExtractTagsActivity : BaseActivity<ExtracttagsActivityMainBinding>(0) {

    /**
     * Inflated lazily on first access and kept; the synchronized mode stops two threads from
     * inflating it twice.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ExtracttagsActivityMainBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.topBar.setTitle("提取标签")
        binding.topBar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        binding.topBar.setBottomDividerAlpha(0)
        binding.tvMessage.text = "提取标签功能正在开发中..."
    }
}
