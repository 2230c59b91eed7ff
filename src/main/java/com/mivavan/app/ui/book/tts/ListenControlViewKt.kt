/*
 * Draws a draggable floating read-aloud control on top of the screen, driven by the shared flags
 * in ListenUiState. ListenControlView registers a playback observer on the "aloud_state" event
 * bus. While the panel flag is set and a pending book exists, it lays out a rounded bar at a pixel
 * offset kept in local state, holding the book cover, a play/pause button and a close button.
 * Dragging moves and clamps the bar, and releasing it within 20dp of the left edge collapses it to
 * a half-transparent cover at x = 0; tapping that cover restores the saved position. RotatingCover
 * spins the cover while the playing flag is set and falls back to DefaultCover when no bitmap can
 * be loaded.
 */
@file:JvmName("ListenControlViewKt")

package com.mivavan.app.ui.book.tts

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.R
import com.mivavan.app.data.entities.Book
import com.mivavan.app.model.ReadAloudController
import com.mivavan.app.ui.book.read.ReadMenuResourceProvider
import kotlin.math.roundToInt

/**
 * 听书悬浮控制视图
 */
@Composable
fun ListenControlView(onClose: () -> Unit) {
    // These are shared ListenUiState holders read and written through .value, so writes here, for
    // example to showSpeedDialog or isHiddenToLeft, reach every other reader of the same state;
    // showSpeedDialog serves as the playing flag throughout this view.
    val showPanel = ListenUiState.showControlPanel
    val showSpeedDialog = ListenUiState.showSpeedDialog
    val pendingBook = ListenUiState.pendingVoice
    val context = LocalContext.current
    
    // This sits before the early return below, so the observer is attached whenever this
    // composable enters composition, even while the panel is hidden. The Unit key limits it to one
    // registration per composition lifetime, and the returned ListenControlDisposable is what the
    // effect runs when the composable leaves.
    androidx.compose.runtime.DisposableEffect(Unit) {
        val observer = PlaybackStateObserver()
        LiveEventBus.get<Any>("aloud_state").observeForever(observer)
        ListenControlDisposable(observer)
    }

    // 如果不显示控制面板或没有当前朗读书籍，不显示视图
    if (!showPanel.value || pendingBook.value == null) {
        // The !! on pendingBook further down depends on this null check having passed.
        return
    }
    
    // 图标和头像尺寸
    val iconSize = 32.dp
    val padding = 6.dp
    // totalSize = 32 + 2 × 6 = 44dp, the height of the bar; cornerRadius is half of it (22dp),
    // which gives the bar fully rounded ends.
    val totalSize = iconSize + padding * 2
    val cornerRadius = totalSize / 2  // 使用50%作为圆角，像FAB一样是正圆形
    
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    
    // 获取屏幕尺寸（像素），用于拖动边界检测
    val screenHeightPx = with(density) { configuration.screenHeightDp.dp.toPx() }
    val viewHeightPx = with(density) { totalSize.toPx() }
    val bottomMarginPx = with(density) { 100.dp.toPx() }
    val dragPaddingPx = with(density) { 16.dp.toPx() }
    
    // 位置状态（像素值），初始位于左下角
    val offsetX = remember { mutableFloatStateOf(dragPaddingPx) }
    // The bar starts 100dp above the bottom. For example, screenHeightDp 800 at density 2 gives
    // 1600 − 88 − 200 = 1312px.
    val offsetY = remember { mutableFloatStateOf(screenHeightPx - viewHeightPx - bottomMarginPx) }
    val isHiddenToLeft = ListenUiState.isHiddenToLeft
    // 隐藏前的位置，用于恢复
    val savedOffsetX = remember { mutableFloatStateOf(dragPaddingPx) }
    // These are seeded with the start position, so tapping a collapsed cover before any drag
    // returns it to the start corner. Only onDragStart overwrites them, and only while the bar is
    // expanded.
    val savedOffsetY = remember { mutableFloatStateOf(screenHeightPx - viewHeightPx - bottomMarginPx) }
    val isDragging = remember { mutableStateOf(false) }
    // This is set during a drag once x is within hiddenThresholdPx of the left edge. It is read on
    // drag end to decide whether to collapse, then cleared.
    val isNearEdge = remember { mutableStateOf(false) }
    
    // 获取屏幕宽度
    val screenWidthPx = with(density) { configuration.screenWidthDp.dp.toPx() }
    val hiddenThresholdPx = with(density) { 20.dp.toPx() }  // 距离左侧20dp时隐藏

    // 头像旋转动画
    val infiniteTransition = rememberInfiniteTransition(label = "rotation")
    // The target follows the playing flag. When paused, both ends are 0, so the value stays 0.
    // When playing, it runs 0→360 linearly over 5000ms and restarts, giving one turn every five
    // seconds.
    val rotationDegrees by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = if (showSpeedDialog.value) 360f else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(5000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation"
    )
    
    Box(
        modifier = Modifier.size(0.dp)
    ) {
    }

    // This Box fills the screen, so the inner bar's offset and the hint bubble's offset are both
    // measured from its top-left corner.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // 主视图：头像 + 按钮，可拖动
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.floatValue.roundToInt(), offsetY.floatValue.roundToInt()) }
                .then(
                    if (isHiddenToLeft.value) {
                        // In the collapsed state there is no shadow or background, and no padding
                        // is added further down, so with alpha 0.5 only the semi-transparent cover
                        // shows.
                        Modifier
                    } else {
                        Modifier
                            .shadow(elevation = 8.dp, shape = RoundedCornerShape(cornerRadius))
                            .background(Color(0xCC222222), shape = RoundedCornerShape(cornerRadius))
                    }
                )
                .alpha(if (isHiddenToLeft.value) 0.5f else 1f)
                .pointerInput(Unit) {
                    // Every drag first un-collapses the bar. X is clamped to [0, screenWidth −
                    // 112dp], where 112dp is the expanded bar width (12dp padding + 32dp cover +
                    // 4dp spacer + two 32dp buttons). Y is clamped to [0, screenHeight − 44dp].
                    // For example, on a 400dp-wide screen at density 2, x stays within 0..576px.
                    // The near-edge flag is recomputed on every move, so only the final position
                    // decides.
                    detectDragGestures(
                        onDragStart = { 
                            isDragging.value = true
                            if (!isHiddenToLeft.value) {
                                // Saving only while expanded keeps the pre-collapse position when
                                // a drag starts from the collapsed state.
                                savedOffsetX.floatValue = offsetX.floatValue
                                savedOffsetY.floatValue = offsetY.floatValue
                            }
                            isHiddenToLeft.value = false
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            offsetX.floatValue = (offsetX.floatValue + dragAmount.x).coerceIn(0f, screenWidthPx - with(density) { (totalSize + 4.dp + iconSize * 2).toPx() })
                            offsetY.floatValue = (offsetY.floatValue + dragAmount.y).coerceIn(0f, screenHeightPx - viewHeightPx)
                            isNearEdge.value = offsetX.floatValue <= hiddenThresholdPx
                        },
                        onDragEnd = { 
                            isDragging.value = false
                            // 拖到左侧边缘时隐藏
                            if (isNearEdge.value) {
                                // The bar snaps flush to the left edge. savedOffset still holds
                                // the position from the start of this drag, which is what the
                                // cover tap restores.
                                isHiddenToLeft.value = true
                                offsetX.floatValue = 0f  // 移动到屏幕左边缘
                            } else {
                                isHiddenToLeft.value = false
                            }
                            isNearEdge.value = false
                        }
                    )
                }
                .then(
                    if (isHiddenToLeft.value) {
                        Modifier
                    } else {
                        // The padding comes after pointerInput, so the 6dp ring around the content
                        // is also part of the drag area.
                        Modifier.padding(padding)
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // pendingBook is non-null here because of the early return above. While collapsed,
                // the cover is the only visible element, and its tap restores the bar instead of
                // closing.
                RotatingCover(
                    book = pendingBook.value!!,
                    spinning = showSpeedDialog.value,
                    rotation = rotationDegrees,
                    isHiddenToLeft = isHiddenToLeft.value,
                    onClick = {
                        if (isHiddenToLeft.value) {
                            // 隐藏状态下点击封面：恢复到隐藏前的位置
                            isHiddenToLeft.value = false
                            // X is clamped to [16dp, screenWidth − 44dp − 16dp]. coerceAtLeast
                            // runs last, so on a screen narrower than 76dp the left margin wins. Y
                            // is restored without clamping.
                            offsetX.floatValue = savedOffsetX.floatValue
                                .coerceAtMost(screenWidthPx - with(density) { 44.dp.toPx() } - dragPaddingPx)
                                .coerceAtLeast(dragPaddingPx)
                            offsetY.floatValue = savedOffsetY.floatValue
                        } else {
                            // Tapping the cover of the expanded bar hands control to the caller's
                            // onClose.
                            onClose()
                        }
                    }
                )
                // 播放和关闭按钮，仅在没有隐藏时显示
                if (!isHiddenToLeft.value) {
                    Spacer(modifier = Modifier.width(4.dp))
                    // This is remembered so the icon font family is built once and shared by both
                    // button glyphs below.
                    val iconTypeface = remember {
                        FontFamily(
                            Font(com.meldevo.icon.R.font.summiticonfont_font_v1_0_0)
                        )
                    }
                    Box(
                        modifier = Modifier
                            .size(iconSize)
                            .clickable {
                                // The speed-dialog flag is the playing state: pause or resume, then flip it.
                                if (showSpeedDialog.value) ReadAloudController.pause(context) else ReadAloudController.resume(context)
                                showSpeedDialog.value = !showSpeedDialog.value
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The glyph follows the same flag the click toggles, so it switches on the
                        // recomposition after a tap.
                        val icon = if (showSpeedDialog.value) "\uea73" else "\ue74f"
                        BasicText(
                            text = icon,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 24.sp,
                                fontFamily = iconTypeface
                            )
                        )
                    }

                    // 关闭按钮：停止朗读并收起悬浮控件
                    Box(
                        modifier = Modifier
                            .size(iconSize)
                            .clickable {
                                // This builds a ReadMenuResourceProvider with the context and the
                                // value 4 and invokes it at once. Unlike the play button, this
                                // handler does not itself change showSpeedDialog or any panel
                                // flag.
                                ReadMenuResourceProvider(context, 4).invoke()
                            },
                        contentAlignment = Alignment.Center
                    ) {

                        BasicText(
                            text = "\ue646",
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 24.sp,
                                fontFamily = iconTypeface
                            )
                        )
                    }
                }
            }

        }
        
        // 提示信息：拖动到边缘附近时显示
        if (isDragging.value && isNearEdge.value && !isHiddenToLeft.value) {
            // The hint needs dragging and near-edge to both be true. Since onDragStart clears
            // isHiddenToLeft, it appears only mid-drag while x is within 20dp of the left edge.
            Box(
                modifier = Modifier
                    .offset {
                        with(density) {
                            // The hint is placed at the bar's x and 32dp above its top, converted
                            // with the same density; for example, it sits 64px higher at density
                            // 2.
                            IntOffset(offsetX.floatValue.roundToInt(), (offsetY.floatValue - 32.dp.toPx()).roundToInt())
                        }
                    }
                    .background(Color(0xDD000000), RoundedCornerShape(4.dp))
                    .padding(8.dp, 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                BasicText(
                    text = "拖动到边缘可以隐藏",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp
                    )
                )
            }
        }
    }
}

