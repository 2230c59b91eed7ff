/*
 * Supplies two lazily run actions for FileListFragment, picked by kind. Kind 0 yields the path
 * passed in the fragment's arguments. Every other kind hands a FileListLoadTask for the view
 * model's current path to e0_2.w. The result comes back as Object: a String for kind 0 and Unit
 * otherwise.
 */
package com.mivavan.app.ui.system.storage;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;

import com.mivavan.app.ui.file.MathFunction;

import functions.NoArgAction;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.n0_2;

import core.Unit;

public final class FileListFragmentAction implements NoArgAction {
    public final int kind;
    public final FileListFragment fragment;
    public FileListFragmentAction(FileListFragment fragment, int kind) { this.kind = kind; this.fragment = fragment; }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object res;
        FileListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                MathFunction companion = FileListFragment.fileListHelper;
                BaseBundle arguments = fragment.getArguments();
                // Missing arguments and a missing key_path entry both end as an empty string, so
                // kind 0 never returns null.
                String res2 = (arguments == null) ? null : arguments.getString("key_path");
                if (res2 == null) {
                    res2 = "";
                }
                res = res2;
                break;
            default:
                MathFunction companion2 = FileListFragment.fileListHelper;
                FileListViewModel viewModel = fragment.getViewModel();
                FileListCallback callback = new FileListCallback(fragment, 4);
                String path = viewModel.path;
                // When the view model has no path, no task is built and the call is skipped. The
                // action still returns Unit.
                if (path != null) {
                    e0_2.w(ViewModelKt.getViewModelScope(viewModel), n0_2.b, null, new FileListLoadTask(path, callback, null), 2);
                }
                res = Unit.INSTANCE;
        }
        return res;
    }
}
