package com.mivavan.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class Item1lineTextAndDelBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
