package com.mivavan.app.ui.bookcat;

import android.view.KeyEvent;
import android.widget.TextView;

import com.mivavan.app.databinding.CommonSearchHeaderBinding;
import com.mivavan.app.utils.ViewUtils;

/**
 * Starts a search from the keyboard's search action and shows the cancel control.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BookCatFragment fragment;
    public final CommonSearchHeaderBinding binding;

    public SearchEditorActionListener(BookCatFragment bookCatFragment, CommonSearchHeaderBinding commonSearchHeaderBinding) {
        fragment = bookCatFragment;
        binding = commonSearchHeaderBinding;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 即 EditorInfo.IME_ACTION_SEARCH
        if (i != 3) {
            // Returning false lets the system handle every other editor action.
            return false;
        }
        BookCatViewModel viewModel = fragment.getViewModel();
        String text = textView.getText().toString();
        // The query is pushed before the keyboard hides. The text may be empty and is passed as
        // is.
        viewModel.getSearchKeyword().setValue(text);
        ViewUtils.hideSoftInput(textView);
        // 0 is View.VISIBLE.
        binding.cancelText.setVisibility(0);
        return true;
    }
}
