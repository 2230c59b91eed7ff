package com.mivavan.app.ui.book.chapter

import com.drake.brv.BindingAdapter
import com.mivavan.app.R

class ChapterResplitAdapterSetup(val G : Int, val A : Int, val L : Int, val D : Int, val dialog: ChapterResplitDialog) : Function2<Any, Any, Any> {
    override fun invoke(pp1: Any, rv: Any): Any {
        val adapter = pp1 as BindingAdapter

        // 0x200 is java.lang.reflect.Modifier.INTERFACE, so an interface type is registered in k
        // and a class type in j.
        if(RegexRuleItem::class.java.modifiers and 0x200 != 0)adapter.k.put(RegexRuleItem::class, ReadMenuPageAction(R.layout.chapter_resplit_dialog_item))
        else adapter.j.put(RegexRuleItem::class, ChapterResplitLayoutBinder(R.layout.chapter_resplit_dialog_item))

        adapter.d = ResplitItemBinder(G, A, L, D)
        // Sets the click handler for views with id ll_root in each item.
        adapter.l(intArrayOf(R.id.ll_root), androidx.compose.runtime.snapshots.c(dialog, 4))

        return Unit
    }
}
