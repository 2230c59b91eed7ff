/*
 * Shows the activity's paragraphTexts in a RecyclerView, with one TextView per paragraph styled
 * from ReadBookConfig, and highlights the paragraph chosen by setSelectedParagraph. Paragraph
 * numbers start at 1 and adapter positions start at 0, so position p holds paragraph p + 1. Each
 * bind attaches a gesture detector with a ParagraphGestureListener that gets both numbers, so taps
 * on a row can jump to that paragraph or toggle the control panel.
 */
package com.mivavan.app.ui.book.tts

import android.graphics.Color
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.mivavan.app.R
import com.mivavan.app.databinding.ListenActivityItemBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.page.provider.PageFontProvider

class ParagraphAdapter(private val activity: ListenActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 当前高亮的段落序号（从1开始），-1表示无高亮 */
    private var selectedParagraph = -1

    /**
     * Only rows inside 1..size are refreshed. Moving from 3 to 4 rebinds positions 2 and 3, while
     * -1 or an out-of-range index refreshes nothing for that side.
     */
    fun setSelectedParagraph(index: Int) {
        val oldSelected = selectedParagraph
        selectedParagraph = index
        // 刷新旧位置和新位置（位置+1 = adapter position + 1）
        if (oldSelected > 0 && oldSelected <= activity.paragraphTexts.size)
            notifyItemChanged(oldSelected - 1)
        if (index > 0 && index <= activity.paragraphTexts.size)
            notifyItemChanged(index - 1)
    }

    /**
     * The count is read from the activity's list on every call, so changes to paragraphTexts show
     * only after a notify call.
     */
    override fun getItemCount() = activity.paragraphTexts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ParagraphViewHolder
        val paragraphIndex = position + 1  // 从1开始
        vh.textView.text = activity.paragraphTexts[position]
        vh.textView.tag = position

        // 设置段落间距（10dp）
        val marginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f,
            vh.itemView.resources.displayMetrics
        ).toInt()
        vh.textView.layoutParams = (vh.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            it.bottomMargin = marginPx
        }

        // 设置文本，选中状态使用高亮背景Span
        val text = activity.paragraphTexts[position]
        if (selectedParagraph == paragraphIndex) {
            // Alpha 63 out of 255 puts the highlight colour at about 25% opacity behind the whole
            // paragraph.
            val bgColor = ColorUtils.setAlphaComponent(ReadBookConfig.highlightColor, 63)
            val spannable = SpannableString(text)
            spannable.setSpan(
                BackgroundColorSpan(bgColor),
                0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            vh.textView.text = spannable
        } else {
            vh.textView.text = text
        }
        // Clears any view background, so the span is the only highlight on the row.
        vh.textView.setBackgroundColor(Color.TRANSPARENT)

        // 双击/单击检测
        val detector = GestureDetector(
            vh.textView.context,
            ParagraphGestureListener(activity, position, paragraphIndex)
        )
        vh.textView.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
        }
    }

    /**
     * Styling from ReadBookConfig is read only when a holder is created, so recycled holders keep
     * the values from that time. Only the text, highlight and gesture handling change on each
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ListenActivityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        val tv = view.findViewById<TextView>(R.id.tv_paragraph)

        // 正文字号
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, ReadBookConfig.contentFontSize.toFloat())

        // 正文字体
        tv.typeface = PageFontProvider.typeface

        // 正文行距（lineSpace 按 dp 转换为像素后设为额外间距）
        val lineHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, ReadBookConfig.lineSpace.toFloat(),
            parent.resources.displayMetrics
        )
        // For example, lineSpace 4 at density 2.75 adds 11px between lines.
        tv.setLineSpacing(lineHeightPx, 1f)

        // 正文文字颜色
        tv.setTextColor(ReadBookConfig.contentColor)

        // 正文水平边距（转换为像素后应用到 padding）
        val paddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, ReadBookConfig.contentHorSpace.toFloat(),
            parent.resources.displayMetrics
        ).toInt()
        // Top and bottom padding are zero, and the space between paragraphs comes from the bottom
        // margin set at bind.
        tv.setPadding(paddingPx, 0, paddingPx, 0)

        // 两端对齐
        tv.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD

        return ParagraphViewHolder(view)
    }

}
