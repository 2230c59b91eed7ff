/*
 * Contract for picking an openable image: createIntent stores the caller's number and asks for
 * GET_CONTENT, and parseResult pairs that number with the picked Uri, or with null unless
 * RESULT_OK.
 */
package com.mivavan.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SelectImageContract : ActivityResultContract<Int?, SelectImageResult>()

{
    /**
     * Shared by both calls: each result carries the number from the latest createIntent, and null
     * before any launch.
     */
    var requestCode: Int? = null

    override fun createIntent(context: Context, input: Int?): Intent {
        requestCode = input
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SelectImageResult {
        return when (resultCode) {
            Activity.RESULT_OK -> SelectImageResult(
                requestCode,
                intent?.data
            )
            else -> SelectImageResult(requestCode, null)
        }
    }
}
