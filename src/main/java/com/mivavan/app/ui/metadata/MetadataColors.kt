@file:JvmName("MetadataColors")

package com.mivavan.app.ui.metadata

import androidx.compose.ui.graphics.Color
import app.theme.SummitColors

/** SummitColors for Java callers, whose colours are the packed values ColorKt.Color returns. */
fun summitColors(
    background: Long, surface: Long, surfaceHighlight: Long, primary: Long, textPrimary: Long,
    textSecondary: Long, textTertiary: Long, outline: Long, error: Long, success: Long, isLight: Boolean
): SummitColors = SummitColors(
    Color(background.toULong()), Color(surface.toULong()), Color(surfaceHighlight.toULong()),
    Color(primary.toULong()), Color(textPrimary.toULong()), Color(textSecondary.toULong()),
    Color(textTertiary.toULong()), Color(outline.toULong()), Color(error.toULong()),
    Color(success.toULong()), isLight
)
