/*
 * Contract that launches an Intent shaped entirely by the caller's lambda and returns the raw
 * result code and data as an ActivityResult.
 */
package com.mivavan.app.utils

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class StartActivityContract : ActivityResultContract<(Intent.() -> Unit)?, ActivityResult>() {

    override fun createIntent(context: Context, input: (Intent.() -> Unit)?): Intent {
        return Intent().apply {
            // A null lambda leaves an empty Intent with no action or target.
            input?.invoke(this)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
