/*
 * Fetches membership plans on the IO dispatcher and adds one themed card per plan, evenly
 * weighted, to the activity's secondLayout. Every card's PlanClickListener receives the same
 * planViews list and its own binding. Finally the first plan becomes selectedPlan and its card is
 * clicked programmatically.
 */
package com.mivavan.app.ui.my

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import theme.ThemeColors
import com.mivavan.app.R
import com.mivavan.app.databinding.MemberItemPlanBinding
import com.mivavan.app.ui.book.read.PlanClickListener
import com.mivavan.app.utils.ShapeUtils
import com.mivavan.app.utils.SummitApiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object MembershipPlanLoader {
    suspend fun load(activity: MemberActivity, token: String) {
        val resp = withContext(Dispatchers.IO) {
            SummitApiUtil.getMembershipPlans(token)
        }

        // A nonzero code or an empty plan list returns without adding any views or touching
        // selectedPlan.
        if (resp.code != 0) return

        val plans = resp.data
        if (plans.isNullOrEmpty()) return

        val planViews = ArrayList<View>()
        // This value is the right margin between cards, not a width: 15 dp in pixels. With density
        // 2.0 it is 30 px, and the card height below is 240 px.
        val itemWidth = (activity.resources.displayMetrics.density * 15).toInt()
        val itemHeight = (activity.resources.displayMetrics.density * 120).toInt()

        plans.forEachIndexed { index, plan ->
            val itemView = LayoutInflater.from(activity)
                .inflate(R.layout.member_item_plan, activity.binding.secondLayout, false)
            val itemBinding = MemberItemPlanBinding.bind(itemView)

            with(itemBinding) {
                val view = itemBinding.root
                tvPlanPrice.text = "¥${plan.price}"
                tvPlanTitle.text = plan.name
                tvPlanTitle.setTextColor(ThemeColors.textColor(activity))
                // The struck-through original price is shown only when it is non-blank and differs
                // from the price; otherwise it is hidden.
                if (!plan.originalPrice.isNullOrBlank() && plan.originalPrice != plan.price) {
                    tvPlanOriginalPrice.text = "原价¥${plan.originalPrice}"
                    tvPlanOriginalPrice.setTextColor(ThemeColors.textColor(activity))
                    tvPlanOriginalPrice.paintFlags = tvPlanOriginalPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                    tvPlanOriginalPrice.visibility = View.VISIBLE
                } else {
                    tvPlanOriginalPrice.visibility = View.GONE
                }

                ShapeUtils.applyCardBackground(view, ThemeColors.backgroundColor(activity), 0, 28)
                ShapeUtils.setRippleBackground(ThemeColors.accentColor(activity), view)

                // The second plan carries the "recommended" badge
                if (index == 1) {
                    tvPlanBadge.visibility = View.VISIBLE
                    tvPlanBadge.text = "推荐"
                    ShapeUtils.applyOrangeTagStyle(tvPlanBadge, 0, 7)
                }

                // planViews is the same list that is still being filled in this loop, so by the
                // time a user clicks, it holds every card.
                view.setOnClickListener(
                    PlanClickListener(
                        activity,
                        plan,
                        planViews,
                        itemBinding,
                        1
                    )
                )

                // Width 0 with weight 1 splits the row evenly, and every card except the last gets
                // the right margin.
                val params = LinearLayout.LayoutParams(
                    0,
                    itemHeight
                ).apply {
                    weight = 1f
                    if (index < plans.lastIndex) {
                        rightMargin = itemWidth
                    }
                }

                activity.binding.secondLayout.addView(view, params)
                planViews.add(view)
            }
        }

        activity.selectedPlan = plans.firstOrNull()
        val selectedIndex = plans.indexOfFirst { it == activity.selectedPlan }
        // With a non-empty list the lookup finds index 0, so the first card's listener runs.
        // updatePlanButtons is the fallback when no card matches.
        if (selectedIndex in planViews.indices) {
            planViews[selectedIndex].performClick()
        } else {
            activity.updatePlanButtons()
        }
    }
}
