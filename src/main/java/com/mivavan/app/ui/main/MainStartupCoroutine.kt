/*
 * Runs the main screen's startup sequence behind a gate shown as a beta notice dialog. The gate
 * suspends on a continuation that resumes with true at once when privacyPolicyOk is stored;
 * otherwise the dialog decides, with agreement handled by PrivacyAgreeListener. Only when the gate
 * yields true do the later steps run: version check, timed recycle-bin cleanup, book folder sync,
 * and reopening the last read book.
 */
package com.mivavan.app.ui.main

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextProvider
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.mivavan.app.data.appDb
import com.mivavan.app.help.config.LocalPreferences
import util.CloseUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import dialog.DialogUtils

/**
 * The notice text comes from html/beta.html: body content only, with script, style, comments and
 * tags stripped, common entities unescaped and blank lines dropped. Rejecting dismisses the dialog
 * and finishes the activity without resuming, so no later step runs. Cleanup runs once more than
 * 86,400,000 ms (24 hours) have passed since the stored run time. Each timed step sits in
 * runCatching so a failure does not stop the rest, and the last book reopens only on a fresh
 * start, not on restore.
 */
internal suspend fun mainStartupCoroutine(activity: MainActivity, savedInstanceState: Bundle?) { if (suspendCoroutine<Boolean> { cont -> if (LocalPreferences.instance.prefs.getBoolean("privacyPolicyOk", false)) { cont.resume(true); return@suspendCoroutine }; val htmlContent = String(com.mivavan.app.utils.CommonUtils.readAndClose(activity.assets.open("html/beta.html")), Charsets.UTF_8); val bodyContent = Regex("<body[^>]*>(.*?)</body>", setOf(RegexOption.DOT_MATCHES_ALL)).find(htmlContent)?.groupValues?.get(1) ?: htmlContent; val cleanedContent = Regex("<!--.*?-->", setOf(RegexOption.DOT_MATCHES_ALL)).replace(Regex("<(script|style)[^>]*>.*?</\\1>", setOf(RegexOption.DOT_MATCHES_ALL)).replace(bodyContent, ""), "").replace(Regex("<[^>]*>"), "").replace(Regex("&nbsp;"), " ").replace(Regex("&lt;"), "<").replace(Regex("&gt;"), ">").replace(Regex("&amp;"), "&").replace(Regex("&quot;"), "\"").replace(Regex("&#39;"), "'").replace(Regex("\r\n"), "\n").replace(Regex("\n{3,}"), "\n\n"); val plainText = cleanedContent.split("\n").map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n").trim(); QMUIDialog.MessageDialogBuilder(activity).setTitle("内测版须知").setMessage(plainText).addAction("拒绝") { dialog, _ -> dialog.dismiss(); activity.finish() }.addAction("同意", PrivacyAgreeListener(activity, cont)).show() }) { activity.checkAppVersion(); activity.lifecycleScope.launch { noOpCoroutine() }; runCatching { val lastCleanup = com.bumptech.glide.c.Q(activity, "recycle_bin_cleanup_last_run"); val now = System.currentTimeMillis(); if (now - lastCleanup > 86400000L) { CloseUtils.clearRecycleBin(); com.bumptech.glide.c.f0(activity, "recycle_bin_cleanup_last_run", now) } }; runCatching { val lastSync = com.bumptech.glide.c.Q(activity, "book_folder_sync_last_run"); val now = System.currentTimeMillis(); if (now - lastSync > 0L) { activity.lifecycleScope.launch { activity.syncBooksCoroutine(true) }; com.bumptech.glide.c.f0(activity, "book_folder_sync_last_run", now) } }; if (savedInstanceState == null && com.bumptech.glide.c.O(AppContextProvider.appContext(), "autoResumeLastRead", false)) { appDb.bookDao.getLastReadBook()?.let { book -> DialogUtils.openBook(activity, book.bookName, book.bookUrl, false) } } } }
