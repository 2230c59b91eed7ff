/*
 * Shows a dialog fragment tagged by its class name; an anonymous class has no simpleName, so its
 * tag is null.
 */
package com.mivavan.app.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Shows [dialogFragment] over this activity, tagged with its class name. */
fun FragmentActivity.showDialogFragment(dialogFragment: DialogFragment) {
    dialogFragment.show(supportFragmentManager, dialogFragment::class.simpleName)
}
