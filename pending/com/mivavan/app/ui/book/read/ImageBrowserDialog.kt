/*
 * Shows the image named by the "src" argument in a dialog, loading it into the photo view once the
 * fragment is created, and switches the dialog window to a stable full-screen layout each time the
 * dialog starts.
 */
package com.mivavan.app.ui.book.read

import android.os.Bundle
import android.view.View
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.ReadImageDialogBinding

/** 图片浏览弹窗 */
class ImageBrowserDialog constructor() :
    BaseDialogFragment(0, false) {

    private val binding by viewBinding(ReadImageDialogBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getString("src")?.let { src ->
            binding.photoView.load(src)
        }
    }

    override fun onStart() {
        super.onStart()
        // A null dialog or window skips this step, leaving the window's system UI flags as they
        // were.
        dialog?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
