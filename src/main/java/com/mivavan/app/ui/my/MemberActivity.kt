/*
 * Builds the membership screen: it fills a grid with feature cards, styles the purchase and
 * agreement buttons, and starts loading plans and membership status. Both loads run as suspend
 * helpers in lifecycleScope, so they are cancelled with the activity. The public fields
 * selectedPlan and orderNo are shared state. MemberClickListener reads selectedPlan when the buy
 * button is clicked. MemberActivityCallback reads orderNo when a WeChat pay result arrives on the
 * LiveEventBus channel "wechatPayResult". pollOrderPaid and updatePlanButtons are public helpers
 * that read the same state.
 */
package com.mivavan.app.ui.my

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import theme.ThemeColors
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mikepenz.iconics.IconicsDrawable
import com.qmuiteam.qmui.widget.webview.QMUIWebView
import com.mivavan.app.R
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.MemberActivityBinding
import com.mivavan.app.databinding.MemberItemFeatureBinding
import com.mivavan.app.utils.MembershipStorage
import com.mivavan.app.utils.ShapeUtils
import com.mivavan.app.utils.SummitApiUtil
import com.mivavan.app.utils.showToast
import app.iconfont.SifIcon
import androidx.lifecycle.Observer
import com.mikepenz.iconics.utils.colorInt
import logging.AppLogger
import math.MathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemberActivity : BaseActivity<MemberActivityBinding>(0) {

    // 已选中的套餐
    var selectedPlan: SummitApiUtil.MembershipPlan? = null

    /**
     * MemberActivityCallback reads this after a successful pay result, and it skips result polling
     * while the value is null or empty.
     */
    var orderNo: String? = null

    /**
     * Inflated on first access from layoutInflater, so every use reads the same binding instance.
     */
    override val binding by lazy { MemberActivityBinding.inflate(layoutInflater) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.topBarLayout.setTitle("我的会员")
        val backButton = binding.topBarLayout.addLeftBackImageButton()
        backButton.setColorFilter(com.bumptech.glide.c.P(this, "textColor", ContextCompat.getColor(this, R.color.white)))
        // Each button gets its own MemberClickListener, and the action code picks the behaviour;
        // ACTION_BACK finishes this activity.
        backButton.setOnClickListener(MemberClickListener(this, MemberClickListener.ACTION_BACK))
        binding.topBarLayout.setBottomDividerAlpha(0)

        // Each Triple is icon, title and description, and the list order is the order in which the
        // cards are added to the grid.
        val features = listOf(
            Triple(SifIcon.sif_magic, "免广告", "免开屏和其他广告，清爽阅读体验"),
            Triple(SifIcon.sif_cloud, "网盘直连", "百度，阿里，115网盘直连搜索和下载"),
            Triple(SifIcon.sif_folder2, "无限文件", "无限分类和文件数，轻松打造本地藏书馆"),
            Triple(SifIcon.sif_sparkle, "盲盒模式", "独创功能，新奇的阅读体验（即将上线）"),
            Triple(SifIcon.sif_skin, "界面个性化", "自定义界面风格，封面图集（即将上线）"),
            Triple(SifIcon.sif_time_fill, "自动签到", "书香门第论坛自动签到爽赚金币（即将上线）"),
            Triple(SifIcon.sif_copy, "备份与恢复", "整体备份和按分类备份与恢复（即将上线）"),
            Triple(SifIcon.sif_filter, "文件去重", "多种方式搜索和去除重复文件（即将上线）")
        )
        val gridLayout = binding.gridLayout
        // Converts 8dp to whole pixels by truncation; for example, density 2.75 gives 22 px,
        // applied on all four sides of each card.
        val margin = (8 * resources.displayMetrics.density).toInt()

        features.forEach { (iconDrawable, title, desc) ->
            val itemBinding = MemberItemFeatureBinding.inflate(LayoutInflater.from(this), gridLayout, false)
            val itemView = itemBinding.root
            val icon = itemBinding.ivIcon
            val tvTitle = itemBinding.tvTitle
            val tvDesc = itemBinding.tvDesc
            tvTitle.text = title
            tvDesc.text = desc

            tvTitle.setTextColor(ThemeColors.textColor(this))
            tvDesc.setTextColor(ThemeColors.infoColor(this))

            // 创建Iconics IconicsDrawable对象
            val iconicsIcon = IconicsDrawable(this, iconDrawable)
            iconicsIcon.apply {
                colorInt = (
                    com.bumptech.glide.c.P(
                        this@MemberActivity,
                        "textColor",
                        ContextCompat.getColor(this@MemberActivity, R.color.white)
                    )
                )
                MathUtil.setSizeDp(this, 20)
            }

            icon.setImageDrawable(iconicsIcon)

            itemView.background = ShapeUtils.createCardDrawable(16f, ThemeColors.backgroundColor(this), 12)
            ViewCompat.setElevation(itemView, com.mivavan.app.utils.DisplayUtils.dpToPx(1f))

            val params = GridLayout.LayoutParams().apply {
                // A width of 0 combined with a column weight of 1f makes the columns share the row
                // width equally, whatever the length of the text.
                width = 0
                height = GridLayout.LayoutParams.WRAP_CONTENT
                setMargins(margin, margin, margin, margin)
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            }
            gridLayout.addView(itemView, params)
        }

        val token = MembershipStorage.getToken(this)
        // Without a stored token, no plans are requested and secondLayout keeps its inflated
        // children.
        if (token.isNullOrEmpty()) {
            showToast("未登录，无法加载套餐", 0)
        } else {
            // Cleared before the loader starts, presumably so that plan views are not added on top
            // of what the layout already holds.
            binding.secondLayout.removeAllViews()
            lifecycleScope.launch {
                MembershipPlanLoader.load(this@MemberActivity, token)
            }
        }

        // 创建一个渐变背景
        ShapeUtils.setGradientBackground(binding.thirdLayout, "#FFFDAE5C".toColorInt(), "#FFFF7E5A".toColorInt())
        binding.fifthTextView.setTextColor(com.bumptech.glide.c.P(this, "textColor", ContextCompat.getColor(this, R.color.white)))
        binding.fourthTextView.setTextColor(com.bumptech.glide.c.P(this, "textColor", ContextCompat.getColor(this, R.color.white)))

        // Buying goes through MemberClickListener, which requires both a selectedPlan and a token
        // before it creates an order.
        binding.firstLayout.setOnClickListener(MemberClickListener(this, MemberClickListener.ACTION_BUY))

         // 创建一个渐变背景
        ShapeUtils.setGradientBackground(binding.firstLayout, "#FFFDAE5C".toColorInt(), "#FFFF7E5A".toColorInt())
        ShapeUtils.setRippleBackground("#22000000".toColorInt(), binding.firstLayout)

        binding.secondTextView.setOnClickListener(MemberClickListener(this, MemberClickListener.ACTION_AGREE))
        binding.thirdTextView.setTextColor(Color.WHITE)
        binding.firstTextView.setTextColor(Color.WHITE)

        binding.firstTextView.background = ShapeUtils.createCardDrawable(24f, Color.WHITE, 12)
        ShapeUtils.setRippleBackground("#22000000".toColorInt(), binding.firstTextView)
        binding.firstTextView.setTextColor(com.bumptech.glide.c.P(this, "tintColor", ContextCompat.getColor(this, R.color.md_blue_grey_500)))

        // 检查是否需要强制刷新状态
        val forceRefresh = intent?.getBooleanExtra("force_refresh_membership", false) == true
        AppLogger.log("vip_membership: MemberActivity onCreate forceRefresh=$forceRefresh")
        // Exactly one status path runs: the forced refresh or the normal loadMembershipStatus.
        if (forceRefresh) {
            lifecycleScope.launch {
                MembershipForceRefresher.refresh(this@MemberActivity)
            }
        } else {
            loadMembershipStatus()
        }

        // The observer is bound to this activity's lifecycle, and each event payload is handed to
        // MemberActivityCallback, which expects a PayResult.
        LiveEventBus.get<Any>("wechatPayResult").observe(this, Observer<Any>(MemberActivityCallback(this, MemberActivityCallback.ACTION_WECHAT_PAY_RESULT)))
    }

    // 按递增的间隔轮询订单，订单已支付时返回 true
    suspend fun pollOrderPaid(token: String, orderNo: String): Boolean {
        // Five attempts with doubling waits of 1, 2, 4, 8 and 16 seconds, about 31 s of waiting in
        // total before giving up; each wait comes before its request.
        for (delayMillis in listOf(1000L, 2000L, 4000L, 8000L, 16000L)) {
            delay(delayMillis)
            // The network call runs on the IO dispatcher, and the loop then resumes on the
            // caller's context.
            val response = withContext(Dispatchers.IO) {
                SummitApiUtil.getOrder(token, orderNo)
            }
            // Both a zero response code and a paymentStatus of exactly "paid" are required; any
            // other answer moves on to the next, longer wait.
            if (response.code == 0 && response.data?.paymentStatus == "paid") {
                return true
            }
        }
        return false
    }

    fun updatePlanButtons() {
        // selectedPlan is read once, so both labels describe the same plan even if the field
        // changes meanwhile.
        val plan = selectedPlan
        binding.firstTextView.text = "立即开通"
        binding.thirdTextView.text = "开通 · ${plan?.name} ${plan?.price}"
    }

    fun loadMembershipStatus() {
        val token = MembershipStorage.getToken(this)
        // With no token, the status area shows an error message and no coroutine is started.
        if (token.isNullOrEmpty()) {
            AppLogger.log("vip_membership: loadMembershipStatus token=null")
            binding.sixthTextView.text = "无法获取用户信息"
            return
        }
        binding.sixthTextView.text = "加载中..."
        lifecycleScope.launch {
            MembershipStatusLoader.load(this@MemberActivity, token)
        }
    }

    override fun onDestroy() {
        try {
            // The view is looked up as nullable, so a layout without R.id.webview is skipped.
            binding.root.findViewById<QMUIWebView?>(R.id.webview)?.apply {
                destroy()
            }
        } catch (e: Exception) {
            // Any exception from destroying the web view is swallowed so that super.onDestroy
            // always runs.
            e.message
        }
        super.onDestroy()
    }
}
