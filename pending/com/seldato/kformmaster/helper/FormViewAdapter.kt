package com.seldato.kformmaster.helper

import provider.EmptyLocalProvider
import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter
import dialog.DialogUtils

class FormViewAdapter: RendererRecyclerViewAdapter() {
    init {
        // Every adapter built replaces the shared provider in DialogUtils, so the last one created
        // sets it for all.
        DialogUtils.emptyLocalProvider = EmptyLocalProvider()
    }
}
