/*
 * Handles editor actions on the search header. The search action stores the field's text as the
 * view model's search keyword, hides the soft keyboard and shows the cancel text; other actions
 * are not handled here.
 */
package com.mivavan.app.ui.bookcat;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mivavan.app.databinding.CommonSearchHeaderBinding;
import com.mivavan.app.utils.ViewUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BookCatFragment fragment;
    public final CommonSearchHeaderBinding binding;

    public SearchEditorActionListener(BookCatFragment bookCatFragment, CommonSearchHeaderBinding commonSearchHeaderBinding) {
        fragment = bookCatFragment;
        binding = commonSearchHeaderBinding;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false leaves any other action to the default handling.
            return false;
        }
        BookCatViewModel viewModel = fragment.getViewModel();
        // The text is stored as typed, with no trimming and no check for emptiness.
        String text = textView.getText().toString();
        viewModel.getSearchKeyword().setValue(text);
        ViewUtils.hideSoftInput(textView);
        binding.cancelText.setVisibility(View.VISIBLE);
        // Returning true marks the search action as consumed.
        return true;
    }
}
