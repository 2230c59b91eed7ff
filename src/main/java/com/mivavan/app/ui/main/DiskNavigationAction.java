/*
 * Starts one of three activities from a BookshelfMenuFragment. Type 0, type 1 and any other value
 * each map to a different activity class, and each one is launched with the fragment's context.
 */
package com.mivavan.app.ui.main;

import android.content.Intent;

import com.mivavan.app.ui.ali.AliDiskActivity;
import com.mivavan.app.ui.baidu.BaiduDiskActivity;
import com.mivavan.app.ui.oneonefive.OneOneFiveActivity;

import functions.NoArgAction;

public final class DiskNavigationAction implements NoArgAction {
    public final int type;
    public final BookshelfMenuFragment fragment;

    public DiskNavigationAction(BookshelfMenuFragment bookshelfMenuFragment, int type) {
        this.type = type;
        this.fragment = bookshelfMenuFragment;
    }

    @Override // functions.NoArgAction
    public final Object invoke() {
        int type = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        BookshelfMenuFragment bookshelfMenuFragment = this.fragment;
        switch (type) {
            case 0:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so invoke must run while the fragment is attached.
                bookshelfMenuFragment.startActivity(new Intent(bookshelfMenuFragment.requireContext(), (Class<?>) AliDiskActivity.class));
                return unit;
            case 1:
                bookshelfMenuFragment.startActivity(new Intent(bookshelfMenuFragment.requireContext(), (Class<?>) OneOneFiveActivity.class));
                return unit;
            // Any type other than 0 or 1, negative values included, falls through to this
            // activity.
            default:
                bookshelfMenuFragment.startActivity(new Intent(bookshelfMenuFragment.requireContext(), (Class<?>) BaiduDiskActivity.class));
                return unit;
        }
    }
}
