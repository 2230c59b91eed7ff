/*
 * Shows a book's statistics as two rows of three figures each, with thin vertical bars between the
 * figures and a divider between the rows. The first row shows progress, reading time and note
 * count, and the second shows word count, chapter count and file size. Each figure is turned into
 * display text inline from the Book fields or the counts passed in.
 */
package com.mivavan.app.ui.metadata

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivavan.app.data.entities.Book
import com.mivavan.ui.SummitTheme
import com.mivavan.ui.components.SummitDivider
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

@Composable
fun BoxScope.StatsSectionContent(
    book: Book,
    readingTimeSeconds: Long,
    noteCount: Int,
    chapterCount: Int
) {
    Column(
        modifier = Modifier.padding(SummitTheme.dimensions.spacingMedium),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
            // Progress is treated as a fraction and scaled to a percent, so 0.456 shows as
            // "45.6%".
            StatItem(String.format("%.1f%%", book.progress * 100), "进度", modifier = Modifier.weight(1f))
            Box(modifier = Modifier.width(0.5f.dp).height(40.dp).background(SummitTheme.colors.outline))
            val timeText = run {
                val seconds = readingTimeSeconds
                // Zero or negative durations short-circuit to a zero label before any division.
                if (seconds <= 0) {
                    "0 秒"
                } else {
                    val hours = seconds / 3600
                    val minutes = (seconds % 3600) / 60
                    val secs = seconds % 60
                    // Seconds are dropped once an hour is reached, so 3725 s gives hours 1 and
                    // minutes 2, shown as "1时2分", while 125 s shows as "2分5秒".
                    if (hours > 0) "${hours}时${minutes}分"
                    else if (minutes > 0) "${minutes}分${secs}秒"
                    else "${secs}秒"
                }
            }
            StatItem(timeText, "阅读时长", modifier = Modifier.weight(1f))
            Box(modifier = Modifier.width(0.5f.dp).height(30.dp).background(SummitTheme.colors.outline))
            StatItem(noteCount.toString(), "笔记数", modifier = Modifier.weight(1f))
        }
        Spacer(Modifier.height(SummitTheme.dimensions.spacingMedium))
        SummitDivider(color = SummitTheme.colors.outline)
        Spacer(Modifier.height(SummitTheme.dimensions.spacingMedium))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            val wordCount = book.totalWordCount
            // Only counts above 10000 are scaled to units of ten thousand with two decimals, so
            // 123456 shows "12.35 万字" and exactly 10000 stays "10000 字".
            val formattedWordCount = if (wordCount > 10000) String.format("%.2f 万字", wordCount / 10000f) else "$wordCount 字"
            StatItem(formattedWordCount, "总字数", modifier = Modifier.weight(1f))
            Box(modifier = Modifier.width(0.5f.dp).height(30.dp).background(SummitTheme.colors.outline))
            StatItem(chapterCount.toString(), "章节数", modifier = Modifier.weight(1f))
            Box(modifier = Modifier.width(0.5f.dp).height(30.dp).background(SummitTheme.colors.outline))
            // Human-readable file size in 1024-based units
            StatItem(run {
                val size = book.totalSize
                // Sizes of zero or below are caught here because log10 of zero is negative
                // infinity.
                if (size <= 0) {
                    "0 B"
                } else {
                    val units = arrayOf("B", "KB", "MB", "GB", "TB")
                    // The unit index is the whole part of log base 1024 of the size, so 1536 bytes
                    // gives index 1, and 1536 / 1024 = 1.5 is shown as "1.5 KB".
                    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
                    DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " ${units[digitGroups]}"
                }
            }, "文件大小", modifier = Modifier.weight(1f))
        }
    }
}
