package com.mivavan.app.ui.ali

// The default branch of ClickHandler.onClick, split off ClickHandler.kt (join it back into its
// `when (kind)` once it compiles): lib.prefs.IconListPreference (and its IconDialog with onSelected)
// is in no file, and no caller builds a ClickHandler for an icon list preference.
/*
            else -> {
                // Every kind not listed above falls here, so an unknown kind is treated as an icon
                // preference choice and fails on the cast if the objects differ.
                target as IconListPreference.IconDialog
                extra as CharSequence
                target.onSelected?.invoke(extra.toString())
                // dismissAllowingStateLoss avoids an exception when the selection arrives after
                // the state was saved.
                target.dismissAllowingStateLoss()
            }
*/
