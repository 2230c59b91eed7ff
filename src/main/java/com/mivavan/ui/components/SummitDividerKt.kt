/*
 * Draws a full-width horizontal rule as a Box whose height is the thickness and whose background
 * is the color. By default it is a 0.5 dp line in the theme outline color at 30% alpha.
 */
package com.mivavan.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivavan.ui.SummitTheme

@Composable
fun SummitDivider(
    modifier: Modifier = Modifier,
    color: Color = SummitTheme.colors.outline.copy(alpha = 0.3f),
    thickness: Dp = 0.5.dp
) {
    Box(modifier.fillMaxWidth().height(thickness).background(color))
}
