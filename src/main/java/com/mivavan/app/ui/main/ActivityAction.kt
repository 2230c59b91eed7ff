/*
 * Runs a bookshelf action that takes no arguments, chosen by the kind fixed at construction. Only
 * kind 0 returns a value: a BookPackHelper whose follow-up action is kind 9. Every other kind
 * starts a screen or updates the selection and then returns Unit. Any kind not listed, 9 included,
 * falls through to MainMenuClickListener.
 */
package com.mivavan.app.ui.main

import android.content.Intent
import com.mivavan.app.ui.book.import_.ImportBookActivity
import com.mivavan.app.ui.main.helper.BookPackHelper
import com.mivavan.app.ui.my.MemberActivity
import com.mivavan.app.ui.oneonefive.OneOneFiveActivity
import functions.NoArgAction
import kotlin.random.Random
import landau.sweb.SummitWebActivity

/**
 * The bookshelf's no-argument actions, chosen by [kind]: 0 creates the share/pack helper, 1
 * publishes the selection after a row was toggled, 2 and 3 open the member page (renew, verify
 * online), 4 to 7 are the import sources (local, Baidu, Ali, 115), 8 opens the update page and 9
 * leaves selection mode.
 */
class ActivityAction(private val activity: MainActivity, private val kind: Int) : NoArgAction {

    override fun invoke(): Any? {
        when (kind) {
            // The helper is handed a kind-9 action, the one that leaves selection mode.
            0 -> return BookPackHelper(activity, ActivityAction(activity, 9))
            // Toggling a row does not publish the summary by itself; this makes the title and
            // the bottom buttons follow.
            1 -> activity.selectionModel.publishState()
            2 -> activity.startActivity(Intent(activity, MemberActivity::class.java))
            3 -> activity.startActivity(
                Intent(activity, MemberActivity::class.java).putExtra("force_refresh_membership", true)
            )
            4 -> activity.startActivity(Intent(activity, ImportBookActivity::class.java))
            5 -> activity.openBaiduDisk()
            6 -> activity.openAliDisk()
            7 -> {
                // Same gate as the other net disks: without the right the member page opens.
                val target = if (com.mivavan.nativelib._Jni.n(Random.nextInt())) {
                    OneOneFiveActivity::class.java
                } else {
                    MemberActivity::class.java
                }
                // The target is chosen at run time. Both possible screens start with
                // FLAG_ACTIVITY_NEW_TASK.
                activity.startActivity(Intent(activity, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            8 -> activity.startActivity(
                Intent(activity, SummitWebActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("url", "https://books.example/android")
                    .putExtra("title", "版本更新")
            )
            else -> MainMenuClickListener(activity, 0).onClick(null)
        }
        // Reached for every kind except 0, which returns from inside the when.
        return Unit
    }
}
