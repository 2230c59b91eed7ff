/*
 * Hosts the duplicate file search screen. It inflates its binding lazily and only sets up the top
 * bar: the title, a back button that calls onBackPressed, and a hidden bottom divider.
 */
package com.mivavan.app.ui.widget

import android.os.Bundle
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.DuplicatefileActivityMainBinding

class DuplicateFileSearchActivity : BaseActivity<DuplicatefileActivityMainBinding>(0) {
    override val binding: DuplicatefileActivityMainBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DuplicatefileActivityMainBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.topBar.setTitle("搜索重复文件")

        binding.topBar.addLeftBackImageButton()
            .setOnClickListener { onBackPressed() }

        binding.topBar.setBottomDividerAlpha(0)
    }

}
