/*
 * Runs the wrapped action on every menu click and always reports it handled.
 */
package app.ui.listeners

import functions.NoArgAction
import android.view.MenuItem

class MenuClickListener(val action: NoArgAction) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(it: MenuItem): Boolean {
        action()
        return true
    }
}
