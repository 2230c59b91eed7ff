package app.ui.overlay

import androidx.annotation.ColorInt
import functions.NoArgAction

/**
 * 提示
 *
 * @param title 标题（可选）
 * @param message 消息文本
 * @param durationMs 显示时长（毫秒）
 * @param position 显示位置
 * @param backgroundColor 背景颜色
 * @param textColor 文字颜色
 * @param cornerRadiusDp 圆角半径（dp）
 * @param horizontalMarginDp 横向边距（dp）
 * @param topMarginDp 上边距（dp）
 * @param bottomMarginDp 下边距（dp）
 * @param onClick 点击回调（可选）
 * @param showCloseButton 是否显示关闭按钮
 * @param autoDismiss 是否自动消失
 */
data class ToastConfig(
    val title: String?,
    val message: String,
    val durationMs: Long,
    val position: ToastPosition,
    @ColorInt val backgroundColor: Int,
    @ColorInt val textColor: Int,
    val cornerRadiusDp: Float,
    val horizontalMarginDp: Float,
    val topMarginDp: Float,
    val bottomMarginDp: Float,
    val onClick: NoArgAction?,
    val showCloseButton: Boolean,
    val autoDismiss: Boolean,
) {
    /**
     * Uses the same fields and order as the generated equals, so equal configs hash equally. Each
     * step multiplies by 31 and then adds the next field's hash.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = result * 31 + message.hashCode()
        result = result * 31 + durationMs.hashCode()
        result = result * 31 + position.hashCode()
        result = result * 31 + backgroundColor.hashCode()
        result = result * 31 + textColor.hashCode()
        result = result * 31 + cornerRadiusDp.hashCode()
        result = result * 31 + horizontalMarginDp.hashCode()
        result = result * 31 + topMarginDp.hashCode()
        result = result * 31 + bottomMarginDp.hashCode()
        result = result * 31 + (onClick?.hashCode() ?: 0)
        // onDismiss 始终为 null
        result = result * 31
        result = result * 31 + showCloseButton.hashCode()
        result = result * 31 + autoDismiss.hashCode()
        return result
    }

    /**
     * The output is labelled "Config" and always shows onDismiss=null, matching the empty hash
     * slot.
     */
    override fun toString(): String {
        return "Config(title=$title, message=$message, durationMs=$durationMs, position=$position" +
            ", backgroundColor=$backgroundColor, textColor=$textColor, cornerRadiusDp=$cornerRadiusDp" +
            ", horizontalMarginDp=$horizontalMarginDp, topMarginDp=$topMarginDp" +
            ", bottomMarginDp=$bottomMarginDp, onClick=$onClick" +
            ", onDismiss=null, showCloseButton=$showCloseButton, autoDismiss=$autoDismiss)"
    }
}
