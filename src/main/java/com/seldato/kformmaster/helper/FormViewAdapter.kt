package com.seldato.kformmaster.helper

import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter
import formbinding.FormViewFinder

class FormViewAdapter: RendererRecyclerViewAdapter() {
    init {
        // Every adapter built replaces the library's shared view-finder factory, so every row of
        // every form gets a FormViewFinder.
        registerViewFinder { FormViewFinder(it) }
    }
}
