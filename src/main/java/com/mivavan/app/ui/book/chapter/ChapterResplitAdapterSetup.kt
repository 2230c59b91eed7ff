package com.mivavan.app.ui.book.chapter

import com.drake.brv.BindingAdapter
import com.mivavan.app.R

class ChapterResplitAdapterSetup(val G : Int, val A : Int, val L : Int, val D : Int, val dialog: ChapterResplitDialog) : (Any, Any) -> Unit {
    override fun invoke(pp1: Any, rv: Any) {
        val adapter = pp1 as BindingAdapter

        adapter.addType<RegexRuleItem>(R.layout.chapter_resplit_dialog_item)

        adapter.onBind(ResplitItemBinder(G, A, L, D))
        // A tap on a rule (the view with id ll_root) hands it to the dialog's handler and closes
        // the dialog.
        adapter.onClick(R.id.ll_root) {
            dialog.rulesAdapter?.invoke(getModel<RegexRuleItem>())
            dialog.dismiss()
        }

    }
}
