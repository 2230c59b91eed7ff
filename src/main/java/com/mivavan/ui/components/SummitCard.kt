/*
 * Draws a themed rounded surface that can cast a shadow, and hosts caller content in a Box. The
 * shadow modifier comes before clip so it is not cut off by the shape; passing null skips it.
 */
package com.mivavan.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.mivavan.ui.SummitTheme

@Composable
fun SummitCard(
    modifier: Modifier = Modifier,
    color: Color = SummitTheme.colors.surface,
    cornerRadius: Dp = SummitTheme.dimensions.cornerMedium,
    shadow: ShadowStyle? = ShadowStyle.Light,
    content: @Composable BoxScope.() -> Unit
) {
    // The same radius drives the clip and the shadow, keeping their corners matched.
    val shape = RoundedCornerShape(cornerRadius)

    Box(
        modifier = modifier
            .then(if (shadow != null) Modifier.summitShadow(shadow, cornerRadius) else Modifier)
            .clip(shape)
            .background(color),
        content = content
    )
}
