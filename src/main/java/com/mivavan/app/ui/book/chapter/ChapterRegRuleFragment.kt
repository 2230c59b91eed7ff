/*
 * Dialog fragment that shows a list of chapter regex rules and saves them as JSON in the app's
 * external config directory. On creation it loads the file into rules, binds that list to the
 * recycler and builds the bottom menu. rebuildMenu swaps the menu labels according to selectMode.
 * saveRules writes the whole list back to the same file returned by getRulesFile.
 */
package com.mivavan.app.ui.book.chapter

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ui.overlay.BottomMenuItem
import appcontext.AppContextProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivavan.app.R
import com.mivavan.app.databinding.FragmentChapterRegRuleBinding
import com.mivavan.app.base.BaseDialogFragment
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.utils.showToast
import dialogs.CloseUtils
import paths.PathConstants
import java.io.File

class ChapterRegRuleFragment : BaseDialogFragment(R.layout.fragment_chapter_reg_rule,true) {

    /**
     * Bound to the fragment's view, so it can only be used between view creation and its
     * destruction.
     */
    val binding by viewBinding(FragmentChapterRegRuleBinding::bind)

    val gson = Gson()
    /**
     * The list shown in the recycler and written out by saveRules.
     */
    val rules = mutableListOf<RegRule>()
    val ruleSet = mutableSetOf<RegRule>()

    // 删除模式，多选模式
    var selectMode = false
    /**
     * Clears the old items first, so calling this again after selectMode changes replaces the menu
     * instead of adding to it. With selectMode true the labels are 删除, 选择 and 完成; otherwise they
     * are 新增, 选择 and 导出.
     */
    fun rebuildMenu(){
        binding.bottomMenu.removeAllViews()
        val items: List<String> = if (selectMode) {
            listOf("删除", "选择", "完成")
        } else {
            listOf("新增", "选择", "导出")
        }

        for (m in items) {
            val menu = BottomMenuItem(requireContext())
            menu.setTitle(m)
            menu.iconEnabled = false

            menu.textColor = ReadBookConfig.textColorInMenu
            // Every item gets a handler built with the same action, 0.
            menu.onItemClick = ChapterRegRuleHandler(this, 0)

            val m_ = menu.createView(binding.bottomMenu)
            binding.bottomMenu.addView(m_)
        }
    }

    /**
     * Overwrites the file with the full current list, so entries removed from rules are also
     * removed from disk.
     */
    fun saveRules() {
        try {
            val rulesFile = getRulesFile()
            // Creates the config directory if it is missing, because writeText does not create
            // parent directories.
            rulesFile.parentFile?.mkdirs()
            val rulesData = gson.toJson(rules)
            rulesFile.writeText(rulesData)
            // Errors from building the path, creating the directories or writing the file go to
            // the catch, and the message is shown in a toast.
            requireContext().showToast("保存成功", Toast.LENGTH_SHORT)
        } catch (e: Exception) {
            e.printStackTrace()
            requireContext().showToast("保存失败：${e.message}", Toast.LENGTH_SHORT)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.contentLayout.setBackgroundColor(ReadBookConfig.bgColorInMenu)

        binding.recyclerView.apply {
            linear()
            setup(ChapterRegRuleFragmentHandler(this@ChapterRegRuleFragment, 0))
        }

        val rulesFile = getRulesFile()
        // If the file does not exist, rules stays empty and the list starts blank.
        if (rulesFile.exists()) {
            try {
                val rulesData = rulesFile.readText()
                // The TypeToken keeps the generic element type, so Gson builds RegRule objects and
                // not untyped maps.
                val type = object : TypeToken<List<RegRule>>() {}.type
                val loaded: List<RegRule> = gson.fromJson(rulesData, type)
                // Clearing before adding means a reload replaces the list instead of duplicating
                // entries.
                rules.clear()
                rules.addAll(loaded)
            } catch (e: Exception) {
                e.printStackTrace()
                requireContext().showToast("加载规则失败：${e.message}", Toast.LENGTH_SHORT)
            }
        }

        // The list is assigned after loading, so the recycler shows the rules that were read in.
        binding.recyclerView.models = rules

        // The menu is built with the current selectMode, which starts as false.
        rebuildMenu()
    }

    override fun onStart() {
        super.onStart()
        CloseUtils.setupWindow(this)
    }

    companion object {
        @JvmStatic
        fun getRulesFile(): File {
            // getExternalFilesDir can return null while storage is unavailable, and the path then
            // resolves relative to configDir.
            return File(
                File(
                    AppContextProvider.get().getExternalFilesDir(null),
                    PathConstants.configDir
                ),
                "chapter_reg_rules.json"
            )
        }
    }


}
