/*
 * Handles two buttons of TextSearchActivity, chosen by kind. Kind 0 closes the activity, and any
 * other kind drives the two-press replace flow on the etReplace field. The replace press checks,
 * in order, that the search query is not empty, that a book is loaded and that its URL ends in
 * ".txt". It then hands the query, the replacement, and the regex and case options to
 * ChapterRepository.replaceContent. Progress and errors are shown as text in tvSearchCount.
 */
package com.mivavan.app.ui.book.searchContent;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mivavan.app.data.entities.Book;
import com.mivavan.app.model.ChapterRepository;

import appcontext.AppContextProvider;

import kotlin.text.StringsKt;

import logging.AppLogger;

public final class SearchReplaceClickListener implements View.OnClickListener {
    public final int kind;
    public final TextSearchActivity activity;

    public SearchReplaceClickListener(TextSearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        TextSearchActivity textSearchActivity = this.activity;
        switch (kind) {
            case 0:
                textSearchActivity.finish();
                break;
            default:
                // The first press only reveals the replace field and shows the
                // keyboard; the second press performs the replacement.
                if (textSearchActivity.getBinding().etReplace.getVisibility() == View.GONE) {
                    textSearchActivity.getBinding().etReplace.setVisibility(View.VISIBLE);
                    EditText replaceInput = textSearchActivity.getBinding().etReplace;
                    // Focus is requested first, so the keyboard shown next is attached to
                    // etReplace. The service result is cast without a null check.
                    replaceInput.requestFocus();
                    Object systemService = AppContextProvider.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    ((InputMethodManager) systemService).showSoftInput(replaceInput, InputMethodManager.SHOW_FORCED);
                    // The label changes to show the next press will replace. The check above
                    // decides by the field's visibility, not by this text.
                    textSearchActivity.getBinding().tvReplace.setText("确认替换");
                } else {
                    // An empty replacement is allowed; only an empty query stops the replace.
                    String query = textSearchActivity.getSearchView().getQuery().toString();
                    String replaceText = textSearchActivity.getBinding().etReplace.getText().toString();
                    if (query.length() == 0) {
                        textSearchActivity.getBinding().tvSearchCount.setText("请先输入搜索内容");
                    } else {
                        Book book = textSearchActivity.getViewModel().getBook();
                        // With no book loaded nothing happens, and the replace field stays open.
                        if (book != null) {
                            // Case is ignored, so a URL ending in ".TXT" also passes.
                            if (!StringsKt.endsWith(book.getBookUrl(), ".txt", true)) {
                                textSearchActivity.getBinding().tvSearchCount.setText("替换只支持TXT文件");
                            } else {
                                try {
                                    // The field is hidden and the label reset before the replace
                                    // runs, so they stay reset even when replaceContent throws.
                                    textSearchActivity.getBinding().tvSearchCount.setText("正在执行全文替换...");
                                    textSearchActivity.getBinding().etReplace.setVisibility(View.GONE);
                                    textSearchActivity.getBinding().tvReplace.setText("替换");
                                    ChapterRepository chapterRepository = ChapterRepository.INSTANCE;
                                    boolean isRegex = textSearchActivity.isRegex();
                                    boolean caseSensitive = textSearchActivity.getCaseSensitive();
                                    // replaceContent has the reader split the chapters again and
                                    // reload them, so it shows the replaced text. A load here, on the
                                    // chapter bounds from before, left it showing the chapter cut.
                                    chapterRepository.replaceContent(query, replaceText, isRegex, caseSensitive);

                                    // The search runs again with the query once the reader has
                                    // split the chapters again ("upChapterList").
                                    textSearchActivity.getBinding().tvSearchCount.setText("替换完成，正在重新搜索...");
                                } catch (Exception e) {
                                    // The exception message is shown to the user, and the full
                                    // exception is logged at Log.INFO.
                                    textSearchActivity.getBinding().tvSearchCount.setText("替换失败: " + e.getMessage());

                                    AppLogger logger = AppLogger.INSTANCE;
                                    AppLogger.log("全文替换出错\n" + e.getLocalizedMessage(), e, Log.INFO);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
