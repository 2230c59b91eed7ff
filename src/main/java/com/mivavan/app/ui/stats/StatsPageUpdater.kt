/*
 * Chooses a stats query from the loaded page's URL, runs it through the fragment on the IO
 * dispatcher, and passes the resulting JSON to that page's update function. The day, week, month
 * or year is taken from the current time on each call.
 */
package com.mivavan.app.ui.stats

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class StatsPageUpdater(private val url: String?, private val fragment: ReadStatsFragment) {
    /**
     * Orchestrates data injection for stats pages.
     * The stats are loaded on the IO dispatcher and passed to the page's update function.
     */
    suspend fun update() {
        // With no URL no branch could match, so the call returns without querying.
        if (url == null) return
        
        // Branches are tested in order, so a URL containing several page names takes the first
        // match; a URL matching none does nothing.
        if (url.contains("daily.html")) {
            val todayDate = fragment.dateFormat.format(System.currentTimeMillis())
            val json = withContext(Dispatchers.IO) { fragment.getDayStatsJson(todayDate) }
            // The JSON is inserted directly as the JavaScript argument, and the typeof guard keeps
            // the script from throwing if the page lacks the function.
            evaluateScript("if(typeof updateDailyStats === 'function') { updateDailyStats($json); }")
        } else if (url.contains("weekly.html")) {
            // weekStart changes and returns this fresh Calendar, so the formatted date is this
            // week's Monday.
            val startDate = fragment.dateFormat.format(weekStart(Calendar.getInstance()).time)
            val json = withContext(Dispatchers.IO) { fragment.getWeekStatsJson(startDate) }
            evaluateScript("if(typeof updateWeeklyStats === 'function') { updateWeeklyStats($json); }")
        } else if (url.contains("monthly.html")) {
            val cal = Calendar.getInstance()
            val year = cal.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so adding one gives 1 for January through 12 for
            // December.
            val month = cal.get(Calendar.MONTH) + 1
            val json = withContext(Dispatchers.IO) { fragment.getMonthStatsJson(year, month) }
            evaluateScript("if(typeof updateMonthlyStats === 'function') { updateMonthlyStats($json); }")
        } else if (url.contains("yearly.html")) {
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val json = withContext(Dispatchers.IO) { fragment.getYearStatsJson(year) }
            evaluateScript("if(typeof updateYearlyStats === 'function') { updateYearlyStats($json); }")
        } else if (url.contains("total.html")) {
            val json = withContext(Dispatchers.IO) { fragment.getTotalStatsJson() }
            evaluateScript("if(typeof updateTotalStats === 'function') { updateTotalStats($json); }")
        }
    }

    companion object {
        /** Moves [cal] back to the Monday of its week (Calendar.SUNDAY is 1, MONDAY 2). */
        fun weekStart(cal: Calendar): Calendar = cal.apply {
            val day = get(Calendar.DAY_OF_WEEK)
            set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) - day + (if (day == Calendar.SUNDAY) -5 else 2))
        }
    }

    private fun evaluateScript(script: String) {
        // The null callback discards any value the script returns.
        fragment.activeWebView.evaluateJavascript(script, null)
    }
}
