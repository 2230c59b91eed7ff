@file:JvmName("ComposeValueText")

package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/*
 * The value classes' own text for packed values, for Java code, which cannot box them.
 */

fun colorText(value: Long): String = Color(value.toULong()).toString()

fun dpText(value: Float): String = Dp(value).toString()
