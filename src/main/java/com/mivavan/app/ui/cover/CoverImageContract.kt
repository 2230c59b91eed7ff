/*
 * Maps a CoverImageInput to an Intent for CoverImageActivity and maps that activity's result back,
 * so callers can launch it through the Activity Result API.
 */
package com.mivavan.app.ui.cover

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.cover.web.CoverImageInput
import app.cover.web.CoverImageResult

class CoverImageContract : ActivityResultContract<CoverImageInput, CoverImageResult>() {
    override fun createIntent(context: Context, input: CoverImageInput): Intent {
        return Intent(context, CoverImageActivity::class.java).apply {
            putExtra("keyword", input.keyword)
            putExtra("coverPath", input.coverPath)
            // The size limits and skip flags are fixed here at the activity's own defaults, so
            // only keyword and coverPath change from one launch to the next.
            putExtra("maxWidth", 210)
            putExtra("maxHeight", 300)
            putExtra("skipCrop", false)
            putExtra("skipCompress", false)
        }
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): CoverImageResult {
        // Only RESULT_OK carries a Uri, and that Uri is still null when no intent or data came
        // back; cancellation or any other code gives CoverImageResult(null).
        return when (resultCode) {
            Activity.RESULT_OK -> {
                CoverImageResult(intent?.data)
            }
            else -> {
                CoverImageResult(null)
            }
        }
    }
}
