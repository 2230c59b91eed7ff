/*
 * Draws a clickable button whose container, content and border colors come from the theme
 * according to the chosen ButtonStyle. A remembered interaction source feeds the clickable and
 * reports press state, which shrinks and fades the whole button through a graphics layer instead
 * of the default ripple. While loading, clicks are disabled and a fixed text replaces the caller's
 * content.
 */
package com.mivavan.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.mivavan.ui.SummitTheme

@Composable
fun SummitButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Filled,
    enabled: Boolean = true,
    loading: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    // Remembered so the same source survives recomposition; the clickable writes presses into it
    // and the state on the next line reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // 1. Logic: Colors
    val containerColor = when (style) {
        ButtonStyle.Filled -> SummitTheme.colors.primary
        ButtonStyle.Outlined -> Color.Transparent
        ButtonStyle.Text -> Color.Transparent
    }

    val contentColor = when (style) {
        ButtonStyle.Filled -> SummitTheme.colors.surface
        ButtonStyle.Outlined -> SummitTheme.colors.primary
        ButtonStyle.Text -> SummitTheme.colors.primary
    }

    val borderColor = when (style) {
        ButtonStyle.Filled -> Color.Transparent
        ButtonStyle.Outlined -> SummitTheme.colors.primary
        ButtonStyle.Text -> Color.Transparent
    }

    // 2. Shapes
    val shape = RoundedCornerShape(SummitTheme.dimensions.cornerMedium)

    // 3. Press feedback
    val scale = if (isPressed) 0.96f else 1f
    // A press gives 0.96 scale and 0.8 alpha, so a 48dp tall button is drawn about 46dp tall;
    // graphicsLayer changes only drawing, not the measured size.
    val alpha = if (isPressed) 0.8f else 1f

    // Modifier order matters: graphicsLayer comes first so the scale covers everything, clip
    // precedes background so the fill follows the rounded shape, and padding comes last so it
    // insets only the content.
    Box(
        modifier = modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
            }
            .clip(shape)
            .background(containerColor)
            .then(
                when (style) {
                    // Only Outlined gets a 1dp border in the same shape; for the other styles
                    // borderColor is transparent and no border modifier is added.
                    ButtonStyle.Outlined -> Modifier.border(1.dp, borderColor, shape)
                    else -> Modifier
                }
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled && !loading,
                onClick = onClick
            )
            .defaultMinSize(minHeight = SummitTheme.dimensions.buttonHeight)
            .padding(
                horizontal = SummitTheme.dimensions.spacingLarge,
                vertical = SummitTheme.dimensions.spacingSmall
            ),
        contentAlignment = Alignment.Center
    ) {
        // Loading also disables clicks through the clickable's enabled flag, even when enabled is
        // true.
        if (loading) {
            SummitText(text = "Loading...", color = contentColor)
        } else {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CompositionLocalProvider {}
                // Content runs in RowScope, so callers can use row-only modifiers such as weight.
                content()
            }
        }
    }
}