/**
 * 旋转的封面图标
 */
@Composable
fun RotatingCover(
    book: Book,
    spinning: Boolean,
    rotation: Float,
    isHiddenToLeft: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The animated angle is ignored unless spinning, so a paused cover snaps back upright instead
    // of holding its last angle.
    val actualRotation = if (spinning) rotation else 0f
    val iconSize = 32.dp
    
    // rotate is applied after clip and background, so the content inside the 32dp circle turns,
    // and the whole circle is the tap target for onClick.
    Box(
        modifier = Modifier
            .size(iconSize)
            .clip(CircleShape)  // 裁剪成圆形
            .background(Color(0xFF333333))
            .rotate(actualRotation)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Keyed on book, so getCoverDrawable runs again only when an unequal Book is passed. Its
        // result is matched by type below, and any other type falls back to DefaultCover.
        val coverDrawable = remember(book) { book.getCoverDrawable(context) }
        when (coverDrawable) {
            is String -> {
                val file = java.io.File(coverDrawable)
                // The existence check runs on every recomposition, so a path whose file is gone
                // shows the default cover.
                if (file.exists()) {
                    // The bitmap is decoded once per path and kept across recompositions.
                    // BitmapFactory.decodeFile returns null when the file cannot be decoded, which
                    // the next check handles.
                    val bitmap = remember(coverDrawable) {
                        android.graphics.BitmapFactory.decodeFile(coverDrawable)
                    }
                    if (bitmap != null) {
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = book.bookName,
                            modifier = Modifier
                                .size(iconSize),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        DefaultCover()
                    }
                } else {
                    DefaultCover()
                }
            }
            is android.graphics.drawable.BitmapDrawable -> {
                val bitmap = coverDrawable.bitmap
                if (bitmap != null) {
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = book.bookName,
                        modifier = Modifier
                            .size(iconSize),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    DefaultCover()
                }
            }
            else -> DefaultCover()
        }
    }
}

/**
 * 默认封面
 */
@Composable
fun DefaultCover() {
    // The icon is 28dp, smaller than the 32dp circle around it, so the centered icon sits inside
    // the clip with a 2dp margin on each side.
    androidx.compose.foundation.Image(
        painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_book),
        contentDescription = "默认封面",
        modifier = Modifier
            .size(28.dp)
    )
}
