package com.mivavan.app.ui.widget

import android.os.Bundle
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.DuplicatefileActivityMainBinding
import delegates.BindingInitializer
import listeners.ViewClickListener

class DuplicateFileSearchActivity : BaseActivity<DuplicatefileActivityMainBinding>(0) {
    /**
     * Built on first access. SYNCHRONIZED makes concurrent first access create only one binding.
     */
    override val binding: DuplicatefileActivityMainBinding by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        BindingInitializer(this, 10)
    )

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.topBar.setTitle("搜索重复文件")

        binding.topBar.addLeftBackImageButton()
            .setOnClickListener (ViewClickListener(this,4))

        // Alpha 0 hides the top bar's bottom divider.
        binding.topBar.setBottomDividerAlpha(0)
    }

}
