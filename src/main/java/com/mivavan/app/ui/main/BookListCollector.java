/*
 * Takes each emitted book list and hands it to MainActivity.showShelfItems on the UI thread. It
 * logs the item count, the time spent on that update and the total time since startTime.
 */
package com.mivavan.app.ui.main;

import android.util.Log;
import java.util.List;

import kotlin.coroutines.Continuation;
import strings.StringUtils;
import kotlinx.coroutines.flow.FlowCollector;
import logging.AppLogger;
import kotlin.Unit;

public final class BookListCollector implements FlowCollector {
    public final MainActivity $activity;
    /**
     * A start time in System.currentTimeMillis milliseconds, supplied by the creator; the total
     * logged duration is measured from it.
     */
    public final long $startTime;

    public BookListCollector(MainActivity mainActivity, long startTime) {
        this.$activity = mainActivity;
        this.$startTime = startTime;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.log("开始更新UI，项目数: " + list.size(), null, Log.INFO);
        final MainActivity mainActivity = this.$activity;
        // Applies the collected list on the UI thread
        mainActivity.runOnUiThread(() -> mainActivity.showShelfItems(list));
        // runOnUiThread runs the action at once only when already on the UI thread. From any other
        // thread it is queued, so this figure then covers only the posting.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        long currentTimeMillis3 = System.currentTimeMillis() - this.$startTime;
        StringBuilder message = StringUtils.builderOf("UI更新耗时: ", currentTimeMillis2, "ms, initBooksData总耗时: ");
        AppLogger.log(StringUtils.appendAndBuild(currentTimeMillis3, "ms", message), null, Log.INFO);
        // Returns Unit straight away, so emit never suspends.
        return Unit.INSTANCE;
    }
}
