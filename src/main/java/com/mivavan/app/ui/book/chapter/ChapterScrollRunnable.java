/*
 * Scrolls the fragment's chapter list to a chapter in one of two ways, chosen by kind. Kind 0
 * treats position as an adapter position and places that row a third of the list's height below
 * the top. Other kinds treat it as a chapter index: they search the adapter's models for the
 * ChapterTreeNode holding that chapter and scroll to where it was found.
 */
package com.mivavan.app.ui.book.chapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.utils.RecyclerViewUtilsKt;

import com.mivavan.app.data.entities.BookChapter;

import java.util.Iterator;
import java.util.List;

public final class ChapterScrollRunnable implements Runnable {
    public final int kind;
    public final ChapterFragment fragment;
    /**
     * For kind 0 this is an adapter position; for other kinds it is the BookChapter index to look
     * up.
     */
    public final int position;

    public ChapterScrollRunnable(ChapterFragment chapterFragment, int i, int i10) {
        this.kind = i10;
        this.fragment = chapterFragment;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int i10 = this.position;
        ChapterFragment chapterFragment = this.fragment;
        LinearLayoutManager linearLayoutManager = null;
        switch (i) {
            case 0:
                // Only a LinearLayoutManager offers scrollToPositionWithOffset, so any other
                // layout manager makes this kind do nothing.
                RecyclerView.LayoutManager layoutManager = chapterFragment.getBinding().chapterList.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                }
                if (linearLayoutManager != null) {
                    // The offset is height / 3 in whole pixels, so in a 900 px list the row sits
                    // 300 px below the top edge.
                    linearLayoutManager.scrollToPositionWithOffset(i10, chapterFragment.getBinding().chapterList.getHeight() / 3);
                }
                break;
            default:
                List modelList = RecyclerViewUtilsKt.getBindingAdapter(chapterFragment.getBinding().chapterList).getModels();
                if (modelList != null) {
                    Iterator it = modelList.iterator();
                    // i11 counts every model, including ones that are not ChapterTreeNodes or have
                    // no chapter, so it stays equal to the adapter position.
                    int i11 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            // Reaching the end without a match sets -1, which skips the scroll.
                            i11 = -1;
                            break;
                        }
                        Object next = it.next();
                        ChapterTreeNode chapterTreeNode = next instanceof ChapterTreeNode ? (ChapterTreeNode) next : null;
                        if (chapterTreeNode != null) {
                            BookChapter bookChapter = chapterTreeNode.getChapter();
                            // The first node whose chapter index equals position wins, and later
                            // duplicates are ignored. For example, with models [other, node(index
                            // 3), node(index 7)] and position 7, the search stops at i11 = 2.
                            if (bookChapter != null && bookChapter.getIndex() == i10) {
                                break;
                            }
                        }
                        i11++;
                    }
                    if (i11 >= 0) {
                        // scrollToPosition only brings the row into view, without the one-third
                        // offset that kind 0 uses.
                        chapterFragment.getBinding().chapterList.scrollToPosition(i11);
                        break;
                    }
                }
                break;
        }
    }
}
