/*
 * Screen that inflates its own view binding and, once created, gives the top bar a fixed title, a
 * back button and no divider, then shows one fixed message line.
 */
package com.mivavan.app.ui.widget.toolbox

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.BatchrenameActivityMainBinding

@StabilityInferred(parameters = 0)
class BatchRenameActivity : BaseActivity<BatchrenameActivityMainBinding>(0) {

    /**
     * Inflated on first access and then reused; the synchronized lazy allows only one inflation
     * even under concurrent access.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BatchrenameActivityMainBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.topBar.setTitle("批量重命名")
        binding.topBar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        binding.topBar.setBottomDividerAlpha(0)
        binding.tvMessage.text = "批量重命名功能正在开发中..."
    }
}
