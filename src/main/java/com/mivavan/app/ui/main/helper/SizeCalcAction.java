/*
 * Starts a background share job for a list of files behind a "calculating file size" tip dialog,
 * with the job chosen by kind: 0 runs ShareBooksTask, and any other value runs ShareBookCatsJob.
 * Both paths first build the dialog from the host helper's activity on the calling thread. They
 * then launch a coroutine on the IO dispatcher in that activity's lifecycle scope and pass it the
 * files, the dialog and the helper.
 */
package com.mivavan.app.ui.main.helper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;

import functions.NoArgAction;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

public final class SizeCalcAction implements NoArgAction {
    public final int kind;
    public final BookPackHelper host;
    public final ArrayList files;

    public SizeCalcAction(BookPackHelper bookPackHelper, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.host = bookPackHelper;
        this.files = arrayList;
    }

    @Override
    public final Object invoke() {
        // The two branches differ only in the job they run. create() builds the dialog without
        // showing it, and the job receives it as an argument.
        switch (this.kind) {
            case 0:
                BookPackHelper booksHelper = this.host;
                FragmentActivity activity = booksHelper.getActivity();
                QMUITipDialog booksDialog = new QMUITipDialog.Builder(activity)
                        .setIconType(1)
                        .setTipWord("正在计算文件大小...")
                        .create();
                // Launching in the activity's lifecycle scope cancels the job when the activity is
                // destroyed. The call returns at once without waiting for the job to finish.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(activity),
                        Dispatchers.getIO(),
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> new ShareBooksTask(this.files, booksDialog, booksHelper).invoke(continuation)
                );
                break;
            default:
                BookPackHelper catsHelper = this.host;
                FragmentActivity activity2 = catsHelper.getActivity();
                QMUITipDialog catsDialog = new QMUITipDialog.Builder(activity2)
                        .setIconType(1)
                        .setTipWord("正在计算文件大小...")
                        .create();
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(activity2),
                        Dispatchers.getIO(),
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> new ShareBookCatsJob(this.files, catsHelper, catsDialog).share(continuation)
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
