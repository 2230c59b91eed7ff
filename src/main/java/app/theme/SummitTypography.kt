package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Typography Specifications (sp) / 排版规范（单位：sp）
 * - Headlines: 16-22sp / 标题：16-22sp
 * - Body: 12-14sp / 正文：12-14sp
 * - Captions: 10sp / 注释：10sp
 * - Font weights: 400(regular)-700(bold) / 字重：400（常规）-700（粗体）
 */
data class SummitTypography(
        val h1: TextStyle = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                lineHeight = 28.sp
        ),
        val h2: TextStyle = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.Default,
                lineHeight = 24.sp
        ),
        val h3: TextStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.Default,
                lineHeight = 20.sp
        ),
        val bodyLarge: TextStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                lineHeight = 20.sp
        ),
        val bodyMedium: TextStyle = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                lineHeight = 16.sp
        ),
        val caption: TextStyle = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                lineHeight = 14.sp
        ),
        val button: TextStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Default
        )
)
