/*
 * Shows a bottom dialog that lists chapter-split regex rules in a two-column grid. On creation it
 * rebuilds the rules list in a fixed order: user rules read from chapter_reg_rules.json under the
 * config directory, then the built-in patterns, then two special entries with an empty regex. That
 * same list is handed to the grid, which ChapterResplitAdapterSetup configures with the theme
 * colours and this dialog. For txt books a coroutine then runs loadResplitMatches, and onStart
 * sizes and places the window each time the dialog starts.
 */
package com.mivavan.app.ui.book.chapter

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import theme.ThemeColors
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivavan.app.R
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.databinding.ChapterResplitDialogBinding
import com.mivavan.app.model.ChapterRepository
import kotlinx.coroutines.launch
import paths.PathConstants
import java.io.File

class ChapterResplitDialog : BaseDialogFragment(R.layout.chapter_resplit_dialog, true) {

    val binding by viewBinding(ChapterResplitDialogBinding::bind)

    var rulesAdapter: ChapterActionHandler? = null

    /**
     * This list backs the grid directly because it is assigned as models, so its order is the
     * display order.
     */
    val rules = ArrayList<RegexRuleItem>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

        // Clearing first keeps entries from doubling if this runs again on the same fragment
        // instance, since the rules field outlives the view.
        rules.clear()

        // 先加入用户保存的自定义规则，文件不存在或解析失败时为空
        val rulesFile = File(
            AppContextProvider.appContext.getExternalFilesDir(null),
            PathConstants.configDir + "/chapter_reg_rules.json"
        )
        // A missing file, an unreadable file, bad JSON or a null result from Gson (as for empty
        // input) all yield no custom rules; errors are only printed.
        val customRules: List<RegRule> = if (!rulesFile.exists()) {
            emptyList()
        } else {
            try {
                val json = rulesFile.readText()
                val type = object : TypeToken<List<RegRule>>() {}.type
                Gson().fromJson<List<RegRule>>(json, type) ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
        for (rule in customRules) {
            // Flags 120 (0x78) leave bit 4 clear and set 0x40, so custom entries get isCustom true
            // and isSpecialItem false.
            rules.add(RegexRuleItem(rule.name, rule.rule, 120))
        }

        // 内置规则
        rules.add(
            RegexRuleItem(
                "第**章回卷",
                "^.{0,10}(序章|楔子|正文(?!完|结)|终章|(?<!然|以)后记(?!得|忆|住)|番外|第[0-9１２３４５６７８９０\u3000 零两○〇一二三四五六七八九十百千壹贰叁肆伍陆柒捌玖拾佰仟廿卅]+([章卷部篇]|集(?!团|体|合|中)|节(?!课)|回(?!合))).{0,30}$",
                124
            )
        )
        // Like the rule above, built-ins use flags 124 (0x7C), which also sets bit 4, so they get
        // isCustom false and isSpecialItem false.
        rules.add(RegexRuleItem("第****章", "^[ \u3000\\t]{0,4}第.+?章.{0,30}$", 124))
        rules.add(
            RegexRuleItem(
                "成对符号【】《》等",
                "^[ \u3000\\t]{0,4}(?:[\\[〈「『〖〔《（【\\(].{1,30}[\\)】）》〕〗』」〉\\]]?|(?:内容|文章)?简介|文案|前言|序章|楔子|正文(?!完|结)|终章|后记|尾声|番外)[ \u3000]{0,4}$",
                124
            )
        )
        rules.add(RegexRuleItem("☆★✦✧◎☪", "^.{0,8}[☆★✦✧◎☪]+.{0,30}$", 124))
        rules.add(RegexRuleItem("章名含'正文'", "^[ \u3000\\t]{0,4}正文[ \u3000]{1,4}.{0,20}$", 124))
        rules.add(
            RegexRuleItem(
                "数字+分隔符",
                "^[ \u3000\\t]{0,4}\\d{1,5}[:：,.， 、_—\\-].{1,30}$",
                124
            )
        )
        rules.add(RegexRuleItem("章名含数字", "^.{0,10}[0-9１２３４５６７８９０]+.{0,30}$", 124))
        rules.add(RegexRuleItem("章名无标点", "^[^。？，\"\"！：,\\?:：…'、\\.\\n]{1,30}$", 124))
        rules.add(RegexRuleItem("===章名", "^.{0,10}\\={2,6}.{0,30}$", 124))
        rules.add(
            RegexRuleItem(
                "Chapter**",
                "^[ \u3000\\t]{0,4}(?:[Cc]hapter|[Ss]ection|[Pp]art|ＰＡＲＴ|[Nn][oO][.、]|[Ee]pisode|(?:内容|文章)?简介|文案|前言|序章|楔子|正文(?!完|结)|终章|后记|尾声|番外)\\s{0,4}\\d{1,4}.{0,30}$",
                124
            )
        )

        // 特殊项
        rules.add(RegexRuleItem("简易分章", "", 56))
        // Like the entry above, this uses flags 56 (0x38), where 0x40 is clear, so isSpecialItem
        // is true; bit 4 is clear too, so isCustom is also true for both special entries.
        rules.add(RegexRuleItem("自定义分章正则", "", 56))

        binding.llTopbar.setBackgroundColor(ThemeColors.backgroundColor(requireContext()))
        binding.tvTopbarTitle.setTextColor(ThemeColors.textColor(requireContext()))
        binding.tvTopbarTitle.text = "选择分章规则"

        val bgColor = ThemeColors.secondaryBackgroundColor(requireContext())
        val textColor = ThemeColors.textColor(requireContext())
        val accentColor = ThemeColors.infoColor(requireContext())
        val dividerColor = ThemeColors.accentColor(requireContext())

        binding.tvTopbarMessage.setTextColor(accentColor)

        // Two columns, with a divider spacing of 10 set for both horizontal and vertical dividers.
        binding.recyclerView.grid(2).divider {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(10)
        }.divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(10)
        }.setup(ChapterResplitAdapterSetup(textColor, dividerColor, accentColor, bgColor, this@ChapterResplitDialog)).models = rules

        val book = ChapterRepository.curBook

        // 只在txt书籍时才匹配规则
        if (book != null && book.bookType == "txt") {
            // Launched in the fragment's lifecycleScope, so the work is cancelled when the
            // fragment's lifecycle is destroyed.
            lifecycleScope.launch { loadResplitMatches(book) }
        }
    }

    override fun onStart() {
        super.onStart()

        // The window is null when there is no dialog, and then nothing is resized.
        dialog?.window?.apply {
            // 1. 移除内边距
            decorView.setPadding(0, 0, 0, 0)

            // 2. 设置窗口参数
            val params = attributes.apply {
                dimAmount = 0.5f  // 背景变暗程度
                gravity = Gravity.BOTTOM  // 底部显示

                // Full width, and the height set below is 65% of the screen: for example, 2400px
                // gives 1560px.
                width = WindowManager.LayoutParams.MATCH_PARENT

                // 高度为屏幕的 65%

                height = (resources.displayMetrics.heightPixels * 0.65f).toInt()

            }

            // Reassigning attributes is what makes the window apply the edited params; changing
            // the object alone does not relayout it.
            attributes = params
        }
    }
}
