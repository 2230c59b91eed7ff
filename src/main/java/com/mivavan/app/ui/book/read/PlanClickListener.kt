/*
 * Handles a tap on a membership plan row. It stores the plan as MemberActivity's selectedPlan,
 * restores the unselected style on each row in the list, gives the tapped row the selected style,
 * then calls the activity's updatePlanButtons. The untyped constructor arguments are cast back on
 * each click, so their runtime types decide what may be passed.
 */
package com.mivavan.app.ui.book.read

import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivavan.app.R
import com.mivavan.app.databinding.MemberItemPlanBinding
import com.mivavan.app.ui.my.MemberActivity
import com.mivavan.app.utils.SummitApiUtil
import com.mivavan.app.utils.applyCardBackground

/**
 * 点击计划处理类
 */
class PlanClickListener(
    target: KeyEvent.Callback, items: Any, activity: Any, book: Any, kind: Int
) : View.OnClickListener {

    // 用于区分复杂参数点击处理的类型
    private val kind: Int

    // 目标处理类
    private val target: KeyEvent.Callback

    private val items: Any

    private val activity: Any

    private val book: Any

    init {
        this.target = target
        this.items = items
        this.activity = activity
        this.book = book
        this.kind = kind
    }

    override fun onClick(v: View) {
        // The when has only an else branch, so every kind takes the same path.
        when (kind) {
            // 类型点击
            else -> {
                // Each cast throws ClassCastException unless target is a MemberActivity, items a
                // MembershipPlan, activity an ArrayList<View> and book a MemberItemPlanBinding.
                val context = target as MemberActivity
                val plan = items as SummitApiUtil.MembershipPlan
                val views = activity as ArrayList<View>
                val tempBinding = book as MemberItemPlanBinding
                // selectedPlan is assigned before updatePlanButtons is called at the end, so that
                // call runs with the new plan already stored.
                context.selectedPlan = plan
                // Every row is reset first, so the styling applied to tempBinding afterwards
                // leaves only the tapped row marked when it is one of views.
                for (v in views) {
                    val item = v.findViewById<LinearLayout>(R.id.planRoot)
                    val temp = v.findViewById<TextView>(R.id.tvPlanPrice)
                    item.applyCardBackground(
                        com.bumptech.glide.c.P(context, "bgColor", ContextCompat.getColor(context, R.color.white))
                    )
                    temp.setTextColor(
                        com.bumptech.glide.c.P(context, "textColor", ContextCompat.getColor(context, R.color.white))
                    )
                }
                val cardView = tempBinding.planRoot
                val priceTextView = tempBinding.tvPlanPrice
                // 选中样式 (边框)
                cardView.applyCardBackground(
                    com.bumptech.glide.c.P(context, "bgColor", ContextCompat.getColor(context, R.color.white)),
                    com.bumptech.glide.c.P(context, "tintColor", ContextCompat.getColor(context, R.color.md_blue_grey_500))
                )
                priceTextView.setTextColor(
                    com.bumptech.glide.c.P(context, "tintColor", ContextCompat.getColor(context, R.color.md_blue_grey_500))
                )

                // 更新标签状态
                context.updatePlanButtons()
            }
        }
    }

    companion object {

        private const val KIND_CHAPTER = 0
    }

}
