/*
 * Stores the name with apply, which writes in the background; requireContext throws when the
 * fragment is not attached.
 */
package utils

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

/** Makes [catName] the bookshelf's current category (stored as "curCatName"). */
fun selectCat(fragment: Fragment, catName: String) {
    PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
        .putString("curCatName", catName).apply()
}
