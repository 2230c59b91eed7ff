/*
 * Adds a black shadow behind the content by handing drawBehind a BlurShadowDrawer built from the
 * given style and corner radius.
 */
package com.mivavan.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun Modifier.summitShadow(
    type: ShadowStyle,
    cornerRadius: Dp,
): Modifier =
    this.drawBehind(
        BlurShadowDrawer(
            color = Color.Black,
            shadow = type,
            cornerRadius = cornerRadius,
        ),
    )
