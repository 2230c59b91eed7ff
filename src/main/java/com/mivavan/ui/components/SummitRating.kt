/*
 * Draws a row of stars for a rating and, when a callback is given, lets taps and drags change it.
 * The gesture handlers write into one remembered state that the draw loop reads, so a change shows
 * at once. A new rating from the caller replaces that state.
 */
package com.mivavan.ui.components

import com.mivavan.ui.SummitTheme
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 通用星星打分控件
 *
 * - rating: 当前评分（0..stars）
 * - onRatingChange: 落点回调（返回整数星）
 * - stars: 星星总数
 * - iconSize: 单颗星星大小
 * - emptyColor: 空星颜色
 * - fillColor: 填充颜色
 */
@Composable
fun SummitRating(
    rating: Double,
    onRatingChange: ((Int) -> Unit)? = null,
    stars: Int = 5,
    iconSize: Dp = 20.dp,
    emptyColor: Color = Color(0xFFFEAA31),
    fillColor: Color = SummitTheme.colors.primary,
) {
    // ✅ 记住外部传入的 rating，并在变化时同步内部状态
    val current = remember(rating) { mutableStateOf(rating) }

    // Pointer offsets arrive in pixels, so the star width is converted once here for the
    // hit-testing math.
    val iconSizePx = with(LocalDensity.current) { iconSize.toPx() }

    // 仅在可交互时挂载手势处理
    var modifier: Modifier = Modifier

    // With a null callback no gesture handling is attached and the row is display-only.
    if (onRatingChange != null) {
        // Keyed on the state, callback, stars and iconSizePx values, so the block restarts
        // when any of them changes.
        modifier = modifier.pointerInput(current, onRatingChange, iconSizePx, stars) {
            starRatingDragHandler(current, onRatingChange, iconSizePx, stars)
        }

        // A separate pointerInput block lets the tap detector run alongside the drag handler
        // instead of waiting behind it.
        modifier = modifier.pointerInput(current, onRatingChange, iconSizePx, stars) {
            ratingPointerInput(current, onRatingChange, iconSizePx, stars)
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(stars) { index ->
            val ratingValue = current.value

            // For rating 2.5, indexes 0 and 1 are full, index 2 is half (2.5 >= 2.5 but not >= 3),
            // and indexes 3 and 4 are empty.
            val isFull = ratingValue >= index + 1
            val isHalf = ratingValue >= index + 0.5 && !isFull

            Canvas(
                modifier = Modifier.size(iconSize),
                onDraw = StarPainter(fillColor, emptyColor, isFull, isHalf)
            )
        }
    }
}

/**
 * 将点击位置转换为星数（支持0.5精度）
 */
fun starsFromPosition(
    iconSizePx: Float,
    posX: Float,
    stars: Int,
): Double {
    // Taps at or left of the row's start give 0, and taps past the last star are clamped to stars
    // by the check below.
    if (posX <= 0) return 0.0

    val raw = posX / iconSizePx
    val full = raw.toInt()

    if (full >= stars) return stars.toDouble()

    // 落在一颗星的前半部分算半颗
    val isHalf = (posX % iconSizePx) < (iconSizePx / 2)
    // With iconSizePx 40 and posX 90, raw is 2.25 and full is 2, and 90 % 40 = 10 is below 20,
    // which gives 2.5. At posX 110 the remainder 30 rounds up to 3.0.
    return full + if (isHalf) 0.5 else 1.0
}
