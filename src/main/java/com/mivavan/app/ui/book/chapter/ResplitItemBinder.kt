/*
 * Binds one re-split rule row from its RegexRuleItem, using the four colours given at
 * construction. It fills in the name, a recommended badge, a match-count label and a percentage,
 * and hides the second row for special items.
 */
package com.mivavan.app.ui.book.chapter

import android.view.View
import com.drake.brv.BindingAdapter
import com.mivavan.app.databinding.ChapterResplitDialogItemBinding
import com.mivavan.app.utils.ShapeUtils

internal class ResplitItemBinder(
    private val titleColor: Int,
    private val accentColor: Int,
    private val mutedColor: Int,
    private val borderColor: Int,
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override operator fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val b = holder.getBinding<ChapterResplitDialogItemBinding>()
        val rule = holder.getModel<RegexRuleItem>()

        val secondRow = b.secondRowLayout
        val ruleNameText = b.ruleNameText
        val recommPercentText = b.recommPercentText
        val ruleIsRecommText = b.ruleIsRecommText
        val matchCountText = b.matchCountText

        ruleNameText.text = rule.name
        ruleNameText.setTextColor(titleColor)

        if (rule.isRecommended) {
            ruleIsRecommText.text = "推荐"
            ShapeUtils.applyRoundedBackground(ruleIsRecommText, 0f, accentColor, accentColor, 4)
            ruleIsRecommText.setTextColor(android.graphics.Color.WHITE)
            ruleIsRecommText.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not
            // they are recommended.
            ruleIsRecommText.visibility = View.INVISIBLE
        }

        when {
            // A count of -1 marks a rule whose scan is still pending; any other negative count
            // hides the label.
            rule.matchCount == -1 -> {
                matchCountText.text = "匹配中..."
                matchCountText.visibility = View.VISIBLE
                matchCountText.setTextColor(mutedColor)
            }
            rule.matchCount == 0 -> {
                matchCountText.text = "无匹配"
                matchCountText.visibility = View.VISIBLE
                matchCountText.setTextColor(mutedColor)
            }
            rule.matchCount > 0 -> {
                // A trailing plus is always shown after the count.
                matchCountText.text = "匹配到${rule.matchCount}+章"
                matchCountText.visibility = View.VISIBLE
                matchCountText.setTextColor(accentColor)
            }
            else -> matchCountText.visibility = View.INVISIBLE
        }

        // The percentage is shown with one decimal, so 72.34 becomes 72.3%. Zero or below hides
        // it.
        if (rule.matchPercent > 0) {
            recommPercentText.text = String.format("%.1f%%", rule.matchPercent)
            recommPercentText.visibility = View.VISIBLE
            recommPercentText.setTextColor(accentColor)
        } else {
            recommPercentText.visibility = View.INVISIBLE
            recommPercentText.setTextColor(mutedColor)
        }

        val contentLayout = b.contentLayout
        // The outline is reapplied on every bind, since a holder can be reused for another row.
        ShapeUtils.applyRoundedBackground(contentLayout, 1f, borderColor, 0, 12)

        // Visibility is set in both branches because a reused holder may still carry the other
        // state.
        if (rule.isSpecialItem) {
            secondRow.visibility = View.GONE
        } else {
            secondRow.visibility = View.VISIBLE
        }
    }
}
