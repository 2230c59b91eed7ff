/*
 * Builds a tip card in code, adds it to an Activity's decor view and slides it in from the top or
 * bottom edge; dismiss removes it, triggered by a timer, a card tap or the close button. Shown
 * instances are kept in a static map keyed by the activity's identity hash. unregister removes
 * them when the exit animation ends, when the view detaches, or when dismiss finds no view. The
 * showing and dismissing flags make repeat calls to show or dismiss no-ops until unregister resets
 * them. View work and the unsynchronized map expect the main thread, where handler also runs the
 * timer.
 */
package app.ui.overlay

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.c
import com.mivavan.app.utils.DisplayUtils
import com.mivavan.app.R
import java.lang.ref.WeakReference

class TipPopup(
    private val activityRef: WeakReference<Activity>,
    private val config: ToastConfig
) {
    /**
     * This is the root container while it is attached. The detach listener compares it by
     * identity, so only the container this instance currently owns can reset state.
     */
    private var tipView: FrameLayout? = null
    /**
     * showing lasts from show until unregister and makes a second show a no-op. dismissing stops a
     * second dismiss from starting another exit animation.
     */
    private var showing = false
    private var dismissing = false
    private var autoDismissTask: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Every instance shares this map. It is keyed by identity hash code rather than by the
     * Activity itself, and each list keeps insertion order.
     */
    companion object {
        // 按 Activity 记录当前显示中的提示
        private val activeTips = LinkedHashMap<Int, MutableList<TipPopup>>()
    }

    fun show() {
        val activity = activityRef.get() ?: return
        // Nothing is registered when the activity is gone, finishing or destroyed, or when this
        // instance is already up.
        if (activity.isFinishing || activity.isDestroyed || showing) return
        showing = true

        // unregister recomputes this key from activityRef, so an entry can only be removed while
        // the activity is still reachable.
        val key = System.identityHashCode(activity)

        val tipsList = activeTips.getOrPut(key) { mutableListOf() }
        tipsList.add(this)

        val titleStr = config.title
        val pos = config.position
        val textColor = config.textColor
        val duration = config.durationMs
        val margin = config.horizontalMarginDp
        val topOffset = config.topMarginDp
        val bottomOffset = config.bottomMarginDp

        val horizontalMarginPx = DisplayUtils.dpToPx(margin).toInt()
        val cornerRadiusPx = DisplayUtils.dpToPx(config.cornerRadiusDp.toFloat())

        val container = FrameLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = if (pos == ToastPosition.TOP) Gravity.TOP else Gravity.BOTTOM
                marginStart = horizontalMarginPx
                marginEnd = horizontalMarginPx

                // For example, with a 48px status bar and with 10dp and 8dp converting to 20px and
                // 16px, topMargin is 48 + 20 + 16 = 84px.
                if (pos == ToastPosition.TOP) {
                    // getIdentifier returns 0 when the platform dimen is absent, which selects the
                    // 24dp fallback.
                    val statusBarHeightId =
                        activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                    val statusBarHeight = if (statusBarHeightId > 0) {
                        activity.resources.getDimensionPixelSize(statusBarHeightId)
                    } else {
                        DisplayUtils.dpToPx(24f).toInt()
                    }
                    // 状态栏高度 + topOffset + 8dp
                    topMargin = statusBarHeight + DisplayUtils.dpToPx(topOffset.toFloat()).toInt() + DisplayUtils.dpToPx(8f).toInt()
                } else {
                    // This stays 0 when the dimen is missing or no bottom navigation inset is
                    // reported. The card then sits only bottomOffset plus 8dp above the edge.
                    var navigationBarHeight = 0
                    val navigationBarId =
                        activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")

                    if (navigationBarId > 0) {
                        // rootInsets is null while the decor view is not attached. Both branches
                        // then treat the bar as absent.
                        val rootInsets = activity.window.decorView.rootWindowInsets

                        // 检测导航栏是否真实存在
                        val hasNavigationBar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // Android 11+ (API 30): 使用现代 API 检测
                            rootInsets?.getInsets(WindowInsets.Type.navigationBars())?.bottom?.let { it > 0 }
                                ?: false
                        } else {
                            // Android 10- (API < 30): 使用兼容 API 检测
                            val bottomInset = rootInsets?.stableInsetBottom ?: 0
                            bottomInset > 0
                        }

                        if (hasNavigationBar) {
                            // 导航栏存在时使用系统定义的导航栏高度
                            navigationBarHeight = activity.resources.getDimensionPixelSize(navigationBarId)
                        }
                    }

                    // 导航栏高度 + bottomOffset + 8dp
                    bottomMargin =
                        navigationBarHeight + DisplayUtils.dpToPx(bottomOffset.toFloat()).toInt() + DisplayUtils.dpToPx(8f).toInt()
                }
            }
        }

        val cardLayout = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL

            // 颜色处理：未指定背景色时使用主题 tintColor
            val bgColor = config.backgroundColor.takeIf { it != -1 } ?: c.P(
                activity, "tintColor", ContextCompat.getColor(activity, R.color.md_blue_grey_500)
            )

            // 圆角背景
            background = android.graphics.drawable.GradientDrawable().apply {
                // bgColor falls back to the c.P result only when backgroundColor is -1. Because -1
                // is also the ARGB int of opaque white, asking for white takes the fallback too.
                setColor(bgColor)
                this.cornerRadius = cornerRadiusPx
            }

            val paddingH = DisplayUtils.dpToPx(16f).toInt()
            val paddingV = DisplayUtils.dpToPx(12f).toInt()
            setPadding(paddingH, paddingV, paddingH, paddingV)
            elevation = DisplayUtils.dpToPx(6f).toInt().toFloat()
            // Clickable so taps on the card do not reach views underneath. A tap on the card runs
            // the config's onClick, then dismisses it.
            isClickable = true
            isFocusable = true

            // onClick runs before dismiss, so the callback still sees the tip as showing.
            setOnClickListener {
                config.onClick?.invoke()
                dismiss()
            }
        }

        val textLayout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // Width 0 with weight 1 gives the text column whatever space the close button leaves,
            // so long text wraps instead of pushing the button out.
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
        }

        // The title row is added only for a non-null, non-blank title. The message view is always
        // added, even for empty text.
        if (!titleStr.isNullOrBlank()) {
            val titleView = TextView(activity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = DisplayUtils.dpToPx(4f).toInt()
                }
                text = titleStr
                setTextColor(textColor)
                textSize = 14f
                paint.isFakeBoldText = true
                // The title is held to one line with an end ellipsis, while the message below may
                // wrap to any number of lines.
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
            }
            textLayout.addView(titleView)
        }

        val msgView = TextView(activity).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            text = config.message
            setTextColor(textColor)
            textSize = 12f
            maxLines = Int.MAX_VALUE
        }
        textLayout.addView(msgView)

        cardLayout.addView(textLayout)

        if (config.showCloseButton) {
            // 关闭按钮尺寸 32dp
            val btnSize = DisplayUtils.dpToPx(32f).toInt()

            val closeBtn = ImageView(activity).apply {
                layoutParams = LinearLayout.LayoutParams(btnSize, btnSize).apply {
                    // 与文字之间留出间距
                    marginStart = DisplayUtils.dpToPx(8f).toInt()
                }

                // 自定义叉号 Drawable，线宽 2dp，尺寸 16dp
                val iconSize = DisplayUtils.dpToPx(16f).toInt()
                val strokeWidth = DisplayUtils.dpToPx(2f).toInt()
                // 将文字颜色 (textColor) 传递进去
                val iconDrawable = CloseIconDrawable(strokeWidth, textColor, iconSize)

                setImageDrawable(iconDrawable)
                // CENTER draws the icon unscaled in the middle of the larger button, so the whole
                // 32dp square stays the touch target.
                scaleType = ImageView.ScaleType.CENTER

                // 水波纹颜色与文字颜色一致，使用半透明
                val rippleColor = ColorUtils.setAlphaComponent(textColor, 50)
                // Alpha 50 of 255 makes the ripple about 20% opaque. The oval mask is never drawn;
                // it only bounds the ripple to a circle.
                val rippleDrawable = android.graphics.drawable.GradientDrawable().apply {
                    shape = android.graphics.drawable.GradientDrawable.OVAL
                    setColor(Color.WHITE)// 遮罩需要不透明颜色
                }
                background = android.graphics.drawable.RippleDrawable(
                    android.content.res.ColorStateList.valueOf(rippleColor),
                    null, // content: null，不遮挡背景
                    rippleDrawable // mask: 圆形，限制波纹范围
                )

                isClickable = true
                isFocusable = true
                contentDescription = "关闭"
                setOnClickListener {
                    dismiss()
                }
            }
            cardLayout.addView(closeBtn)
        }

        container.addView(cardLayout)

        tipView = container
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // This covers removal that bypasses dismiss, such as the window being torn down: the
            // pending timer is cancelled and the registry entry is dropped.
            override fun onViewDetachedFromWindow(v: View) {
                if (tipView !== v) return
                autoDismissTask?.let { handler.removeCallbacks(it) }
                autoDismissTask = null
                tipView = null
                unregister()
            }
        })
        (activity.window.decorView as? FrameLayout)?.let { decor ->
            decor.addView(container)
            // This is posted because height is 0 until the first layout. For example, a 120px card
            // at TOP starts at -220 and rises to 0 over 300ms while fading in.
            container.post {
                val height = container.height
                val fromY = if (pos == ToastPosition.TOP) -height.toFloat() - 100f
                else height.toFloat() + 100f
                container.translationY = fromY
                container.alpha = 0f
                container.animate().translationY(0f).alpha(1f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            // If autoDismiss is off or the duration is zero or negative, the tip stays up until it
            // is tapped or detached.
            if (config.autoDismiss && duration > 0) {
                autoDismissTask?.let { handler.removeCallbacks(it) }
                val task = Runnable { dismiss() }
                autoDismissTask = task
                handler.postDelayed(task, duration)
            }
        }
    }

    fun dismiss() {
        // Calls before show, or while an exit animation is already running, are ignored.
        if (!showing || dismissing) return
        dismissing = true
        // Cancelling the timer here stops it from calling dismiss again after the animation ends
        // and the flags reset.
        autoDismissTask?.let { handler.removeCallbacks(it) }
        autoDismissTask = null

        // No view means the container has already detached, so only the flags and the registry
        // entry are reset.
        val view = tipView ?: run {
            unregister()
            return
        }
        // The card exits toward the edge it entered from, moving one card height plus 100px beyond
        // its resting spot.
        val height = view.height
        val toY = if (config.position == ToastPosition.TOP) {
            -height.toFloat() - 100f
        } else {
            height.toFloat() + 100f
        }

        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, toY),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
            )
            duration = 300
            interpolator = DecelerateInterpolator()
            // Removing the view also fires the detach listener, which unregisters too. The second
            // call finds nothing left to remove.
            doOnEnd {
                (view.parent as? ViewGroup)?.removeView(view)
                unregister()
            }
        }.start()
    }

    fun unregister() {
        showing = false
        dismissing = false
        val activity = activityRef.get()
        if (activity != null) {
            val key = System.identityHashCode(activity)
            activeTips[key]?.remove(this)
            // The key is dropped once its list is empty. If the activity has already been
            // collected, the entry stays in place.
            if (activeTips[key]?.isEmpty() == true) {
                activeTips.remove(key)
            }
        }
    }
}
