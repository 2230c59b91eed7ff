/*
 * Handles clicks on MemberActivity's buttons, with the action code given at construction choosing
 * the behaviour. Back finishes the activity. Buy checks for a selected plan and then a stored
 * token before it runs CreateOrderAndPay in the activity's lifecycleScope. Agree opens
 * CommonActivity configured to host WebCommonFragment, which shows the membership agreement page
 * bundled in the app's assets.
 */
package com.mivavan.app.ui.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mivavan.app.ui.main.CommonActivity
import com.mivavan.app.ui.widget.web.WebCommonFragment
import com.mivavan.app.utils.MembershipStorage
import com.mivavan.app.utils.showToast
import kotlinx.coroutines.launch

class MemberClickListener(private val activity: MemberActivity, private val action: Int) :
    View.OnClickListener {

    /**
     * These values must match the action codes that MemberActivity passes in; an unknown code
     * makes onClick do nothing.
     */
    companion object {
        const val ACTION_BACK = 0
        const val ACTION_BUY = 1
        const val ACTION_AGREE = 2
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_BACK -> {
               activity.finish()
            }

            ACTION_BUY -> {
                // The plan is checked before the token, so a user with neither sees only the
                // "select a plan" toast.
                val plan = activity.selectedPlan
                if (plan == null) {
                    activity.showToast("请先选择一个套餐", 0)
                    return
                }
                val token = MembershipStorage.getToken(activity)
                if (token.isNullOrEmpty()) {
                    activity.showToast("未登录", 0)
                    return
                }
                // The order flow runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed partway through.
                activity.lifecycleScope.launch {
                    CreateOrderAndPay(activity, token, plan).run()
                }
            }

            ACTION_AGREE -> {
                val intent = Intent(activity, CommonActivity::class.java)
                //将想要被打开的Fragment 信息写入
                //键为：fragment_class
                //值需为对应Fragment的完整路径
                intent.putExtra("fragment_class", WebCommonFragment::class.java.name)
                //是否隐藏普通Activity自带的标题栏，不隐藏则无需添加下文
                intent.putExtra("hide_title_bar", true)
                // The fragment's own arguments travel as a nested Bundle under "fragment_args",
                // separate from the activity extras.
                val webArgs = Bundle()
                // This is a local asset URL, so the agreement page loads without network access.
                webArgs.putString("extra_url", "file:///android_asset/html/membership-agreement.html")
                webArgs.putString("extra_title", "会员服务协议")
                intent.putExtra("fragment_args", webArgs)

                activity.startActivity(intent)
            }

        }
    }
}
