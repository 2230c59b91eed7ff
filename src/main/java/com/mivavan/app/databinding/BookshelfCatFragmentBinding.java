/*
 * Implements ViewBinding with no bound views; getRoot always returns null.
 */
package com.mivavan.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BookshelfCatFragmentBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
