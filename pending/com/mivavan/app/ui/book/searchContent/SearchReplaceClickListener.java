package com.mivavan.app.ui.book.searchContent;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import com.mivavan.app.data.entities.Book;
import com.mivavan.app.model.ChapterRepository;

import appcontext.AppContextProvider;

import kotlin.text.y;

import kotlinx.coroutines.e0_2;

import logging.AppLogger;

/**
 * Kind 0 closes the search screen; any other kind drives the two-step replace button.
 */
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
                // 8 is View.GONE. The first press only reveals the replace field and shows the
                // keyboard; the second press performs the replacement.
                if (textSearchActivity.getBinding().editReplace.getVisibility() == 8) {
                    textSearchActivity.getBinding().editReplace.setVisibility(View.VISIBLE);
                    EditText replaceInput = textSearchActivity.getBinding().editReplace;
                    replaceInput.requestFocus();
                    Object systemService = AppContextProvider.getAppContext().getSystemService("input_method");
                    ((InputMethodManager) systemService).showSoftInput(replaceInput, 2);
                    textSearchActivity.getBinding().btnReplace.setText("确认替换");
                } else {
                    String query = textSearchActivity.getSearchView().getQuery().toString();
                    String replaceText = textSearchActivity.getBinding().editReplace.getText().toString();
                    // An empty query stops the replacement, but an empty replacement text is
                    // allowed and deletes matches.
                    if (query.length() == 0) {
                        textSearchActivity.getBinding().tvStatus.setText("请先输入搜索内容");
                    } else {
                        Book book = textSearchActivity.getViewModel().book;
                        if (book != null) {
                            // The book URL suffix is compared case-insensitively, so ".TXT" also
                            // passes.
                            if (!y.d0(book.getBookUrl(), ".txt", true)) {
                                textSearchActivity.getBinding().tvStatus.setText("替换只支持TXT文件");
                            } else {
                                try {
                                    textSearchActivity.getBinding().tvStatus.setText("正在执行全文替换...");
                                    // The input is hidden and the button label is reset before the
                                    // replacement, so the UI is back in its first step even if the
                                    // replacement throws.
                                    textSearchActivity.getBinding().editReplace.setVisibility(View.GONE);
                                    textSearchActivity.getBinding().btnReplace.setText("替换");
                                    ChapterRepository chapterRepository = ChapterRepository.INSTANCE;
                                    boolean isRegex = textSearchActivity.isRegex;
                                    boolean ignoreCase = textSearchActivity.ignoreCase;
                                    ChapterRepository.replaceAll(query, replaceText, isRegex, ignoreCase);

                                    // The current chapter is reloaded so the reader shows the
                                    // replaced text.
                                    ChapterRepository.loadContent(chapterRepository, ChapterRepository.currentChapterIndex, false, null, 10);

                                    textSearchActivity.getBinding().tvStatus.setText("替换完成，正在重新搜索...");

                                    // The search is rerun with the same query so the results
                                    // reflect the replaced content.
                                    e0_2.w(LifecycleOwnerKt.getLifecycleScope(textSearchActivity), null, null, new SearchAgainTask(textSearchActivity, query, null), 3);
                                } catch (Exception e) {
                                    textSearchActivity.getBinding().tvStatus.setText("替换失败: " + e.getMessage());

                                    AppLogger logger = AppLogger.INSTANCE;
                                    AppLogger.log("全文替换出错\n" + e.getLocalizedMessage(), e, 4);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
