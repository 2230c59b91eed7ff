/*
 * Lays out an author name, a dot separator and a star rating in one vertically centred row. At
 * first only the name is shown. The separator and the rating start as GONE, and callers fill and
 * reveal them through the public fields.
 */
package com.mivavan.app.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.overlay.StarRatingView

class AuthorStarLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val tvAuthor: TextView
    val tvDash: TextView
    val starRatingView: StarRatingView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL


        tvAuthor = TextView(context).apply {
            textSize = 12f
            maxLines = 1
            // The name stays on one line with an ellipsis at its end when it is too long for the
            // row.
            ellipsize = TextUtils.TruncateAt.END
        }
        tvDash = TextView(context).apply {
            textSize = 14f
            text = " · "
            visibility = View.GONE
        }
        starRatingView = StarRatingView(context).apply {
            visibility = View.GONE
        }

        addView(tvAuthor)
        addView(tvDash)
        addView(starRatingView)
    }
}
